package com.dratero.scaramouche_sqebooksq;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Watches the touches an activity dispatches and tells its listener of a swipe (a fast fling mostly
 * along one axis) or a double tap. It only watches: the touches still go on to the views.
 */
public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {

    public final static int SWIPE_UP = 1;
    public final static int SWIPE_DOWN = 2;
    public final static int SWIPE_LEFT = 3;
    public final static int SWIPE_RIGHT = 4;

    // A fling is a swipe when it covers this many pixels at this many pixels a second along its
    // main axis.
    private final static int SWIPE_MIN_DISTANCE = 100;
    private final static int SWIPE_MIN_VELOCITY = 100;

    private GestureDetector detector;
    private SimpleGestureListener listener;

    public SimpleGestureFilter(Context context, SimpleGestureListener sgl) {
        this.detector = new GestureDetector(context, this);
        this.listener = sgl;
    }

    public void onTouchEvent(MotionEvent event) {
        this.detector.onTouchEvent(event);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null) return false;
        float xDistance = e2.getX() - e1.getX();
        float yDistance = e2.getY() - e1.getY();
        if (Math.abs(xDistance) > Math.abs(yDistance)) {
            if (Math.abs(xDistance) < SWIPE_MIN_DISTANCE || Math.abs(velocityX) < SWIPE_MIN_VELOCITY) return false;
            this.listener.onSwipe(xDistance > 0 ? SWIPE_RIGHT : SWIPE_LEFT);
        } else {
            if (Math.abs(yDistance) < SWIPE_MIN_DISTANCE || Math.abs(velocityY) < SWIPE_MIN_VELOCITY) return false;
            this.listener.onSwipe(yDistance > 0 ? SWIPE_DOWN : SWIPE_UP);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        this.listener.onDoubleTap();
        return true;
    }

    public interface SimpleGestureListener {
        void onSwipe(int direction);
        void onDoubleTap();
    }
}
