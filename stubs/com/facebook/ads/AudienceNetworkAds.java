// Stand-in for the Audience Network SDK (an ad service, not rebuilt): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult initResult);
    }

    public static class InitResult {
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            // Here initialisation always succeeds once the main looper runs; the real SDK can
            // report failure through InitResult.
            new Handler(Looper.getMainLooper()).post(() -> {
                initialized = true;
                System.out.println("Audience Network: initialised");
                if (listener != null) listener.onInitialized(new InitResult());
            });
        }
    }
}
