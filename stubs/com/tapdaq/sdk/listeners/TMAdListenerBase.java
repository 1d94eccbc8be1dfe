// Stand-in for the Tapdaq SDK (an ad service, not rebuilt): only the members the app calls.
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.adnetworks.TDMediatedNativeAd;
import com.tapdaq.sdk.common.TMAdError;

public class TMAdListenerBase {
    public void didLoad() {
    }

    public void didLoad(TDMediatedNativeAd mediatedNativeAd) {
    }

    public void didFailToLoad(TMAdError error) {
    }

    public void willDisplay() {
    }

    public void didDisplay() {
    }

    public void didFailToDisplay(TMAdError error) {
    }

    public void didClose() {
    }

    public void didClick() {
    }

    public void didRefresh() {
    }

    public void didFailToRefresh(TMAdError error) {
    }
}
