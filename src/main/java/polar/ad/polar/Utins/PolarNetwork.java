/*
 * Holds the string keys that name each ad network mode; currentNetwork is fixed to the same value
 * as ADMOB.
 */
package polar.ad.polar.Utins;

public class PolarNetwork {
    public static final String currentNetwork = "admob";
    public static final String ADMOB = "admob";
    public static final String IRONSRC = "ironsrc";
    public static final String UNITY = "unity";
    public static final String FBU = "fbu";
    public static final String ROTATING = "rotating";
    public static final String TAPDAQ = "tapaq";
    public static final String SINGLE = "single";
}
