/*
 * Tests each route out of SplashActivity, with settings served by a ConfigServer on this machine
 * through TestHost. Each test serves changed settings, or no file, then launches the splash, waits
 * until it finishes and checks that it started MainActivity. It then checks Polar.AdReadyToShow
 * and the captured output: state 3 with nothing "loaded" printed counts as ads off, and state 2
 * follows a preloaded interstitial.
 */
package io.followers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import polar.ad.polar.Listeners.InterstitialCallBackAds;
import polar.ad.polar.Polar;

/** Launch with the settings served from this machine: each route out of the splash. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final TestHost host = new TestHost();
    /**
     * The splash is built without an intent. It finishes only as the looper runs, after the fetch
     * has answered.
     */
    private void launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestHost.idleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertAdsOff() throws Exception {
        launch();
        assertEquals(3, Polar.AdReadyToShow);
        // The failure message is the whole captured output.
        assertFalse(TestHost.printed(), TestHost.printed().contains("loaded"));
    }

    @Test
    public void adservingFalseGoesToTheListWithoutAds() throws Exception {
        TestHost.serveSettings("adserving", false);
        assertAdsOff();
    }

    @Test
    public void theProFlagGoesToTheListWithoutAds() throws Exception {
        TestHost.serveSettings();
        // The pro flag is stored before launch. The TestHost rule clears SPUtils before each test,
        // so the flag cannot leak into the others.
        SPUtils.getInstance().put("pro", true);
        assertAdsOff();
    }

    @Test
    public void aFetchErrorGoesToTheListWithoutAds() throws Exception {
        // A server with no files: the settings fetch gets an error, which AdClientTest shows
        // reaches onError with 404.
        TestHost.serve();
        assertAdsOff();
    }

    @Test
    public void splashAdIsShownThenTheNextInterstitialPreloaded() throws Exception {
        TestHost.serveSettings("splash_ad", true);
        launch();
        // Both must hold: an interstitial is ready and the load listener has been cleared.
        TestHost.idleUntil(() -> Polar.AdReadyToShow == 2 && InterstitialCallBackAds.onAdLoadListener == null);
        assertTrue(TestHost.printed().contains("IronSource: interstitial shown and closed"));
        assertTrue(TestHost.printed().contains("AdMob: interstitial admob-interstitial-sample loaded"));
    }

    @Test
    public void withoutSplashAdAnInterstitialIsPreloaded() throws Exception {
        TestHost.serveSettings("splash_ad", false);
        launch();
        TestHost.idleUntil(() -> Polar.AdReadyToShow == 2);
        assertFalse(TestHost.printed().contains("IronSource"));
        assertTrue(TestHost.printed().contains("AdMob: interstitial admob-interstitial-sample loaded"));
    }
}
