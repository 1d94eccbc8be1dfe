/*
 * Holds a shared counter that paces interstitial ads across screens.
 */
package io.followers;

public class AdConfig {
    public AdConfig(){}
    public static int AdTimes=0;
}
