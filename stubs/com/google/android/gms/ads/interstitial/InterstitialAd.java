// Stand-in for the AdMob SDK (an ad service, not rebuilt): only the members the app calls.
// Answers are posted to the main looper; an empty ad unit, or a load before initialise, fails.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Nothing here reaches the network or the screen. Loading answers only from local checks, and show
 * ignores its activity and fires shown and then dismissed at once. AdMob, by contrast, displays
 * the ad and reports dismissal only after the user closes it.
 */
public class InterstitialAd {
    private final String adUnitId;
    private boolean shown;
    private FullScreenContentCallback callback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String error = !MobileAds.isInitialized() ? "AdMob is not initialised"
                    : adUnitId == null || adUnitId.isEmpty() ? "ad unit id is missing" : null;
            System.out.println("AdMob: interstitial " + adUnitId + (error == null ? " loaded" : " failed: " + error));
            if (error == null) {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(error));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        boolean used = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (used) {
                System.out.println("AdMob: interstitial " + adUnitId + " failed to show: already shown");
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError("the ad was already shown"));
                return;
            }
            System.out.println("AdMob: interstitial " + adUnitId + " shown and closed");
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
