/*
 * Tests how Polar picks an ad network, which network takes over after a failed load, and the
 * reward ad, all against the ad SDK stubs on a plain Activity. polar() resets Polar's statics and
 * builds one from the sample settings with given changes, plus a listener that records the failure
 * message and the close state and runs onLoaded. The tests load, wait through TestHost.idleUntil
 * on Polar.AdReadyToShow or the recorded fields, then check the captured output or the
 * "ad_network" value in SPUtils.
 */
package polar.ad.polar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.listeners.TMInitListenerBase;
import com.unity3d.ads.UnityAds;

import io.followers.TestHost;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import polar.ad.polar.Listeners.OnAdLoadListener;

/** Choosing the network, each network's hand-on after a failure, and the reward ad. */
@RunWith(RobolectricTestRunner.class)
public class PolarTest {
    @Rule
    public final TestHost host = new TestHost();
    private Activity activity;
    /**
     * The last message passed to onAdFailedToLoad; handsOn clears it before each load so it can
     * wait for a new one.
     */
    private String failure;
    private UnityAds.UnityAdsShowCompletionState closed;
    /**
     * Run on each onAdLoaded. polar() resets it to do nothing, so a test that needs it sets it
     * after building.
     */
    private Runnable onLoaded;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Polar polar(Object... settings) throws Exception {
        // Reset here as well because one test builds several Polar objects, while TestHost resets
        // only before each test.
        Polar.data.clear();
        Polar.AdReadyToShow = 0;
        onLoaded = () -> { };
        return new Polar().setContext(activity).setModel(TestHost.settings(settings)).setAdapters()
                .setInterstitialListener(new OnAdLoadListener() {
                    @Override
                    public void onOpened() {
                    }

                    @Override
                    public void onClosed(UnityAds.UnityAdsShowCompletionState state) {
                        closed = state;
                    }

                    @Override
                    public void onRested() {
                    }

                    @Override
                    public void onAdFailedToLoad(String err) {
                        failure = err;
                    }

                    @Override
                    public void onAdLoaded() {
                        onLoaded.run();
                    }
                }).Build();
    }

    private void loads(String printed, Object... settings) throws Exception {
        polar(settings).LoadAd(false);
        TestHost.idleUntil(() -> Polar.AdReadyToShow == 2);
        assertTrue(TestHost.printed(), TestHost.printed().contains(printed));
    }

    @Test
    public void singleNetworkLoadsAdmobUntilItsViewLimitThenUnity() throws Exception {
        // With admoblmite 2 and no views stored, AdMob loads. Once the stored ad_views equals 2,
        // the same settings load Unity instead.
        loads("AdMob: interstitial admob-interstitial-sample loaded", "ServingType", 1, "activenetwork", "admob", "admoblmite", 2);
        SPUtils.getInstance().put("ad_views", 2);
        loads("Unity Ads: placement unity-interstitial-sample loaded", "ServingType", 1, "activenetwork", "admob", "admoblmite", 2);
    }

    @Test
    public void anAdmobAdCanBeShownFromItsLoadedCallback() throws Exception {
        Polar polar = polar("admobinterstitial", "admob-fresh");
        // Set after polar(), which resets onLoaded. The show is called from inside the load
        // callback itself.
        onLoaded = () -> polar.ShowInterstitial(false);
        polar.LoadAd(false);
        TestHost.idleUntil(() -> TestHost.printed().contains("AdMob: interstitial admob-fresh shown and closed"));
    }

    @Test
    public void fairChoiceLoadsTheStoredNetwork() throws Exception {
        // ServingType 2 loads the network stored under ad_network in SPUtils, here IronSource.
        SPUtils.getInstance().put("ad_network", "ironsrc");
        loads("IronSource: interstitial for app key ironsource-key-sample loaded", "ServingType", 2);
    }

    /**
     * Empties the active network's placement so its load fails. The failure callback is then
     * awaited, and ad_network must name the network that takes over.
     */
    private void handsOn(String next, Object... settings) throws Exception {
        failure = null;
        polar(settings).LoadAd(false);
        TestHost.idleUntil(() -> failure != null);
        assertEquals(next, SPUtils.getInstance().getString("ad_network"));
    }

    @Test
    public void aFailedLoadHandsOnToTheNextEnabledNetwork() throws Exception {
        handsOn("fbu", "activenetwork", "admob", "admobinterstitial", "");
        handsOn("ironsrc", "activenetwork", "fbu", "facebookinterstitial", "");
        handsOn("unity", "activenetwork", "ironsrc", "ironsourceappkey", "");
        handsOn("admob", "activenetwork", "unity", "unityinterstitial", "");
        // The order shown is admob, fbu, ironsrc, unity, then admob again. With the Facebook and
        // IronSource statuses off, admob hands on straight to unity.
        handsOn("unity", "activenetwork", "admob", "admobinterstitial", "", "facebookstatus", false, "ironsourcestatus", false);
    }

    @Test
    public void aFailedTapdaqInitOrLoadMarksStateOne() throws Exception {
        Tapdaq.getInstance().initialize(activity, "", "", null, new TMInitListenerBase());
        TestHost.idleUntil(() -> !Tapdaq.getInstance().IsInitialised());
        failure = null;
        // An empty Tapdaq app id fails initialisation and leaves state 1. An empty video placement
        // also ends in state 1, and the printed name is empty, hence the double space.
        polar("ServingType", 3, "TapdaqAppID", "").LoadAd(false);
        TestHost.idleUntil(() -> failure != null);
        assertEquals(1, Polar.AdReadyToShow);
        polar("ServingType", 3, "TapdaqVideoInterstitial", "").LoadAd(false);
        TestHost.idleUntil(() -> Polar.AdReadyToShow == 1);
        assertTrue(TestHost.printed().contains("Tapdaq: video  failed: placement is missing"));
    }

    @Test
    public void theRewardPlacementIsShownAndCompletes() throws Exception {
        // Sample settings unchanged: the reward placement loads to state 2, is shown, and its
        // close reports COMPLETED to the listener.
        Polar polar = polar();
        polar.LoadReward();
        TestHost.idleUntil(() -> Polar.AdReadyToShow == 2);
        polar.ShowReward();
        TestHost.idleUntil(() -> closed != null);
        assertEquals(UnityAds.UnityAdsShowCompletionState.COMPLETED, closed);
        assertTrue(TestHost.printed().contains("Unity Ads: placement unity-reward-sample shown and completed"));
    }
}
