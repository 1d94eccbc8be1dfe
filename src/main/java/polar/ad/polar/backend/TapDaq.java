/*
 * Drives Tapdaq video interstitials and reports each outcome through the shared
 * Polar.AdReadyToShow value, Polar.setShowingNetwork and the static InterstitialCallBackAds
 * notifications. If the SDK is already initialised, LoadInterstitial loads a video at once.
 * Otherwise it first initialises the SDK with credentials from Db and loads a placement-specific
 * video from didInitialise. TapdaqInitListener offers the same load-after-init flow as a
 * standalone listener. ShowInterstitial plays the loaded video and, on close, sets the state to 1
 * and calls setClose. Most error handlers flatten a TMAdError and its keyed sub-errors into one
 * multi-line log entry.
 */
package polar.ad.polar.backend;

import android.app.Activity;
import android.util.Log;

import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.adnetworks.TDMediatedNativeAd;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListenerBase;
import com.tapdaq.sdk.listeners.TMInitListener;
import com.tapdaq.sdk.listeners.TMInitListenerBase;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import polar.ad.polar.Listeners.InterstitialCallBackAds;
import polar.ad.polar.Polar;
import polar.ad.polar.Utins.PolarNetwork;
import polar.ad.polar.database.Db;

/**
 * Wraps the Tapdaq SDK. Every listener here writes to the shared Polar.AdReadyToShow state, where
 * 2 means loaded, 1 means failed or closed, and 0 is set when a video loaded at initialisation
 * closes.
 */
public class TapDaq {
    /**
     * Tag for the short status lines; the detailed error dumps are logged under "MEDIATION-SAMPLE"
     * instead.
     */
    private static final String TAG = "UnityAdsLogs";

    /**
     * Init listener that starts a video load, without a placement, as soon as the SDK reports
     * initialisation; the activity given to the constructor is kept for that load.
     */
    public static class TapdaqInitListener extends TMInitListener {
        Activity activity;

        public TapdaqInitListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void didInitialise() {
            // The base class handling runs first, before this class starts its own video load.
            super.didInitialise();
            System.out.println("didInitialise");
            // The load listener here handles results the same way as the initialised branch of
            // LoadInterstitial: 2 on load, 1 on any failure.
            Tapdaq.getInstance().loadVideo(activity, new TMAdListenerBase() {
                @Override
                public void didLoad(TDMediatedNativeAd mediatedNativeAd) {
                    Log.d(TAG, "Tapdap Loaded");
                    // The state and the showing network are both set before setLoaded runs, so
                    // both are already in place when the loaded notification goes out.
                    Polar.AdReadyToShow = 2;
                    Polar.setShowingNetwork(PolarNetwork.TAPDAQ);
                    InterstitialCallBackAds.setLoaded();
                }

                @Override
                public void willDisplay() {

                }

                @Override
                public void didDisplay() {

                }

                // A close here only logs and leaves AdReadyToShow as it was.
                @Override
                public void didClose() {
                    Log.d(TAG, "Tapdap Closed");
                }

                @Override
                public void didRefresh() {
                }

                @Override
                public void didClick() {
                }

                // The SDK may call either didLoad overload, so both record the same loaded state
                // and notification.
                @Override
                public void didLoad() {
                    Log.d(TAG, "Tapdap Loaded");
                    Polar.AdReadyToShow = 2;
                    Polar.setShowingNetwork(PolarNetwork.TAPDAQ);
                    InterstitialCallBackAds.setLoaded();
                }


                @Override
                public void didFailToDisplay(TMAdError error) {
                    Log.d(TAG, "Tapdap Failed");
                    // With error code 5 and message "no fill", the head line reads
                    // "didFailToInitialise: 5 - no fill"; the same prefix is used in every handler
                    // in this class.
                    String result = String.format(Locale.ENGLISH, "didFailToInitialise: %d - %s", error.getErrorCode(), error.getErrorMessage());
                    Map<String, List<TMAdError>> subErrors = error.getSubErrors();
                    // Each sub-error under each key adds a line such as "\n k - 3: msg"; with an
                    // empty map, only the head line is logged.
                    for (String k : subErrors.keySet()) {
                        for (TMAdError errors : subErrors.get(k)) {
                            String subErrorResult = String.format(Locale.ENGLISH, "%s - %d: %s", k, errors.getErrorCode(), errors.getErrorMessage());
                            result = result.concat("\n ").concat(subErrorResult);
                        }
                    }
                    Log.i("MEDIATION-SAMPLE", result);
                    // Marks the load as failed. setFailed receives error.toString(), while the
                    // formatted text goes only to the log.
                    Polar.AdReadyToShow = 1;
                    InterstitialCallBackAds.setFailed(error.toString());
                }

                // A refresh failure is handled exactly like a display failure: logged, state set
                // to 1 and setFailed called.
                @Override
                public void didFailToRefresh(TMAdError error) {
                    Log.d(TAG, "Tapdap Failed");
                    String result = String.format(Locale.ENGLISH, "didFailToInitialise: %d - %s", error.getErrorCode(), error.getErrorMessage());
                    Map<String, List<TMAdError>> subErrors = error.getSubErrors();
                    for (String k : subErrors.keySet()) {
                        for (TMAdError errors : subErrors.get(k)) {
                            String subErrorResult = String.format(Locale.ENGLISH, "%s - %d: %s", k, errors.getErrorCode(), errors.getErrorMessage());
                            result = result.concat("\n ").concat(subErrorResult);
                        }
                    }
                    Log.i("MEDIATION-SAMPLE", result);
                    Polar.AdReadyToShow = 1;
                    InterstitialCallBackAds.setFailed(error.toString());
                }

                // A load failure gets the same handling as the other two failures in this
                // listener.
                @Override
                public void didFailToLoad(TMAdError error) {
                    Log.d(TAG, "Tapdap Failed");
                    String result = String.format(Locale.ENGLISH, "didFailToInitialise: %d - %s", error.getErrorCode(), error.getErrorMessage());
                    Map<String, List<TMAdError>> subErrors = error.getSubErrors();
                    for (String k : subErrors.keySet()) {
                        for (TMAdError errors : subErrors.get(k)) {
                            String subErrorResult = String.format(Locale.ENGLISH, "%s - %d: %s", k, errors.getErrorCode(), errors.getErrorMessage());
                            result = result.concat("\n ").concat(subErrorResult);
                        }
                    }
                    Log.i("MEDIATION-SAMPLE", result);
                    Polar.AdReadyToShow = 1;
                    InterstitialCallBackAds.setFailed(error.toString());
                }
            });
        }

