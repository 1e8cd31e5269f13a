/*
 * Robolectric tests that drive MainActivity by clicking its home-screen cards and checking the
 * intent each click starts, the dialog shown without network, the share text and the ad log. The
 * tap helper clicks a card and then takes the next started activity off the recorded queue. An
 * intent left unread there would be returned by a later tap. addViewerOf turns on activity
 * checking, so a test decides which web or store handlers can resolve.
 */
package com.galdatec.com.math8solved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts from a freshly created
     * and resumed activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Returns null when the click started nothing, which the no-network test relies on.
     */
    private Intent tap(int cardId) {
        activity.findViewById(cardId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    // From here on, only registered activities can be started.
    private void addViewerOf(String scheme) throws Exception {
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName viewer = new ComponentName("viewer." + scheme, "Viewer");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        // A view intent resolves only to a filter with ACTION_VIEW, the default category and a
        // matching scheme.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void homeScreenShowsCardsAndBanner() {
        for (int id : new int[] {R.id.cardStart, R.id.cardShareIt, R.id.cardRateUs, R.id.cardMore,
                R.id.cardPrivacy, R.id.pdfhivesite}) {
            assertNotNull(activity.findViewById(id));
        }
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void startCardOpensContentsOnlyWithNetwork() {
        // Robolectric starts with a connected network, so this first tap must reach
        // ContentsActivity.
        assertEquals(ContentsActivity.class.getName(), tap(R.id.cardStart).getComponent().getClassName());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(tap(R.id.cardStart));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareCardOffersTheAppLink() {
        Intent chooser = tap(R.id.cardShareIt);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser intent carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Math 8 Solved\n", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Instali Math 8 Solved\nhttps://play.google.com/store/apps/details?id=com.galdatec.com.math8solved",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Order matters. With only an https viewer, the tap must fall back to the web page. Once a
     * market viewer also exists, the store link must win.
     */
    private void assertWebPageElseStore(int cardId, String webPage, String store) throws Exception {
        addViewerOf("https");
        assertEquals(webPage, tap(cardId).getDataString());
        addViewerOf("market");
        assertEquals(store, tap(cardId).getDataString());
    }

    @Test
    public void rateCardOpensStoreElseWebPage() throws Exception {
        assertWebPageElseStore(R.id.cardRateUs, "https://play.google.com/store/apps/details?id=com.galdatec.com.math8solved",
                "market://details?id=com.galdatec.com.math8solved");
    }

    @Test
    public void moreCardOpensStoreElseWebPage() throws Exception {
        assertWebPageElseStore(R.id.cardMore, "https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                "market://dev?id=<ExampleDeveloper>");
    }

    @Test
    public void privacyAndSiteCardsOpenTheirPages() {
        // Activity checking stays off in this test, so these intents are recorded without any
        // viewer being registered.
        Intent privacy = tap(R.id.cardPrivacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://site.example/math-8-solved-privacy-policy/", privacy.getDataString());
        Intent site = tap(R.id.pdfhivesite);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://site.example/", site.getDataString());
    }

    @Test
    public void cardTapShowsInterstitialAndLoadsAnother() {
        // Clearing drops anything logged during setup, so the list holds only what this tap
        // caused: display, dismissal, then the next load.
        ShadowLog.clear();
        assertNotNull(tap(R.id.cardPrivacy));
        assertEquals("[Interstitial ad displayed., Interstitial ad dismissed., "
                + "Interstitial ad is loaded and ready to be displayed!]",
                ShadowLog.getLogsForTag("ADS").stream().map(item -> item.msg).collect(Collectors.toList()).toString());
    }
}
