/*
 * Loads and shows Audience Network interstitials, holding the current ad in an instance field, so
 * showing must use the instance that loaded. LoadInterstitial loads at once when the SDK reports
 * itself initialized; otherwise it initializes the SDK and loads from the init callback. Both
 * paths attach a listener that, on load, sets Polar.AdReadyToShow to 2, records fbu as the showing
 * network and notifies InterstitialCallBackAds. On dismissal it sets the flag to 0, and on
 * dismissal or error it writes the first enabled network, checked as ironsource, unity, admob,
 * facebook, to the ad_network preference before forwarding the event.
 */
package polar.ad.polar.Networks;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import polar.ad.polar.Listeners.InterstitialCallBackAds;
import polar.ad.polar.Polar;
import polar.ad.polar.database.Db;

public class FacebookAudienceNetworkAd {

    /**
     * Ad that ShowInterstitial checks and shows; each load replaces it, so only the newest request
     * can be shown.
     */
    InterstitialAd FBInterstitialAd;
    /**
     * Never assigned here, so it is null.
     */
    Polar polar;

    public FacebookAudienceNetworkAd() {
    }

    /**
     * The path is chosen by AudienceNetworkAds.isInitialized; the Db supplies both the placement
     * id and the flags that pick the fallback network on dismissal or error.
     */
    public void LoadInterstitial(Activity activity, final Db dataModel) {
        if (AudienceNetworkAds.isInitialized(activity)) {
            // The placement id comes from the Db; the local reference is kept for the loadAd call
            // and is the same object stored in the field.
            InterstitialAd interstitialAd = new InterstitialAd(activity, dataModel.getFacebookinterstitial());
            // The field holds the newest ad, so a load started earlier may be replaced before it
            // can be shown; the replaced ad is destroyed to release the activity it holds.
            if (FBInterstitialAd != null) FBInterstitialAd.destroy();
            FBInterstitialAd = interstitialAd;
            // Create listeners for the Interstitial Ad
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Facebook is checked last here, unlike AdmobAd where it comes first; with
                    // ironsource and facebook both enabled, ad_network becomes ironsrc. No
                    // completion state exists for this network, so setClose receives null.
                    Polar.AdReadyToShow = 0;
                    if (dataModel.getIronsourcestatus()) {
                        SPUtils.getInstance().put("ad_network", "ironsrc");
                        InterstitialCallBackAds.setClose(null);
                    } else if (dataModel.getUnitystatus()) {
                        SPUtils.getInstance().put("ad_network", "unity");
                        InterstitialCallBackAds.setClose(null);
                    } else if (dataModel.getAdmobstatus()) {
                        SPUtils.getInstance().put("ad_network", "admob");
                        InterstitialCallBackAds.setClose(null);
                    } else if (dataModel.getFacebookstatus()) {
                        SPUtils.getInstance().put("ad_network", "fbu");
                        InterstitialCallBackAds.setClose(null);
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Errors leave AdReadyToShow untouched and run the same chain as dismissal;
                    // with none of the four flags set, the error is not forwarded.
                    if (dataModel.getIronsourcestatus()) {
                        SPUtils.getInstance().put("ad_network", "ironsrc");
                        InterstitialCallBackAds.setFailed(adError.getErrorMessage());
                    } else if (dataModel.getUnitystatus()) {
                        SPUtils.getInstance().put("ad_network", "unity");
                        InterstitialCallBackAds.setFailed(adError.getErrorMessage());
                    } else if (dataModel.getAdmobstatus()) {
                        SPUtils.getInstance().put("ad_network", "admob");
                        InterstitialCallBackAds.setFailed(adError.getErrorMessage());
                    } else if (dataModel.getFacebookstatus()) {
                        SPUtils.getInstance().put("ad_network", "fbu");
                        InterstitialCallBackAds.setFailed(adError.getErrorMessage());
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Readiness 2 and the fbu network are set before setLoaded, so a listener
                    // reading them from onAdLoaded sees the new values.
                    Polar.AdReadyToShow = 2;
                    Polar.setShowingNetwork("fbu");
                    InterstitialCallBackAds.setLoaded();

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // The listener is attached through the load config, so it must be built before this
            // call.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());

        } else {
            // SDK initialization is asynchronous, and nothing is created or loaded until
            // onInitialized runs; initResult is not inspected, so the load is attempted after any
            // outcome.
            AudienceNetworkAds
                    .buildInitSettings(activity)
                    .withInitListener(new AudienceNetworkAds.InitListener() {
                        @Override
                        public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                            // Created only once the SDK is ready and stored directly in the field,
                            // which the load below then uses.
                            FBInterstitialAd = new InterstitialAd(activity, dataModel.getFacebookinterstitial());
                            // Create listeners for the Interstitial Ad
                            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Same dismissal handling as the direct path: readiness 0,
                                    // then the ironsource-first chain with a null completion
                                    // state.
                                    Polar.AdReadyToShow = 0;
                                    if (dataModel.getIronsourcestatus()) {
                                        SPUtils.getInstance().put("ad_network", "ironsrc");
                                        InterstitialCallBackAds.setClose(null);
                                    } else if (dataModel.getUnitystatus()) {
                                        SPUtils.getInstance().put("ad_network", "unity");
                                        InterstitialCallBackAds.setClose(null);
                                    } else if (dataModel.getAdmobstatus()) {
                                        SPUtils.getInstance().put("ad_network", "admob");
                                        InterstitialCallBackAds.setClose(null);
                                    } else if (dataModel.getFacebookstatus()) {
                                        SPUtils.getInstance().put("ad_network", "fbu");
                                        InterstitialCallBackAds.setClose(null);
                                    }
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Same error chain as the direct path, with no change to
                                    // AdReadyToShow.
                                    if (dataModel.getIronsourcestatus()) {
                                        SPUtils.getInstance().put("ad_network", "ironsrc");
                                        InterstitialCallBackAds.setFailed(adError.getErrorMessage());
                                    } else if (dataModel.getUnitystatus()) {
                                        SPUtils.getInstance().put("ad_network", "unity");
                                        InterstitialCallBackAds.setFailed(adError.getErrorMessage());
                                    } else if (dataModel.getAdmobstatus()) {
                                        SPUtils.getInstance().put("ad_network", "admob");
                                        InterstitialCallBackAds.setFailed(adError.getErrorMessage());
                                    } else if (dataModel.getFacebookstatus()) {
                                        SPUtils.getInstance().put("ad_network", "fbu");
                                        InterstitialCallBackAds.setFailed(adError.getErrorMessage());
                                    }
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Same load handling as the direct path: readiness 2 and fbu
                                    // recorded, then the listener is told.
                                    Polar.AdReadyToShow = 2;
                                    Polar.setShowingNetwork("fbu");
                                    InterstitialCallBackAds.setLoaded();
                                    // Interstitial ad is loaded and ready to be displayed
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            };

                            FBInterstitialAd.loadAd(
                                    FBInterstitialAd.buildLoadAdConfig()
                                            .withAdListener(interstitialAdListener)
                                            .build());

                        }
                    }).initialize();
        }


    }


    /**
     * Does nothing unless an ad is held, loaded and not invalidated, so a call before the load
     * completes or after the ad is invalidated reports nothing to the listener.
     */
    public void ShowInterstitial() {

        if (FBInterstitialAd != null && FBInterstitialAd.isAdLoaded() &&
                !FBInterstitialAd.isAdInvalidated()) {
            FBInterstitialAd.show();
        }

    }

}