        /**
         * Builds the same multi-line log text, also prints it to standard output and calls
         * setFailed. AdReadyToShow is left unchanged here, unlike the init failure inside
         * LoadInterstitial, which sets it to 1.
         */
        @Override
        public void didFailToInitialise(TMAdError error) {
            super.didFailToInitialise(error);
            String result = String.format(Locale.ENGLISH, "didFailToInitialise: %d - %s", error.getErrorCode(), error.getErrorMessage());
            Map<String, List<TMAdError>> subErrors = error.getSubErrors();
            // Walks every key of the sub-error map and appends one line for each error listed
            // under that key.
            for (String k : subErrors.keySet()) {
                for (TMAdError errors : subErrors.get(k)) {
                    String subErrorResult = String.format(Locale.ENGLISH, "%s - %d: %s", k, errors.getErrorCode(), errors.getErrorMessage());
                    result = result.concat("\n ").concat(subErrorResult);
                }
            }
            Log.i("MEDIATION-SAMPLE", result);
            System.out.println("MEDIATION-SAMPLE" + result);
            InterstitialCallBackAds.setFailed(error.toString());
        }
    }

    /**
     * If the SDK is already initialised, this loads a video at once. Otherwise it initialises with
     * the app ID and client key from data, then loads a video using the placement from data.
     */
    public static void LoadInterstitial(Activity myActivity, Db data) {
        // The initialised check decides the path: an immediate load, or init first and load
        // afterwards.
        System.out.println("Tapdaq init :" + Tapdaq.getInstance().IsInitialised());
        if (Tapdaq.getInstance().IsInitialised()) {
            // This load passes no placement, and its listener has the same effects as the one in
            // TapdaqInitListener.
            Tapdaq.getInstance().loadVideo(myActivity, new TMAdListenerBase() {
                @Override
                public void didLoad(TDMediatedNativeAd mediatedNativeAd) {
                    Log.d(TAG, "Tapdap Loaded");
                    Polar.AdReadyToShow = 2;
                    Polar.setShowingNetwork(PolarNetwork.TAPDAQ);
                    InterstitialCallBackAds.setLoaded();
                }

                @Override
                public void willDisplay() {

                }

                @Override
                public void didDisplay() {

                }

                // Closing a video loaded on this path only logs; AdReadyToShow keeps its value.
                @Override
                public void didClose() {
                    Log.d(TAG, "Tapdap Closed");
                }

                @Override
                public void didRefresh() {
                }

                @Override
                public void didClick() {
                }

                // The no-argument overload gives the same result as didLoad with a native ad:
                // state 2, network TAPDAQ, then setLoaded.
                @Override
                public void didLoad() {
                    Log.d(TAG, "Tapdap Loaded");
                    Polar.AdReadyToShow = 2;
                    Polar.setShowingNetwork(PolarNetwork.TAPDAQ);
                    InterstitialCallBackAds.setLoaded();
                }


                // Display, refresh and load failures each log the flattened error, set the state
                // to 1 and call setFailed with error.toString().
                @Override
                public void didFailToDisplay(TMAdError error) {
                    Log.d(TAG, "Tapdap Failed");
                    String result = String.format(Locale.ENGLISH, "didFailToInitialise: %d - %s", error.getErrorCode(), error.getErrorMessage());
                    Map<String, List<TMAdError>> subErrors = error.getSubErrors();
                    for (String k : subErrors.keySet()) {
                        for (TMAdError errors : subErrors.get(k)) {
                            String subErrorResult = String.format(Locale.ENGLISH, "%s - %d: %s", k, errors.getErrorCode(), errors.getErrorMessage());
                            result = result.concat("\n ").concat(subErrorResult);
                        }
                    }
                    Log.i("MEDIATION-SAMPLE", result);
                    Polar.AdReadyToShow = 1;
                    InterstitialCallBackAds.setFailed(error.toString());
                }

                @Override
                public void didFailToRefresh(TMAdError error) {
                    Log.d(TAG, "Tapdap Failed");
                    String result = String.format(Locale.ENGLISH, "didFailToInitialise: %d - %s", error.getErrorCode(), error.getErrorMessage());
                    Map<String, List<TMAdError>> subErrors = error.getSubErrors();
                    for (String k : subErrors.keySet()) {
                        for (TMAdError errors : subErrors.get(k)) {
                            String subErrorResult = String.format(Locale.ENGLISH, "%s - %d: %s", k, errors.getErrorCode(), errors.getErrorMessage());
                            result = result.concat("\n ").concat(subErrorResult);
                        }
                    }
                    Log.i("MEDIATION-SAMPLE", result);
                    Polar.AdReadyToShow = 1;
                    InterstitialCallBackAds.setFailed(error.toString());
                }

                @Override
                public void didFailToLoad(TMAdError error) {
                    Log.d(TAG, "Tapdap Failed");
                    String result = String.format(Locale.ENGLISH, "didFailToInitialise: %d - %s", error.getErrorCode(), error.getErrorMessage());
                    Map<String, List<TMAdError>> subErrors = error.getSubErrors();
                    // Each key's list is walked in full, so every sub-error appears in the log
                    // under its key.
                    for (String k : subErrors.keySet()) {
                        for (TMAdError errors : subErrors.get(k)) {
                            String subErrorResult = String.format(Locale.ENGLISH, "%s - %d: %s", k, errors.getErrorCode(), errors.getErrorMessage());
                            result = result.concat("\n ").concat(subErrorResult);
                        }
                    }
                    Log.i("MEDIATION-SAMPLE", result);
                    Polar.AdReadyToShow = 1;
                    InterstitialCallBackAds.setFailed(error.toString());
                }
            });
        } else {
            // The SDK's current config object is passed unchanged to initialize.
            TapdaqConfig tmConfig = Tapdaq.getInstance().config();
            // The video load waits until didInitialise, so no load request is made if
            // initialisation fails.
            Tapdaq.getInstance().initialize(myActivity, data.getTapdaqAppID(), data.getTapdaqClientKey(), tmConfig, new TMInitListenerBase() {
                @Override
                public void didFailToInitialise(TMAdError error) {
                    System.out.println("didFailToInitialise:: ");

                    String result = String.format(Locale.ENGLISH, "didFailToInitialise: %d - %s", error.getErrorCode(), error.getErrorMessage());
                    Map<String, List<TMAdError>> subErrors = error.getSubErrors();
                    for (String k : subErrors.keySet()) {
                        for (TMAdError errors : subErrors.get(k)) {
                            String subErrorResult = String.format(Locale.ENGLISH, "%s - %d: %s", k, errors.getErrorCode(), errors.getErrorMessage());
                            result = result.concat("\n ").concat(subErrorResult);
                        }
                    }
                    Log.i("MEDIATION-SAMPLE", result);
                    System.out.println("MEDIATION-SAMPLE" + result);
                    // An init failure on this path marks the state as failed, so anything watching
                    // AdReadyToShow sees 1, not a pending value.
                    Polar.AdReadyToShow = 1;
                    InterstitialCallBackAds.setFailed(error.toString());
                }

                @Override
                public void didInitialise() {
                    System.out.println("TapDaq Initialised :: ");
                    // The placement logged here is the same one passed to loadVideo below.
                    Log.d(TAG, "TapDaq Initialised :: " + data.getTapdaqVideoInterstitial());

                    // Unlike the initialised path, this one loads the video with an explicit
                    // placement.
                    Tapdaq.getInstance().loadVideo(myActivity, data.getTapdaqVideoInterstitial(), new TMAdListenerBase() {


                        // Same loaded handling as the other paths, except that the state is set
                        // before the log line.
                        @Override
                        public void didLoad(TDMediatedNativeAd mediatedNativeAd) {
                            Polar.AdReadyToShow = 2;
                            Polar.setShowingNetwork(PolarNetwork.TAPDAQ);
                            Log.d(TAG, "TapDaq Loaded ");
                            InterstitialCallBackAds.setLoaded();


                        }

                        @Override
                        public void willDisplay() {

                        }

                        @Override
                        public void didDisplay() {

                        }

                        @Override
                        public void didClose() {

                            Log.d(TAG, "TapDaq Closed");
                            // Closing this video resets the state to 0, while closing one shown
                            // through ShowInterstitial sets it to 1.
                            Polar.AdReadyToShow = 0;
                        }

                        @Override
                        public void didRefresh() {

                        }

                        @Override
                        public void didClick() {

                        }

                        // Either didLoad overload may fire; both record state 2, network TAPDAQ
                        // and setLoaded.
                        @Override
                        public void didLoad() {
                            Log.d(TAG, "TapDaq Loaded didLoad");
                            Polar.AdReadyToShow = 2;
                            Polar.setShowingNetwork(PolarNetwork.TAPDAQ);
                            InterstitialCallBackAds.setLoaded();
                        }


                        // On this path a display failure is ignored, so AdReadyToShow and the
                        // callbacks are left unchanged.
                        @Override
                        public void didFailToDisplay(TMAdError error) {

                        }

                        // Only the top-level message is logged here, with no sub-errors. The state
                        // still goes to 1 and setFailed gets error.toString().
                        @Override
                        public void didFailToLoad(TMAdError error) {
                            Log.d(TAG, "TapDaq Fail To Load :: " + error.getErrorMessage());
                            Polar.AdReadyToShow = 1;
                            InterstitialCallBackAds.setFailed(error.toString());
                        }

                        // Refresh failures on this path are ignored as well.
                        @Override
                        public void didFailToRefresh(TMAdError error) {

                        }
                    });

                }
            });


        }


    }

