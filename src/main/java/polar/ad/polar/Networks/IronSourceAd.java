/*
 * Loads and shows ironSource interstitials, reporting each outcome through the static
 * InterstitialCallBackAds notifications and recording state in Polar.AdReadyToShow: 2 after a
 * load, 1 after a load or show failure, 0 after close. LoadSplashAds initializes the SDK and sets
 * the per-instance isInitialized flag once an ad becomes ready. After that, LoadInterstitial on
 * the same instance skips initialization and only registers a listener and loads. The
 * LoadInterstitial listeners also pick a fallback network after a load failure or a close, and
 * save it under the "ad_network" preference key. ShowInterstitial is static and shows whatever the
 * SDK last loaded, so it depends on an earlier load call.
 */
package polar.ad.polar.Networks;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import polar.ad.polar.Listeners.InterstitialCallBackAds;
import polar.ad.polar.Polar;
import polar.ad.polar.database.Db;

public class IronSourceAd {
    /**
     * Set to true only inside LoadSplashAds when an ad becomes ready. A failed splash load leaves
     * it false, so the next LoadInterstitial call on this instance initializes the SDK again. As
     * an instance field, it starts false on every new IronSourceAd object.
     */
    boolean isInitialized ;
    private static final String TAG ="PolarIronSourceAd";
    public void LoadInterstitial(Activity activity, final Db dataModel) {

        Log.i(TAG, "IronSource fun called");
        Log.i(TAG, "is IronSource Initialized : "+isInitialized);

        // Takes the already-initialized path only when this same instance earlier got a ready
        // event from LoadSplashAds.
        if (isInitialized) {

            // A new listener is registered before each load, and its callbacks capture this call's
            // dataModel, so the fallback choice uses the enable flags passed in now.
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    // Invoked when the interstitial ad was loaded successfully.
                    Log.i(TAG, "AdReady");
                    // The network is recorded before setLoaded fires, so it is already set when
                    // the loaded notification goes out.
                    Polar.setShowingNetwork("ironsrc");
                    Polar.AdReadyToShow = 2;

                    InterstitialCallBackAds.setLoaded();
                    Log.i(TAG, "IronSource Loaded Mirage ad stat :" + Polar.AdReadyToShow);
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    // Invoked when the interstitial ad failed to load; switch to the next enabled network.
                    Log.i(TAG, "AdLoadFailed");
                    Polar.AdReadyToShow = 1;

                    // Fallback order is Unity, AdMob, Facebook, then ironSource. The first enabled
                    // network is written to "ad_network" before setFailed is called. Example:
                    // Unity off, AdMob on and Facebook on gives "admob". When only ironSource is
                    // enabled, "ironsrc" is written back.
                    if (dataModel.getUnitystatus()) {
                        SPUtils.getInstance().put("ad_network", "unity");

                        InterstitialCallBackAds.setFailed(ironSourceError.getErrorMessage());
                    } else if (dataModel.getAdmobstatus()) {
                        SPUtils.getInstance().put("ad_network", "admob");
                        InterstitialCallBackAds.setFailed(ironSourceError.getErrorMessage());
                    } else if (dataModel.getFacebookstatus()) {

                        SPUtils.getInstance().put("ad_network", "fbu");
                        InterstitialCallBackAds.setFailed(ironSourceError.getErrorMessage());

                    } else if (dataModel.getIronsourcestatus()) {

                        SPUtils.getInstance().put("ad_network", "ironsrc");
                        InterstitialCallBackAds.setFailed(ironSourceError.getErrorMessage());

                    } else {
                        // With every network disabled, no preference is written and setFailed is
                        // never called, so listeners get no notice of this failure.
                        Log.i("IronSourceAd", "Failed");
                    }
                }

                @Override
                public void onInterstitialAdOpened() {
                    // Invoked when the ad was opened.
                    Log.i(TAG, "Ad Opened");
                }

                @Override
                public void onInterstitialAdClosed() {
                    // Invoked when the ad was closed.
                    Log.i(TAG, "Ad Closed");
                    // Dismissing the ad resets the state to 0, so nothing counts as ready until
                    // the next load.
                    Polar.AdReadyToShow = 0;

                    // Uses the same Unity, AdMob, Facebook, ironSource priority as the
                    // load-failure branch to choose the network for the next load. setClose gets
                    // null here, whereas UnityAds passes its completion state.
                    if (dataModel.getUnitystatus()) {
                        SPUtils.getInstance().put("ad_network", "unity");

                        InterstitialCallBackAds.setClose(null);
                    } else if (dataModel.getAdmobstatus()) {
                        SPUtils.getInstance().put("ad_network", "admob");
                        InterstitialCallBackAds.setClose(null);
                    } else if (dataModel.getFacebookstatus()) {

                        SPUtils.getInstance().put("ad_network", "fbu");
                        InterstitialCallBackAds.setClose(null);

                    } else if (dataModel.getIronsourcestatus()) {

                        SPUtils.getInstance().put("ad_network", "ironsrc");
                        InterstitialCallBackAds.setClose(null);

                    } else {
                        // No network is enabled, so the close is only logged and setClose is not
                        // called.
                        Log.i("IronSourceAd", "Closed");
                    }
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    // Invoked when the ad failed to show.
                    Log.i(TAG, "Ad Failed");
                    // A show failure reports through setFailed but leaves the "ad_network"
                    // preference unchanged, unlike a load failure.
                    Polar.AdReadyToShow = 1;
                    InterstitialCallBackAds.setFailed(ironSourceError.getErrorMessage());
                }

                @Override
                public void onInterstitialAdClicked() {
                    // Invoked when the ad was clicked.
                    Log.i(TAG, "Ad Clicked");
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                    // Invoked when the ad was shown successfully.
                    Log.i(TAG, "Ad Succeeded");
                }
            });

            // Only requests an ad. The result arrives later through the listener above, not as a
            // return value.
            IronSource.loadInterstitial();
        } else {
            // Initialization runs on every call through this branch, because isInitialized is
            // never set here; only LoadSplashAds sets it.
            IronSource.init(activity, dataModel.getIronsourceappkey(), IronSource.AD_UNIT.INTERSTITIAL);
            // These callbacks mirror the initialized branch: the same state codes and the same
            // fallback priority on load failure and on close.
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    Polar.setShowingNetwork("ironsrc");
                    Polar.AdReadyToShow = 2;

                    InterstitialCallBackAds.setLoaded();
                    Log.i(TAG, "Ad Ready");
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError error) {
                    Log.i(TAG, "Ad Failed : " + error.getErrorMessage());
                    Polar.AdReadyToShow = 1;

                    if (dataModel.getUnitystatus()) {
                        SPUtils.getInstance().put("ad_network", "unity");

                        InterstitialCallBackAds.setFailed(error.getErrorMessage());
                    } else if (dataModel.getAdmobstatus()) {
                        SPUtils.getInstance().put("ad_network", "admob");
                        InterstitialCallBackAds.setFailed(error.getErrorMessage());
                    } else if (dataModel.getFacebookstatus()) {

                        SPUtils.getInstance().put("ad_network", "fbu");
                        InterstitialCallBackAds.setFailed(error.getErrorMessage());

                    } else if (dataModel.getIronsourcestatus()) {

                        SPUtils.getInstance().put("ad_network", "ironsrc");
                        InterstitialCallBackAds.setFailed(error.getErrorMessage());

                    } else {
                        Log.i("IronSourceAd", "Failed");
                    }
                }

                @Override
                public void onInterstitialAdOpened() {
                    Log.i(TAG, "\"Ad Failed : \"+error.getErrorMessage()");
                }

                @Override
                public void onInterstitialAdClosed() {
                    Log.i(TAG, "Closed");
                    Polar.AdReadyToShow = 0;

                    if (dataModel.getUnitystatus()) {
                        SPUtils.getInstance().put("ad_network", "unity");

                        InterstitialCallBackAds.setClose(null);
                    } else if (dataModel.getAdmobstatus()) {
                        SPUtils.getInstance().put("ad_network", "admob");
                        InterstitialCallBackAds.setClose(null);
                    } else if (dataModel.getFacebookstatus()) {

                        SPUtils.getInstance().put("ad_network", "fbu");
                        InterstitialCallBackAds.setClose(null);

                    } else if (dataModel.getIronsourcestatus()) {

                        SPUtils.getInstance().put("ad_network", "ironsrc");
                        InterstitialCallBackAds.setClose(null);

                    } else {
                        Log.i("IronSourceAd", "Closed");
                    }
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError error) {
                    Log.i(TAG, "Failed");
                    Polar.AdReadyToShow = 1;
                    InterstitialCallBackAds.setFailed(error.getErrorMessage());
                }

                @Override
                public void onInterstitialAdClicked() {
                    Log.i(TAG, "Clicked");
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                    Log.i(TAG, "Show Succeeded");
                }
            });
            IronSource.loadInterstitial();
        }
    }

    /**
     * Static and takes no arguments. It shows the interstitial the SDK last loaded, and its events
     * go to the listener registered by the latest load call.
     */
    public static void ShowInterstitial() {
        IronSource.showInterstitial();
    }


    /**
     * Splash flow: initializes and loads like the uninitialized branch of LoadInterstitial, but
     * its listener does no fallback and never writes "ad_network".
     */
    public void LoadSplashAds(Activity activity, final Db db) {
        IronSource.init(activity, db.getIronsourceappkey(), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when the interstitial ad was loaded successfully.
             */
            @Override
            public void onInterstitialAdReady() {

                // The flag is set only on a successful load, so only then do later
                // LoadInterstitial calls on this instance skip IronSource.init.
                isInitialized = true;
                Log.d("IronSourceAd", "IronSource Loaded");
                Polar.setShowingNetwork("ironsrc");
                Polar.AdReadyToShow = 2;
                InterstitialCallBackAds.setLoaded();


            }

            /**
             * Invoked when the interstitial ad failed to load.
             *
             * @param error - An object which represents the reason of the load failure.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                Polar.AdReadyToShow = 1;

                InterstitialCallBackAds.setFailed(error.getErrorMessage());
            }

            /**
             * Invoked when the ad was opened.
             */
            @Override
            public void onInterstitialAdOpened() {
                Log.d("IronSourceAd", "Opened");
                // Only the splash listener forwards the open event through setOpened; the
                // LoadInterstitial listeners only log it.
                InterstitialCallBackAds.setOpened();
            }

            /**
             * Invoked when the ad was closed.
             */
            @Override
            public void onInterstitialAdClosed() {
                Polar.AdReadyToShow = 0;
                Log.d("IronSourceAd", "Closed");
                InterstitialCallBackAds.setClose(null);
            }


            /**
             * Invoked when the ad failed to show.
             *
             * @param error - An object which represents the reason of showing failure.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                // A show failure in the splash flow reports through setFailed with state 1 and
                // chooses no fallback network.
                Polar.AdReadyToShow = 1;
                InterstitialCallBackAds.setFailed(error.getErrorMessage());

            }

            /**
             * Invoked when end user clicked on the interstitial ad.
             */
            @Override
            public void onInterstitialAdClicked() {
                Log.d("IronSourceAd", "Clicked");

            }

            /**
             * Invoked when the interstitial ad was shown successfully.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
                Log.d("IronSourceAd", "Succeeded");

            }
        });
        IronSource.loadInterstitial();
    }

}
