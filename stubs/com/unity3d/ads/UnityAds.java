// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): only the members the app calls.
// Answers are posted to the main looper; an empty game id or placement, or a load before
// initialise, fails. A shown placement is used up.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * initialize ignores testMode and accepts any non-empty game id without contacting a server.
 */
public class UnityAds {
    public enum UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INVALID_ARGUMENT }

    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsShowError { NOT_READY }

    private static boolean initialized;
    private static final Set<String> loaded = new HashSet<>();

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = gameId != null && !gameId.isEmpty();
            System.out.println("Unity Ads: game " + gameId + (initialized ? " initialised" : " failed: game id is missing"));
            if (initialized) {
                listener.onInitializationComplete();
            } else {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "game id is missing");
            }
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!initialized) {
                System.out.println("Unity Ads: placement " + placementId + " failed: not initialised");
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialised");
            } else if (placementId == null || placementId.isEmpty()) {
                System.out.println("Unity Ads: placement failed: placement id is missing");
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "placement id is missing");
            } else {
                loaded.add(placementId);
                System.out.println("Unity Ads: placement " + placementId + " loaded");
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /**
     * Nothing is played. A loaded placement reports start and then COMPLETED straight away, so
     * SKIPPED and click events never occur here, whereas Unity Ads plays the ad and reports how
     * the user ended it.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        boolean wasLoaded = loaded.remove(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasLoaded) {
                System.out.println("Unity Ads: placement " + placementId + " failed to show: not loaded");
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "placement " + placementId + " is not loaded");
                return;
            }
            System.out.println("Unity Ads: placement " + placementId + " shown and completed");
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
