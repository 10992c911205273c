/*
 * Opens the reading screen and checks the following. It shows the stored page, title, size,
 * colours and font format; when there are no settings it falls back to page one. Page extras are
 * shown and saved. Back first closes an open drawer and only then goes up to the splash.
 */
package com.dratero.scaramouche_sqebooksq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class ReadingTest extends AppTestBase {

    @Test
    public void opensTheSavedPageInTheSavedLook() {
        set("FontColor", Integer.toString(Color.YELLOW));
        set("PageNo", "9");
        set("Title", "T");
        set("FontSize", "22");
        set("BGColor", Integer.toString(Color.BLUE));
        set("FontFormatSpinnerIndex", "0");
        set("RewardPoints", "0");
        // With no intent there are no extras, so everything shown comes from the stored settings.
        DisplayActivity reading = open(DisplayActivity.class, null);
        assertEquals("T", text(reading, R.id.txtDisplayTitle));
        assertEquals("9", text(reading, R.id.tvPageNo));
        // The page text is placed between a newline and two tabs at the start and a newline at the
        // end.
        assertEquals("\n\t\tPlaceholder text of page 9. The book's own text is not included.\n",
                text(reading, R.id.txtDisplayContent));
        TextView content = reading.findViewById(R.id.txtDisplayContent);
        float density = reading.getResources().getDisplayMetrics().density;
        // A stored size of 22 gives 22 times the display density in pixels.
        assertEquals(22 * density, content.getTextSize(), 0.01);
        assertEquals(Color.YELLOW, content.getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) reading.findViewById(R.id.layout_background).getBackground()).getColor());
        Toolbar toolbar = reading.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is tinted with the font colour. The tint is read from the
        // drawable's constant state by reflection.
        ColorStateList tint = ReflectionHelpers.getField(toolbar.getNavigationIcon().getConstantState(), "mTint");
        assertEquals(Color.YELLOW, tint.getDefaultColor());
    }

    @Test
    public void aNewInstallOpensOnPageOneWithTheFirstTitle() {
        // No launch happened here, so the preferences are empty, yet the screen still opens on
        // page 1 with the first title.
        DisplayActivity reading = open(DisplayActivity.class, null);
        assertEquals(reading.getString(R.string.sp_first_title), text(reading, R.id.txtDisplayTitle));
        assertEquals("1", text(reading, R.id.tvPageNo));
    }

    @Test
    public void extrasOpenThatPageAndItIsSavedForTheNextStart() {
        launch();
        Intent chapter = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
                .putExtra("Title", "CHAPTER II. THE ARISTOCRAT").putExtra("PageNo", "5");
        // The controller is kept so the same screen can be recreated further down.
        ActivityController<DisplayActivity> turned = Robolectric.buildActivity(DisplayActivity.class, chapter).setup();
        assertEquals("5", text(turned.get(), R.id.tvPageNo));
        // The page from the extras is saved at once as PageNo.
        assertEquals("5", get("PageNo"));
        click(turned.get(), R.id.btnNext);
        turned.recreate();
        // After turning to page 6, recreation shows 6 even though the intent still carries page 5.
        assertEquals("6", text(turned.get(), R.id.tvPageNo));
        set("PageNo", "5");
        DisplayActivity reading = open(DisplayActivity.class, null);
        // The title from the extras was saved too, so a later start without extras shows it for
        // page 5.
        assertEquals("CHAPTER II. THE ARISTOCRAT", text(reading, R.id.txtDisplayTitle));
        assertTrue(text(reading, R.id.txtDisplayContent).contains("page 5."));
    }

    @Test
    public void eachFontFormatStylesTextAndTitle() {
        launch();
        // Each row holds the content style and then the title style for one font format index.
        // Formats 0 and 4 both give normal text with a bold title.
        int[][] styles = {{Typeface.NORMAL, Typeface.BOLD}, {Typeface.BOLD, Typeface.BOLD},
                {Typeface.ITALIC, Typeface.ITALIC}, {Typeface.BOLD_ITALIC, Typeface.BOLD_ITALIC},
                {Typeface.NORMAL, Typeface.BOLD}};
        for (int format = 0; format < styles.length; format++) {
            set("FontFormatSpinnerIndex", Integer.toString(format));
            DisplayActivity reading = open(DisplayActivity.class, null);
            assertEquals(styles[format][0], style(reading.findViewById(R.id.txtDisplayContent)));
            assertEquals(styles[format][1], style(reading.findViewById(R.id.txtDisplayTitle)));
        }
    }

    /** setTypeface(null, NORMAL) leaves no typeface: that is the normal style. */
    private static int style(TextView view) {
        return view.getTypeface() == null ? Typeface.NORMAL : view.getTypeface().getStyle();
    }

    @Test
    public void backClosesAnOpenDrawerElseLeavesAndGoesUpToTheSplash() {
        launch();
        DisplayActivity reading = open(DisplayActivity.class, null);
        androidx.drawerlayout.widget.DrawerLayout drawer = reading.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, and idle lets it settle as open.
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        idle();
        reading.onBackPressed();
        for (int frame = 0; frame < 3; frame++) { // nothing draws here: the closing slide is stepped
            // Each step advances the clock 300 ms and calls computeScroll, so the drawer's closing
            // slide moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
        // The first back only closes the drawer: there is no up navigation and no finish.
        assertNull(UpShadow.up);
        assertFalse(reading.isFinishing());
        reading.onBackPressed();
        // With the drawer closed, back navigates up to the splash, MainActivity.
        assertEquals(MainActivity.class.getName(), UpShadow.up.getComponent().getClassName());
        // Going up is the one way out: a plain back would finish the screen as well.
        assertFalse(reading.isFinishing());
    }
}
