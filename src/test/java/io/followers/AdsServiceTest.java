/*
 * Tests the interstitial gate of AdsService.showInterstitialAd on MainActivity: how it counts
 * calls in AdConfig.AdTimes, when it shows a ready ad, and when it starts the intent it was given.
 * Most tests first load an interstitial through a Polar built on the activity and wait for the
 * ready state. They then call the gate and read started intents from the activity's shadow. The
 * TestHost rule resets the shared statics and captures printed output, which the asserts search.
 */
package io.followers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.listeners.TMInitListenerBase;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import polar.ad.polar.Polar;

/** The interstitial gate, as MainActivity sets it up. */
@RunWith(RobolectricTestRunner.class)
public class AdsServiceTest {
    @Rule
    public final TestHost host = new TestHost();
    private MainActivity main;
    private Intent next;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent handed to the gate. The asserts compare started intents against this same
        // object.
        next = new Intent(main, ContentActivity.class);
    }

    /**
     * Builds Polar from the sample settings with the given key and value pairs replaced, loads an
     * interstitial, and runs the looper until state 2, which these tests treat as an ad ready to
     * show.
     */
    private void load(Object... settings) throws Exception {
        Polar polar = new Polar().setContext(main).setModel(TestHost.settings(settings)).setAdapters().Build();
        polar.LoadAd(false);
        TestHost.idleUntil(() -> Polar.AdReadyToShow == 2);
    }

    /**
     * Takes the next started intent off the shadow's queue, so a later call sees only later
     * starts; null means nothing was started.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theFirstCallOnlyCountsAndNavigates() throws Exception {
        load();
        AdsService.getInstance().showInterstitialAd(next);
        assertEquals(next, started());
        assertEquals(1, AdConfig.AdTimes);
        // A second of looper time passes so that a late show would be printed before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(TestHost.printed().contains("shown"));
    }

    @Test
    public void theNextShowsAReadyAdAndNavigatesWhenItCloses() throws Exception {
        load();
        AdsService.getInstance().showInterstitialAd(next);
        started();
        AdsService.getInstance().showInterstitialAd(next);
        // A ready ad is shown instead of navigating. The count returning to 0 marks the close, and
        // only then is the intent started.
        assertNull(started());
        TestHost.idleUntil(() -> AdConfig.AdTimes == 0);
        assertEquals(next, started());
        assertTrue(TestHost.printed().contains("AdMob: interstitial admob-interstitial-sample shown and closed"));
    }

    @Test
    public void aFailedLoadOrShowNavigatesAndKeepsTheCount() throws Exception {
        // The empty AdMob placement makes the load fail, which leaves state 1.
        new Polar().setContext(main).setModel(TestHost.settings("admobinterstitial", "")).setAdapters().LoadAd(false);
        TestHost.idleUntil(() -> Polar.AdReadyToShow == 1);
        // A count of 1 makes this call try a show. With state 1 it navigates at once and the count
        // stays 1.
        AdConfig.AdTimes = 1;
        AdsService.getInstance().showInterstitialAd(next);
        assertEquals(next, started());
        assertEquals(1, AdConfig.AdTimes);

        // A ready state whose ad can no longer be shown: the show fails.
        Polar.data.clear();
        // Unity settings with the placement "expired" are installed, then state 2 and the showing
        // network are set by hand.
        new Polar().setModel(TestHost.settings("unityinterstitial", "expired")).setAdapters();
        Polar.AdReadyToShow = 2;
        Polar.setShowingNetwork("unity");
        AdsService.getInstance().showInterstitialAd(next);
        assertNull(started());
        // Navigation waits for the failed show to report back, so the test runs the looper until
        // an intent appears.
        TestHost.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(next, started());
        assertEquals(1, AdConfig.AdTimes);
    }

    @Test
    public void withoutAnIntentItShowsAndStays() throws Exception {
        load();
        // The first call only counts and the second shows the ad; with no intent given, nothing is
        // started after the close.
        AdsService.getInstance().showInterstitialAd();
        AdsService.getInstance().showInterstitialAd();
        TestHost.idleUntil(() -> AdConfig.AdTimes == 0);
        assertTrue(TestHost.printed().contains("shown and closed"));
        assertNull(started());
    }

    @Test
    public void tapdaqServingShowsThroughTapdaqThenNavigates() throws Exception {
        // The SDK starts uninitialised, as on the first launch.
        Tapdaq.getInstance().initialize(main, "", "", null, new TMInitListenerBase());
        TestHost.idleUntil(() -> !Tapdaq.getInstance().IsInitialised());
        // ServingType 3 sends the load and the show through Tapdaq, as the printed line checked
        // below shows.
        load("ServingType", 3);
        AdsService.getInstance().showInterstitialAd(next);
        started();
        AdsService.getInstance().showInterstitialAd(next);
        TestHost.idleUntil(() -> AdConfig.AdTimes == 0);
        assertNotNull(started());
        assertTrue(TestHost.printed().contains("Tapdaq: video shown and closed"));
    }
}
