// Stand-in for the AdMob SDK (an ad service, not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
