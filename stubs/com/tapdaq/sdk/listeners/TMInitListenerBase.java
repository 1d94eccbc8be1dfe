// Stand-in for the Tapdaq SDK (an ad service, not rebuilt): only the members the app calls.
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;

public class TMInitListenerBase {
    public void didInitialise() {
    }

    public void didFailToInitialise(TMAdError error) {
    }
}
