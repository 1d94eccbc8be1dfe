// Stand-in for the Audience Network SDK (an ad service, not rebuilt): only the members the app calls.
// Answers are posted to the main looper; an empty placement, or a load before initialise, fails.
// A destroyed ad answers no more.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            String error = !AudienceNetworkAds.isInitialized(null) ? "Audience Network is not initialised"
                    : placementId == null || placementId.isEmpty() ? "placement id is missing" : null;
            System.out.println("Audience Network: interstitial " + placementId + (error == null ? " loaded" : " failed: " + error));
            loaded = error == null;
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(error));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        System.out.println("Audience Network: interstitial " + placementId + " destroyed");
    }

    /**
     * The real SDK returns true once a loaded ad has expired; this stub never invalidates an ad.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    /**
     * The real show opens a full-screen ad activity. This stub opens nothing, and instead reports
     * displayed, impression and dismissed together on the main looper.
     */
    public boolean show() {
        boolean wasLoaded = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasLoaded) {
                System.out.println("Audience Network: interstitial " + placementId + " failed to show: not loaded");
                if (listener != null) listener.onError(this, new AdError("no ad is loaded"));
                return;
            }
            System.out.println("Audience Network: interstitial " + placementId + " shown and closed");
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
        return wasLoaded;
    }

    public class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        private final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
