// Stand-in for the Tapdaq SDK (an ad service, not rebuilt): only the members the app calls.
// Answers are posted to the main looper; an empty app id, client key or placement, or a load
// before initialise, fails. showVideo shows the video loaded last, which is then used up.
package com.tapdaq.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListenerBase;
import com.tapdaq.sdk.listeners.TMInitListenerBase;

/**
 * initialize ignores its activity and config arguments. Loads pass or fail only on local checks.
 */
public class Tapdaq {
    private static final Tapdaq instance = new Tapdaq();
    private final TapdaqConfig config = new TapdaqConfig();
    private boolean loaded;
    private boolean initialised;

    public static Tapdaq getInstance() {
        return instance;
    }

    public boolean IsInitialised() {
        return initialised;
    }

    public TapdaqConfig config() {
        return config;
    }

    public void initialize(Activity activity, String appId, String clientKey, TapdaqConfig config, TMInitListenerBase listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String error = appId == null || appId.isEmpty() ? "app id is missing"
                    : clientKey == null || clientKey.isEmpty() ? "client key is missing" : null;
            initialised = error == null;
            System.out.println("Tapdaq: app " + appId + (initialised ? " initialised" : " failed: " + error));
            if (initialised) {
                listener.didInitialise();
            } else {
                listener.didFailToInitialise(new TMAdError(1, error));
            }
        });
    }

    public void loadVideo(Activity activity, TMAdListenerBase listener) {
        loadVideo(activity, "default", listener);
    }

    public void loadVideo(Activity activity, String placement, TMAdListenerBase listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String error = !initialised ? "Tapdaq is not initialised"
                    : placement == null || placement.isEmpty() ? "placement is missing" : null;
            System.out.println("Tapdaq: video " + placement + (error == null ? " loaded" : " failed: " + error));
            if (error == null) {
                loaded = true;
                listener.didLoad();
            } else {
                listener.didFailToLoad(new TMAdError(2, error));
            }
        });
    }

    /**
     * Only one flag records a loaded video, and a load for any placement sets it. This shows
     * whatever loaded last and fires willDisplay, didDisplay and didClose at once without drawing
     * anything, whereas Tapdaq reports the close only after the user dismisses the ad.
     */
    public void showVideo(Activity activity, TMAdListenerBase listener) {
        boolean wasLoaded = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasLoaded) {
                System.out.println("Tapdaq: video failed to show: none is loaded");
                listener.didFailToDisplay(new TMAdError(3, "no video is loaded"));
                return;
            }
            System.out.println("Tapdaq: video shown and closed");
            listener.willDisplay();
            listener.didDisplay();
            listener.didClose();
        });
    }
}
