// Stand-in for the Tapdaq SDK (an ad service, not rebuilt): only the members the app calls.
package com.tapdaq.sdk.listeners;

public class TMInitListener extends TMInitListenerBase {
}