    /**
     * Shows a video with no placement through the SDK and does not check AdReadyToShow itself.
     * Because it is an instance method, the caller needs a TapDaq object.
     */
    public void ShowInterstitial(Activity activity, Db data) {

        // Load callbacks in this listener are empty; only close and failure change state.
        Tapdaq.getInstance().showVideo(activity, new TMAdListenerBase() {
            @Override
            public void didLoad(TDMediatedNativeAd mediatedNativeAd) {

            }

            @Override
            public void willDisplay() {
            }

            @Override
            public void didDisplay() {

            }

            // After the shown video closes, the state becomes 1 and setClose is called with null.
            @Override
            public void didClose() {
                Polar.AdReadyToShow = 1;
                InterstitialCallBackAds.setClose(null);
            }

            @Override
            public void didRefresh() {

            }

            @Override
            public void didClick() {

            }

            @Override
            public void didLoad() {

            }

            // A display failure is logged with its sub-errors, sets the state to 1 and reports
            // through setFailed.
            @Override
            public void didFailToDisplay(TMAdError error) {
                String result = String.format(Locale.ENGLISH, "didFailToInitialise: %d - %s", error.getErrorCode(), error.getErrorMessage());
                Map<String, List<TMAdError>> subErrors = error.getSubErrors();
                for (String k : subErrors.keySet()) {
                    for (TMAdError errors : subErrors.get(k)) {
                        String subErrorResult = String.format(Locale.ENGLISH, "%s - %d: %s", k, errors.getErrorCode(), errors.getErrorMessage());
                        result = result.concat("\n ").concat(subErrorResult);
                    }
                }
                Log.i("MEDIATION-SAMPLE", result);
                Polar.AdReadyToShow = 1;
                InterstitialCallBackAds.setFailed(error.toString());
            }

            // A load failure during show is only logged; the state and the callbacks are not
            // touched.
            @Override
            public void didFailToLoad(TMAdError error) {
                String result = String.format(Locale.ENGLISH, "didFailToInitialise: %d - %s", error.getErrorCode(), error.getErrorMessage());
                Map<String, List<TMAdError>> subErrors = error.getSubErrors();
                for (String k : subErrors.keySet()) {
                    for (TMAdError errors : subErrors.get(k)) {
                        String subErrorResult = String.format(Locale.ENGLISH, "%s - %d: %s", k, errors.getErrorCode(), errors.getErrorMessage());
                        result = result.concat("\n ").concat(subErrorResult);
                    }
                }
                Log.i("MEDIATION-SAMPLE", result);
            }

            // Refresh failures while showing are ignored.
            @Override
            public void didFailToRefresh(TMAdError error) {

            }
        });

    }

}
