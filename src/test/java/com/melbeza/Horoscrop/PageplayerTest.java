/*
 * Robolectric tests that open Pageplayer with the same "tslhoro" extra MainActivity sends and
 * check the page text, the error path for a key with no text, and the leaving and sharing actions.
 * Both ways of leaving finish the page and show an interstitial. InterstitialAd.loadAd answers its
 * listener at once, and show() puts up a Toast reading "Ad: " plus the placement id, so the tests
 * read that Toast.
 */
package com.melbeza.Horoscrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageplayerTest {

    /** Starts the page with the intent that MainActivity's submit button builds. */
    private Pageplayer open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pageplayer.class);
        intent.putExtra("tslhoro", key);
        // setup() runs the full start-up and first layout, so the text view's height can be
        // checked.
        return Robolectric.buildActivity(Pageplayer.class, intent).setup().get();
    }

    private String page(Pageplayer activity) {
        return ((TextView) activity.findViewById(R.id.textpage1)).getText().toString();
    }

    @Test
    public void showsTheSignsTextLineByLine() {
        Pageplayer activity = open("thoro5");

        // Each line of the sign's text is followed by a newline, including the last one.
        assertEquals("ราศีพฤษภ\nคำทำนายประจำราศีพฤษภ\n", page(activity));
        // A nonzero height shows the text was laid out.
        assertTrue(activity.findViewById(R.id.textpage1).getHeight() > 0);
    }

    @Test
    public void missingTextShowsErrorToastAndEmptyPage() {
        Pageplayer activity = open("thoro13");

        // A key with no text behind it gives an error Toast instead of a crash.
        assertEquals("เกิดข้อผิดพลาดในการอ่านไฟล์ !", ShadowToast.getTextOfLatestToast());
        assertEquals("", page(activity));
    }

    @Test
    public void backButtonAndSystemBackFinishAndShowInterstitial() {
        Pageplayer byButton = open("thoro1");
        byButton.findViewById(R.id.backtolist).performClick();
        assertTrue(byButton.isFinishing());
        // The Toast proves the interstitial was loaded and shown with the placement id from
        // resources.
        assertEquals("Ad: " + byButton.getString(R.string.ads_interstitial_id), ShadowToast.getTextOfLatestToast());

        // Clears the first Toast so the second check cannot pass on it.
        ShadowToast.reset();
        Pageplayer bySystem = open("thoro1");
        bySystem.onBackPressed();
        assertTrue(bySystem.isFinishing());
        assertEquals("Ad: " + bySystem.getString(R.string.ads_interstitial_id), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensChooserForTheAppsLink() {
        Pageplayer activity = open("thoro1");
        activity.findViewById(R.id.shareapp).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("แชร์ไปยัง", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent, which is checked next.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text and the link are each followed by a newline.
        assertEquals(activity.getString(R.string.share_text) + "\n" + activity.getString(R.string.share_link) + "\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
