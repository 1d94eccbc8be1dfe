// Stand-in for the Audience Network SDK (an ad service, not rebuilt): only the members the app calls.
package com.facebook.ads;

public interface Ad {
}
