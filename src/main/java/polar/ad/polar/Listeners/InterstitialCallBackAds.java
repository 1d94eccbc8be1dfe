/*
 * Static relay that forwards interstitial load, failure, close, reset and open events to one
 * shared OnAdLoadListener; each forwarder catches any exception, so a missing listener or one that
 * throws is silently ignored.
 */
package polar.ad.polar.Listeners;

import com.unity3d.ads.UnityAds;

public class InterstitialCallBackAds {

    /**
     * Single global slot; assigning it replaces whichever listener was registered before.
     */
    public static OnAdLoadListener onAdLoadListener;

    public static void setLoaded() {
        try {
            onAdLoadListener.onAdLoaded();
        } catch (Exception e) {
        }
    }

    public static void setFailed(String msg) {
        try {
            onAdLoadListener.onAdFailedToLoad(msg);
        } catch (Exception e) {
        }
    }
    public static void setClose(UnityAds.UnityAdsShowCompletionState state) {
        try {
            onAdLoadListener.onClosed(state);
        } catch (Exception e) {
        }
    }

    public static void setRested() {
        try {
            onAdLoadListener.onRested();
        } catch (Exception e) {
        }
    }

    public static void setOpened() {
        try {
            onAdLoadListener.onOpened();
        } catch (Exception e) {
        }
    }

}
