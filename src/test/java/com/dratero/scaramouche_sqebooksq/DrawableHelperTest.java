/*
 * Checks that tinting fails loudly: with no drawable set it throws NullPointerException, and with
 * colour 0 it throws IllegalStateException.
 */
package com.dratero.scaramouche_sqebooksq;

import static org.junit.Assert.assertThrows;

import android.graphics.Color;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DrawableHelperTest extends AppTestBase {

    @Test
    public void tintRefusesAMissingDrawableAndColourZero() {
        DrawableHelper noDrawable = DrawableHelper.withContext(RuntimeEnvironment.getApplication()).withColor(Color.RED);
        assertThrows(NullPointerException.class, noDrawable::tint);
        DrawableHelper colourZero = DrawableHelper.withContext(RuntimeEnvironment.getApplication())
                .withDrawable(R.drawable.ic_menu_black_24dp).withColor(0);
        // A colour of 0 is refused even though a drawable is set.
        assertThrows(IllegalStateException.class, colourZero::tint);
    }
}
