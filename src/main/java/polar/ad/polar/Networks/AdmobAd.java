/*
 * Loads and shows AdMob interstitials, keeping the loaded ad and an initialization flag in static
 * fields shared by every instance. LoadInterstitial initializes MobileAds if the flag is unset and
 * loads from the completion callback, otherwise it loads at once. A loaded ad sets
 * Polar.AdReadyToShow to 2, records admob as the showing network and notifies
 * InterstitialCallBackAds. Load or show failure sets the flag to 1 and dismissal sets it to 0;
 * each writes the first enabled network, checked as facebook, ironsource, unity, admob, to the
 * ad_network preference before forwarding the event. ShowInterstitial relies on a completed load.
 */
package polar.ad.polar.Networks;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import polar.ad.polar.Listeners.InterstitialCallBackAds;
import polar.ad.polar.Polar;
import polar.ad.polar.database.Db;

public class AdmobAd {

    /**
     * Static, so once MobileAds has finished initializing, every instance takes the direct load
     * path; it changes only through setInitialisation.
     */
    static boolean isInitialized = false;
    /**
     * Latest loaded ad, shared by all instances and overwritten by each successful load; it stays
     * null until the first onAdLoaded, and ShowInterstitial needs it non-null.
     */
    static InterstitialAd mInterstitialAd;

