/*
 * Keeps one lazily created instance that wraps a Polar ad object, paced by the shared
 * AdConfig.AdTimes counter. initAdsService must run before either showInterstitialAd overload,
 * because both use polar and the intent version also uses mContext. While the counter is not 1, a
 * call only increments it (and navigates, if given an intent). At 1, Polar's readiness code picks
 * whether to navigate, reload or show an ad. When an ad is shown, navigation waits for the
 * listener callbacks. Only a closed ad resets the counter, so at most every second call can show
 * an ad.
 */
package io.followers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleObserver;

import com.tencent.mmkv.MMKV;
import com.unity3d.ads.UnityAds;

import polar.ad.polar.Listeners.OnAdLoadListener;
import polar.ad.polar.Polar;

public class AdsService implements LifecycleObserver {
    public static String TAG="tag_ad_manager";
    private Polar polar;
    private static AdsService adsService;
    private Context mContext;
    private static MMKV kv= MMKV.defaultMMKV();

    public enum NativeAdType {
        NATIVE_AD_TYPE_MEDIUM,
        NATIVE_AD_TYPE_MEDIA
    }


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AdsService getInstance() {
        if (adsService == null) {
            adsService = new AdsService();
        }
        return adsService;
    }




    /**
     * The activity is kept as the context for starting screens, and a new Polar object is built
     * around it, replacing any earlier one.
     */
    public void initAdsService(Activity mContext) {
        this.mContext = mContext;
        polar = new Polar().setContext(mContext);
    }

    /**
     * Opens the given screen, possibly after an interstitial; the intent is started exactly once
     * on every path below, immediately or from a callback.
     */
    public void showInterstitialAd(Intent intent){
        if(AdConfig.AdTimes==1){
            // Codes 0 and 3 only navigate, 1 navigates and starts a fresh load, and 2 shows the
            // ad; any other code does nothing, not even navigation.
            int status= polar.isPolarReady();
            switch (status){
                case 0:
                    mContext.startActivity(intent);
                    break;
                case 1:
                    mContext.startActivity(intent);
                    polar.LoadAd(false);
                    break;
                case 2:
                    // The listener is installed before ShowInterstitial so the show's outcome
                    // reaches it; each ending callback navigates, detaches the listener and
                    // preloads the next ad.
                    polar.setInterstitialListener(new OnAdLoadListener() {
                        @Override
                        public void onAdLoaded() { }
                        @Override
                        public void onAdFailedToLoad(String message) {
                            mContext.startActivity(intent);
                            polar.setInterstitialListener(null);

                            polar.LoadAd(false);
                        }
                        @Override
                        public void onOpened() { }

                        @Override
                        public void onClosed(UnityAds.UnityAdsShowCompletionState finishState) {
                            // This is the only reset; failed or rested shows leave AdTimes at 1,
                            // so the next call tries an ad again.
                            AdConfig.AdTimes=0;
                            mContext.startActivity(intent);
                            polar.setInterstitialListener(null);
                            polar.LoadAd(false);

                        }

                        @Override
                        public void onRested() {
                            mContext.startActivity(intent);
                            polar.setInterstitialListener(null);

                            polar.LoadAd(false);

                        }
                    });
                    polar.ShowInterstitial(false);
                    break;
                case 3:
                    mContext.startActivity(intent);
                    break;
            }

        }else {
            // Example: AdTimes 0 becomes 1 and the screen opens at once; the following call then
            // takes the ad branch.
            AdConfig.AdTimes++;
            mContext.startActivity(intent);
        }
    }


    /**
     * Same pacing as the intent version but with no navigation; codes 0 and 3 have no case, so
     * nothing happens for them.
     */
    public void showInterstitialAd(){
        if(AdConfig.AdTimes==1){
            int status=polar.isPolarReady();
            switch (status){
                case 1:
                    polar.LoadAd(false);
                    break;
                case 2:
                    polar.setInterstitialListener(new OnAdLoadListener() {
                        @Override
                        public void onAdLoaded() { }
                        @Override
                        public void onAdFailedToLoad(String message) {
                            polar.setInterstitialListener(null);
                            polar.LoadAd(false);

                        }
                        @Override
                        public void onOpened() { }

                        @Override
                        public void onClosed(UnityAds.UnityAdsShowCompletionState finishState) {
                            AdConfig.AdTimes=0;
                            polar.setInterstitialListener(null);
                            polar.LoadAd(false);

                        }

                        @Override
                        public void onRested() {
                            polar.setInterstitialListener(null);
                            polar.LoadAd(false);

                        }
                    });
                    polar.ShowInterstitial(false);
                    break;
            }

        }else {
            AdConfig.AdTimes++;
        }
    }
}
