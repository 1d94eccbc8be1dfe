/*
 * Loads and shows Unity interstitial or rewarded ads, reporting results through
 * InterstitialCallBackAds and Polar.AdReadyToShow (2 loaded, 1 failed, 0 closed). LoadInterstitial
 * checks the Unity SDK's own initialized state, so it initializes only when needed and then loads
 * from inside the initialization callback. getPlacement picks the placement id from the Db record
 * for both loading and showing, so LoadInterstitial and ShowInterstitial need the same isReward
 * flag to use the same placement. On any load, initialization or show failure, and on show
 * completion, the first enabled network is saved under "ad_network" with priority AdMob, Facebook,
 * ironSource, then Unity.
 */
package polar.ad.polar.Networks;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;

import polar.ad.polar.Listeners.InterstitialCallBackAds;
import polar.ad.polar.Polar;
import polar.ad.polar.database.Db;

public class UnityAds {
    private static final String TAG = "UnityAdsLogs";

    public static void LoadInterstitial(Activity activity, final Db data, final boolean isReward) {

        System.out.println("isInitialized : " + com.unity3d.ads.UnityAds.isInitialized());
        // Relies on the SDK's process-wide flag rather than a field in this class, so an earlier
        // initialization by any caller leads straight to load.
        if (com.unity3d.ads.UnityAds.isInitialized()) {
            com.unity3d.ads.UnityAds.load(getPlacement(data, isReward), new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String s) {
                    System.out.println("onUnityAdsAdLoaded : ");
                    Polar.AdReadyToShow = 2;
                    Polar.setShowingNetwork("unity");
                    InterstitialCallBackAds.setLoaded();

                }

                @Override
                public void onUnityAdsFailedToLoad(String s, com.unity3d.ads.UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                    System.out.println("onUnityAdsFailedToLoad");
                    Polar.AdReadyToShow = 1;
                    // The priority here is AdMob, Facebook, ironSource, Unity, unlike
                    // IronSourceAd's Unity-first order. Example: AdMob off and Facebook on gives
                    // "fbu". If all four are off, nothing is written and setFailed is not called.
                    if (data.getAdmobstatus()) {
                        SPUtils.getInstance().put("ad_network", "admob");
                        InterstitialCallBackAds.setFailed(unityAdsLoadError.toString());
                    } else if (data.getFacebookstatus()) {

                        SPUtils.getInstance().put("ad_network", "fbu");
                        InterstitialCallBackAds.setFailed(unityAdsLoadError.toString());

                    } else if (data.getIronsourcestatus()) {

                        SPUtils.getInstance().put("ad_network", "ironsrc");
                        InterstitialCallBackAds.setFailed(unityAdsLoadError.toString());

                    } else if (data.getUnitystatus()) {

                        SPUtils.getInstance().put("ad_network", "unity");
                        InterstitialCallBackAds.setFailed(unityAdsLoadError.toString());

                    }

                }
            });
        } else {// not initialized yet: initialize first, then load

            // Loading waits for onInitializationComplete: the load below runs only from that
            // callback. An initialization failure goes through the same fallback as a load
            // failure.
            com.unity3d.ads.UnityAds.initialize(activity, data.getUnitygameid(), data.getUnitydebug(), new IUnityAdsInitializationListener() {

                @Override
                public void onInitializationComplete() {

                    // Uses the same placement choice and listener behaviour as the initialized
                    // branch.
                    com.unity3d.ads.UnityAds.load(getPlacement(data, isReward), new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String s) {
                            System.out.println("onUnityAdsAdLoaded");
                            Polar.AdReadyToShow = 2;
                            Polar.setShowingNetwork("unity");
                            InterstitialCallBackAds.setLoaded();

                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String s, com.unity3d.ads.UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                            System.out.println("onUnityAdsFailedToLoad :" + s1);
                            Polar.AdReadyToShow = 1;
                            if (data.getAdmobstatus()) {
                                SPUtils.getInstance().put("ad_network", "admob");
                                InterstitialCallBackAds.setFailed(unityAdsLoadError.toString());
                            } else if (data.getFacebookstatus()) {

                                SPUtils.getInstance().put("ad_network", "fbu");
                                InterstitialCallBackAds.setFailed(unityAdsLoadError.toString());

                            } else if (data.getIronsourcestatus()) {

                                SPUtils.getInstance().put("ad_network", "ironsrc");
                                InterstitialCallBackAds.setFailed(unityAdsLoadError.toString());

                            } else if (data.getUnitystatus()) {

                                SPUtils.getInstance().put("ad_network", "unity");
                                InterstitialCallBackAds.setFailed(unityAdsLoadError.toString());

                            }


                        }
                    });

                }

                @Override
                public void onInitializationFailed(com.unity3d.ads.UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                    System.out.println("onInitializationFailed :" + s);

                    // An initialization failure is reported as a load failure, with the error's
                    // toString text as the message.
                    Polar.AdReadyToShow = 1;
                    if (data.getAdmobstatus()) {
                        SPUtils.getInstance().put("ad_network", "admob");
                        InterstitialCallBackAds.setFailed(unityAdsInitializationError.toString());
                    } else if (data.getFacebookstatus()) {

                        SPUtils.getInstance().put("ad_network", "fbu");
                        InterstitialCallBackAds.setFailed(unityAdsInitializationError.toString());

                    } else if (data.getIronsourcestatus()) {

                        SPUtils.getInstance().put("ad_network", "ironsrc");
                        InterstitialCallBackAds.setFailed(unityAdsInitializationError.toString());

                    } else if (data.getUnitystatus()) {

                        SPUtils.getInstance().put("ad_network", "unity");
                        InterstitialCallBackAds.setFailed(unityAdsInitializationError.toString());

                    }
                }
            });


        }
    }

    public static String getPlacement(Db data, boolean isReward) {

        // Returns the rewarded placement id when isReward is true, otherwise the interstitial id,
        // straight from Db with no checks.
        if (isReward) {

            return data.getUnityreward();
        }

        return data.getUnityinterstitial();

    }


    /**
     * Shows without checking Polar.AdReadyToShow or the SDK state; any problem comes back through
     * onUnityAdsShowFailure. Unlike LoadInterstitial, this is an instance method.
     */
    public void ShowInterstitial(final Activity activity, final Db data, final boolean isReward) {

        System.out.println("Show fun called");
        Log.i(TAG,"Show fun called ");

        com.unity3d.ads.UnityAds.show(activity, getPlacement(data, isReward), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, com.unity3d.ads.UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                // A show failure also triggers the fallback, unlike IronSourceAd, where show
                // failures leave "ad_network" unchanged.
                Polar.AdReadyToShow = 1;
                if (data.getAdmobstatus()) {
                    SPUtils.getInstance().put("ad_network", "admob");
                    InterstitialCallBackAds.setFailed(unityAdsShowError.toString());
                } else if (data.getFacebookstatus()) {

                    SPUtils.getInstance().put("ad_network", "fbu");
                    InterstitialCallBackAds.setFailed(unityAdsShowError.toString());

                } else if (data.getIronsourcestatus()) {

                    SPUtils.getInstance().put("ad_network", "ironsrc");
                    InterstitialCallBackAds.setFailed(unityAdsShowError.toString());

                } else if (data.getUnitystatus()) {

                    SPUtils.getInstance().put("ad_network", "unity");
                    InterstitialCallBackAds.setFailed(unityAdsShowError.toString());

                }
            }

            // Start and click events are ignored, so no setOpened is sent for Unity.
            @Override
            public void onUnityAdsShowStart(String s) {
            }

            @Override
            public void onUnityAdsShowClick(String s) {
            }

            @Override
            public void onUnityAdsShowComplete(String s, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // Completion covers both finished and skipped views. The completion state goes to
                // setClose, so the receiver can tell the two apart.
                Polar.AdReadyToShow = 0;
                if (data.getAdmobstatus()) {
                    SPUtils.getInstance().put("ad_network", "admob");
                    InterstitialCallBackAds.setClose(unityAdsShowCompletionState);
                } else if (data.getFacebookstatus()) {

                    SPUtils.getInstance().put("ad_network", "fbu");
                    InterstitialCallBackAds.setClose(unityAdsShowCompletionState);

                } else if (data.getIronsourcestatus()) {

                    SPUtils.getInstance().put("ad_network", "ironsrc");
                    InterstitialCallBackAds.setClose(unityAdsShowCompletionState);

                } else if (data.getUnitystatus()) {

                    SPUtils.getInstance().put("ad_network", "unity");
                    InterstitialCallBackAds.setClose(unityAdsShowCompletionState);

                }
            }
        });
    }


}