    /**
     * One AdRequest serves both paths; the initialization flag decides whether the load starts now
     * or from the MobileAds completion callback, which also uses the activity and Db captured
     * here.
     */
    public void LoadInterstitial(Activity activity, final Db Ad) {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (IsInitialized()) {
            // Call the load method and pass ad request as a parameter
            InterstitialAd.load(activity, Ad.getAdmobinterstitial(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Log.i("AdmobAd", "Admob ad is loaded");
                    // Readiness codes written by this class: 2 after a load, 1 after a load or
                    // show failure, 0 after dismissal.
                    Polar.AdReadyToShow = 2;
                    Polar.setShowingNetwork("admob");
                    // Counts successful AdMob loads in the ad_views preference, a separate key
                    // from adview, which ShowInterstitial increments on dismissal.
                    SPUtils.getInstance().put("ad_views",SPUtils.getInstance().getInt("ad_views")+1);

                    // Stored before the listener is told of the load, so a listener may show the
                    // ad straight from onAdLoaded.
                    mInterstitialAd = interstitialAd;
                    try {
                        InterstitialCallBackAds.setLoaded();
                    } catch (Exception e) {
                    }
                    Log.i("AdmobAd", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.i("AdmobAd", "Admob ad failed ::" + loadAdError.getMessage());
                    // Only the first enabled network in this chain is recorded and reported; for
                    // example, facebook off and ironsource on stores ironsrc and passes the
                    // LoadAdError text to setFailed. With all four flags false, the listener hears
                    // nothing.
                    Polar.AdReadyToShow = 1;
                    if (Ad.getFacebookstatus()) {
                        SPUtils.getInstance().put("ad_network", "fbu");
                        InterstitialCallBackAds.setFailed(loadAdError.toString());
                    } else if (Ad.getIronsourcestatus()) {
                        SPUtils.getInstance().put("ad_network", "ironsrc");
                        InterstitialCallBackAds.setFailed(loadAdError.toString());
                    } else if (Ad.getUnitystatus()) {
                        SPUtils.getInstance().put("ad_network", "unity");
                        InterstitialCallBackAds.setFailed(loadAdError.toString());
                    } else if (Ad.getAdmobstatus()) {
                        SPUtils.getInstance().put("ad_network", "admob");
                        InterstitialCallBackAds.setFailed(loadAdError.toString());
                    }
                }
            });

        } else {
            // Until the completion callback sets the flag, every call takes this branch and starts
            // its own initialize request.
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // Set before loading, so calls made after this point load directly without
                    // initializing again.
                    setInitialisation(true);
                    // Call the load method and pass ad request as a parameter
                    InterstitialAd.load(activity, Ad.getAdmobinterstitial(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {

                            // Same success handling as the direct path: readiness 2, admob
                            // recorded, ad_views counted, and the ad stored before the listener is
                            // notified.
                            Log.i("AdmobAd", "Admob ad is loaded");
                            Polar.AdReadyToShow = 2;
                            Polar.setShowingNetwork("admob");
                            SPUtils.getInstance().put("ad_views",SPUtils.getInstance().getInt("ad_views")+1);
                            mInterstitialAd = interstitialAd;
                            try {
                                InterstitialCallBackAds.setLoaded();
                            } catch (Exception e) {
                            }
                            Log.i("AdmobAd", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.i("AdmobAd", "Admob ad failed ::" + loadAdError.getMessage());
                            // Same failure chain as the direct path, with facebook checked first
                            // and admob last.
                            Polar.AdReadyToShow = 1;
                            if (Ad.getFacebookstatus()) {
                                SPUtils.getInstance().put("ad_network", "fbu");
                                InterstitialCallBackAds.setFailed(loadAdError.toString());
                            } else if (Ad.getIronsourcestatus()) {
                                SPUtils.getInstance().put("ad_network", "ironsrc");
                                InterstitialCallBackAds.setFailed(loadAdError.toString());
                            } else if (Ad.getUnitystatus()) {
                                SPUtils.getInstance().put("ad_network", "unity");
                                InterstitialCallBackAds.setFailed(loadAdError.toString());
                            } else if (Ad.getAdmobstatus()) {
                                SPUtils.getInstance().put("ad_network", "admob");
                                InterstitialCallBackAds.setFailed(loadAdError.toString());
                            }
                        }
                    });

                }
            });
        }
    }

    /**
     * Shows the ad stored by the last successful load and then attaches the content callback; the
     * Db passed here, not the one used for loading, decides which network name is written after
     * dismissal or show failure.
     */
    public void ShowInterstitial(Activity activity, final Db Ad) {
        mInterstitialAd.show(activity);
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Counts dismissals in adview, defaulting to 0 when the key is absent, so the
                // first dismissal stores 1.
                SPUtils.getInstance().put("adview",SPUtils.getInstance().getInt("adview", 0)+1);
                Log.i("AdmobAd", "Admob ad dismissed");
                Polar.AdReadyToShow = 0;
                // AdMob has no Unity completion state, so setClose always receives null; the
                // priority chain matches the load-failure one.
                if (Ad.getFacebookstatus()) {
                    SPUtils.getInstance().put("ad_network", "fbu");
                    InterstitialCallBackAds.setClose(null);
                } else if (Ad.getIronsourcestatus()) {
                    SPUtils.getInstance().put("ad_network", "ironsrc");
                    InterstitialCallBackAds.setClose(null);
                } else if (Ad.getUnitystatus()) {
                    SPUtils.getInstance().put("ad_network", "unity");
                    InterstitialCallBackAds.setClose(null);
                } else if (Ad.getAdmobstatus()) {
                    SPUtils.getInstance().put("ad_network", "admob");
                    InterstitialCallBackAds.setClose(null);
                }


            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.i("AdmobAd", "Error message :: " + adError.getMessage());
                // Show failure uses the same chain, but the final else logs even when admob is
                // disabled; with all four flags false, nothing reaches the listener.
                Polar.AdReadyToShow = 1;
                if (Ad.getFacebookstatus()) {
                    SPUtils.getInstance().put("ad_network", "fbu");
                    InterstitialCallBackAds.setFailed(adError.getMessage());
                } else if (Ad.getIronsourcestatus()) {
                    SPUtils.getInstance().put("ad_network", "ironsrc");
                    InterstitialCallBackAds.setFailed(adError.getMessage());
                } else if (Ad.getUnitystatus()) {
                    SPUtils.getInstance().put("ad_network", "unity");
                    InterstitialCallBackAds.setFailed(adError.getMessage());
                } else {
                    if (Ad.getAdmobstatus()) {
                        SPUtils.getInstance().put("ad_network", "admob");
                        InterstitialCallBackAds.setFailed(adError.getMessage());
                    }
                    Log.d("TAG", "The ad failed to show.");
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Reads the static flag, so the answer is the same for every instance.
     */
    public boolean IsInitialized() {
        return isInitialized;
    }

    /**
     * Static and public, so it can be called without an instance; LoadInterstitial sets it to true
     * once MobileAds initialization completes.
     */
    public static void setInitialisation(boolean state) {
        isInitialized = state;
    }

}
