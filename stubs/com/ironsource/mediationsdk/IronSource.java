// Stand-in for the IronSource SDK (an ad service, not rebuilt): only the members the app calls.
// Answers are posted to the main looper and reach the listener set last; an empty app key fails.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * init only stores the key. showInterstitial draws nothing: it fires opened, show succeeded and
 * closed in one go, whereas IronSource displays the ad and reports closed only once the user
 * closes it.
 */
public class IronSource {
    public enum AD_UNIT { INTERSTITIAL }

    private static String appKey;
    private static InterstitialListener listener;
    private static boolean ready;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        IronSource.listener = listener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = appKey != null && !appKey.isEmpty();
            System.out.println("IronSource: interstitial for app key " + appKey + (ready ? " loaded" : " failed: app key is missing"));
            if (ready) {
                listener.onInterstitialAdReady();
            } else {
                listener.onInterstitialAdLoadFailed(new IronSourceError("IronSource is not initialised: app key is missing"));
            }
        });
    }

    public static void showInterstitial() {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasReady) {
                System.out.println("IronSource: interstitial failed to show: none is loaded");
                listener.onInterstitialAdShowFailed(new IronSourceError("no interstitial is loaded"));
                return;
            }
            System.out.println("IronSource: interstitial shown and closed");
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        });
    }
}
