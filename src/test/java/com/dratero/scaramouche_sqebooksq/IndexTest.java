/*
 * Checks the chapter index list: its 36 rows, what a row shows, and that a tap opens that
 * chapter's first page with CLEAR_TOP. It also checks that a tap spends a reward point while any
 * remain, and shows the loaded interstitial once none are left.
 */
package com.dratero.scaramouche_sqebooksq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class IndexTest extends AppTestBase {

    /**
     * Builds the row through the adapter, because no layout pass happens here. performItemClick
     * then runs the list's item click listener, and the started intent is returned.
     */
    private static Intent tap(IndexActivity index, int position) {
        ListView list = index.findViewById(R.id.list);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        return started(index);
    }

    @Test
    public void listsTheChaptersAndATapOpensTheChaptersFirstPage() {
        launch();
        IndexActivity index = open(IndexActivity.class, null);
        ListView list = index.findViewById(R.id.list);
        // Each adapter position is one chapter row.
        assertEquals(36, list.getAdapter().getCount());
        View row = list.getAdapter().getView(13, null, list);
        assertEquals("CHAPTER V. ENTER SCARAMOUCHE", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // A built row comes with an animation set on it.
        assertNotNull(row.getAnimation());
        Intent chapter = tap(index, 13);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, chapter.getFlags());
        DisplayActivity reading = open(DisplayActivity.class, chapter);
        // Position 13, chapter V, opens on page 52.
        assertEquals("52", text(reading, R.id.tvPageNo));
        assertEquals("CHAPTER V. ENTER SCARAMOUCHE", text(reading, R.id.txtDisplayTitle));
        assertTrue(text(reading, R.id.txtDisplayContent).contains("page 52."));
    }

    @Test
    public void aTapSpendsOnePointOrAtZeroShowsTheLoadedInterstitial() {
        launch();
        set("RewardPoints", "2");
        IndexActivity index = open(IndexActivity.class, null);
        tap(index, 0);
        // Two points become one after a single tap.
        assertEquals("1", get("RewardPoints"));
        set("RewardPoints", "0");
        index = open(IndexActivity.class, null);
        // The interstitial is read from the activity's private field, so its loaded state can be
        // followed.
        InterstitialAd interstitial = ReflectionHelpers.getField(index, "mInterstitialAd");
        // Running the main looper lets the ad load that was posted during setup complete.
        idle();
        assertTrue(interstitial.isLoaded());
        tap(index, 1);
        // At zero points the tap shows the ad, which then no longer counts as loaded, and the
        // points stay at "0".
        assertFalse(interstitial.isLoaded());
        assertEquals("0", get("RewardPoints"));
    }
}
