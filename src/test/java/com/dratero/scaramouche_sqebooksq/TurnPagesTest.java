/*
 * Checks paging on the reading screen. Next goes through all 152 pages and toasts at the end, and
 * previous toasts at the start. A turn spends one point while any remain; at zero points it shows
 * the loaded interstitial instead. Touches on the screen reach the gesture filter while still
 * reaching the buttons.
 */
package com.dratero.scaramouche_sqebooksq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class TurnPagesTest extends AppTestBase {

    @Test
    public void nextShowsEveryPageToTheEndAndPreviousGoesBack() {
        launch();
        DisplayActivity reading = open(DisplayActivity.class, null);
        // 151 taps on next go from page 1 to page 152, and each page's text names its number as
        // "page N.".
        for (int page = 2; page <= 152; page++) {
            click(reading, R.id.btnNext);
            assertEquals(Integer.toString(page), text(reading, R.id.tvPageNo));
            assertTrue(text(reading, R.id.txtDisplayContent).contains("page " + page + "."));
        }
        assertEquals("CHAPTER XVI. SUNRISE", text(reading, R.id.txtDisplayTitle));
        // Next on page 152 only toasts, and PageNo stays at 152.
        click(reading, R.id.btnNext);
        assertEquals("Sorry, You Are At The End Of The Book", ShadowToast.getTextOfLatestToast());
        assertEquals("152", get("PageNo"));
        click(reading, R.id.btnPrevious);
        assertEquals("151", text(reading, R.id.tvPageNo));
        set("PageNo", "2");
        reading = open(DisplayActivity.class, null);
        click(reading, R.id.btnPrevious);
        assertEquals("BOOK I: THE ROBE \nCHAPTER I. THE REPUBLICAN", text(reading, R.id.txtDisplayTitle));
        click(reading, R.id.btnPrevious);
        // Previous on page 1 only toasts, and PageNo stays at 1.
        assertEquals("Sorry, You Are At The Beginning Of The Book", ShadowToast.getTextOfLatestToast());
        assertEquals("1", get("PageNo"));
    }

    @Test
    public void aTurnSpendsOnePointWhileAboveZero() {
        launch();
        set("RewardPoints", "1");
        DisplayActivity reading = open(DisplayActivity.class, null);
        idle();
        click(reading, R.id.btnNext);
        // The one point is spent on the first turn.
        assertEquals("0", get("RewardPoints"));
        click(reading, R.id.btnPrevious);
        // At zero the turn spends nothing, so the points never go below "0".
        assertEquals("0", get("RewardPoints"));
    }

    @Test
    public void atZeroPointsATurnShowsTheLoadedInterstitial() {
        launch();
        DisplayActivity reading = open(DisplayActivity.class, null);
        InterstitialAd interstitial = ReflectionHelpers.getField(reading, "mInterstitialAd");
        idle();
        assertTrue(interstitial.isLoaded());
        click(reading, R.id.btnNext);
        // At zero points the turn shows the ad, so it no longer counts as loaded.
        assertFalse(interstitial.isLoaded());
        idle();
        // Idle lets a new ad load after the shown one, and the next turn shows that ad.
        assertTrue(interstitial.isLoaded());
        click(reading, R.id.btnPrevious);
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void flingsAndDoubleTapsOnTheReadingScreenReachTheFilterWhileTouchesStillTurnPages() {
        final List<String> heard = new ArrayList<>();
        launch();
        DisplayActivity reading = open(DisplayActivity.class, null);
        // The activity's private detector is swapped for a filter that records what it hears. The
        // dispatched touches below go through it.
        ReflectionHelpers.setField(reading, "detector", new SimpleGestureFilter(reading, new SimpleGestureFilter.SimpleGestureListener() {
            public void onSwipe(int direction) { heard.add("swipe " + direction); }
            public void onDoubleTap() { heard.add("double tap"); }
        }));
        // Gestures start one second apart, so no two of them count as a double tap.
        long t = SystemClock.uptimeMillis();
        // Moving 300 px right and 20 px down in 50 ms is far above 100 px and 100 px/s along x, so
        // it is SWIPE_RIGHT, 4.
        touch(reading, t, 100, 100, 400, 120);   // right
        touch(reading, t + 1000, 400, 100, 100, 80);   // left
        // A rise of 300 px with 10 px sideways is mostly vertical and negative, so it is SWIPE_UP,
        // 1.
        touch(reading, t + 2000, 200, 400, 210, 100);   // up
        touch(reading, t + 3000, 200, 100, 190, 400);   // down
        // The x move is 30 px, below the 100 px minimum, so onFling returns false and nothing is
        // heard.
        touch(reading, t + 4000, 200, 100, 230, 110);   // too short: no swipe
        // Two taps at one point 100 ms apart fall within the double-tap timeout and are heard once
        // as "double tap".
        touch(reading, t + 5000, 200, 200, 200, 200);
        touch(reading, t + 5100, 200, 200, 200, 200);
        assertEquals(List.of("swipe 4", "swipe 3", "swipe 1", "swipe 2", "double tap"), heard);

        View next = reading.findViewById(R.id.btnNext);
        int[] at = new int[2];
        next.getLocationInWindow(at);
        // A tap at the centre of the next button, in window coordinates, is dispatched to the
        // whole activity.
        touch(reading, t + 9000, at[0] + next.getWidth() / 2f, at[1] + next.getHeight() / 2f,
                at[0] + next.getWidth() / 2f, at[1] + next.getHeight() / 2f);
        idle();
        // The filter only watches, so the same touches still turn to page 2.
        assertEquals("2", text(reading, R.id.tvPageNo));
    }

    /** A press at one point, a move and a release at another, 50 ms after the press. */
    private static void touch(DisplayActivity reading, long t, float x1, float y1, float x2, float y2) {
        // Every event shares the press time t as its down time, which the detector needs to treat
        // them as one gesture.
        reading.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // The move halfway lets the velocity tracker see motion before the release.
        reading.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        // The release 50 ms after the press is what makes each long move a fast fling.
        reading.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
