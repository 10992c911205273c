/*
 * Fluent helper that tints a drawable and installs it on a view background, an ImageView or a menu
 * item. Calls go in order: withContext, then withDrawable and withColor, then tint, and only then
 * an apply method or get. tint builds the wrapped drawable that every later step reads, and each
 * of those steps throws while it is still null.
 */
package com.dratero.scaramouche_sqebooksq;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableHelper {


    @NonNull
    Context mContext;
    private Drawable mDrawable;
    private int mColor;
    private Drawable mWrappedDrawable;

    public DrawableHelper(@NonNull Context cxt){
        mContext = cxt;
    }

    public static DrawableHelper withContext(@NonNull Context cxt) {
        return new DrawableHelper(cxt);
    }

    /**
     * Resolves the resource id against the stored context through ContextCompat.
     */
    public DrawableHelper withDrawable(@DrawableRes int iconRes) {
        mDrawable = ContextCompat.getDrawable(mContext, iconRes);
        return this;
    }

    public DrawableHelper withDrawable(@NonNull Drawable icon) {
        mDrawable = icon;
        return this;
    }
    public DrawableHelper withColor(int color) {
        mColor = color;
        return this;
    }

    /**
     * Rejects a missing drawable and a colour of 0, so a fully transparent tint (ARGB 0) cannot be
     * applied. mutate() gives this drawable its own state, so tinting it does not recolour other
     * drawables loaded from the same resource. SRC_IN keeps the drawable's alpha shape while
     * replacing its colours with the tint.
     */
    public DrawableHelper tint()  {
        if (mDrawable == null) {
            throw new NullPointerException("Some Thing Went Wrong, Please Close and Reopen this app. If Problem Continues, Please Uninstall and Reinstall this App");
        }
        if (mColor == 0) {
            throw new IllegalStateException("Some Thing Went Wrong, Please Close and Reopen this app. If Problem Continues, Please Uninstall and Reinstall this App");
        }
        mWrappedDrawable = mDrawable.mutate();

        mWrappedDrawable = DrawableCompat.wrap(mWrappedDrawable);
        DrawableCompat.setTint(mWrappedDrawable, mColor);
        DrawableCompat.setTintMode(mWrappedDrawable,
                PorterDuff.Mode.SRC_IN);

        return this;
    }

    public void applyToBackground(@NonNull View view) {
        if (mWrappedDrawable == null) {
            throw new NullPointerException("Some Thing Went Wrong, Please Close and Reopen this app. If Problem Continues, Please Uninstall and Reinstall this App");
        }
        // setBackground exists from API 16; older devices fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(mWrappedDrawable);
        } else {
            view.setBackgroundDrawable(mWrappedDrawable);
        }
    }

    public void applyTo(@NonNull ImageView target) {
        if (mWrappedDrawable == null) {
            throw new NullPointerException("Some Thing Went Wrong, Please Close and Reopen this app. If Problem Continues, Please Uninstall and Reinstall this App");
        }
        target.setImageDrawable(mWrappedDrawable);
    }

    public void applyTo(@NonNull MenuItem target) {
        if (mWrappedDrawable == null) {
            throw new NullPointerException("Some Thing Went Wrong, Please Close and Reopen this app. If Problem Continues, Please Uninstall and Reinstall this App");
        }
        target.setIcon(mWrappedDrawable);
    }

    /**
     * Returns the same tinted instance on each call until tint is run again.
     */
    public Drawable get() {
        if (mWrappedDrawable == null) {
            throw new NullPointerException("Some Thing Went Wrong, Please Close and Reopen this app. If Problem Continues, Please Uninstall and Reinstall this App");
        }
        return mWrappedDrawable;
    }

}
