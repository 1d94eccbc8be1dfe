/*
 * Receiver of the interstitial events that InterstitialCallBackAds forwards; onClosed may receive
 * a null completion state.
 */
package polar.ad.polar.Listeners;

import com.unity3d.ads.UnityAds;

public interface OnAdLoadListener {
    public void onOpened();

    public void onClosed(UnityAds.UnityAdsShowCompletionState showCompletionState);

    public void onRested();

    public void onAdFailedToLoad(String err);

    public void onAdLoaded();

}
