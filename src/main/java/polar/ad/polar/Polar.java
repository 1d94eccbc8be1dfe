/*
 * Decides which ad network loads and shows interstitials, using the last Db model added plus a
 * stored view counter and network choice. Callers chain setContext, setModel, setAdapters,
 * optionally setInterstitialListener, and Build, then call LoadAd or LoadSplashAd and later
 * ShowInterstitial. The adapters, model list, readiness code, listener and showing network are
 * static, so every Polar instance shares them and the latest setModel or setAdapters wins. LoadAd
 * chooses a network by serving type, and ShowInterstitial dispatches on the name last passed to
 * setShowingNetwork.
 */
package polar.ad.polar;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import polar.ad.polar.Listeners.InterstitialCallBackAds;
import polar.ad.polar.Listeners.OnAdLoadListener;
import polar.ad.polar.Networks.AdmobAd;
import polar.ad.polar.Networks.FacebookAudienceNetworkAd;
import polar.ad.polar.Networks.IronSourceAd;
import polar.ad.polar.Networks.UnityAds;
import polar.ad.polar.backend.TapDaq;
import polar.ad.polar.database.Db;

@SuppressWarnings("WeakerAccess,IfCanBeSwitch,unused")
public class Polar  {
    private static final String TAG = "PolarLogs";
    public static FacebookAudienceNetworkAd facebookAudienceNetworkAd;
    public static TapDaq tapDaq;
    public static UnityAds unityAds;
    public static IronSourceAd ironSourceAd ;
    public static AdmobAd admobAd;
    /**
     * Static list shared by all instances; Db() reads the last model added, so a later setModel
     * takes effect. Empty until setModel runs.
     */
    public static ArrayList<Db> data = new ArrayList<>();
    public Activity myActivity;
    /**
     * Readiness code set by callers; SplashActivity stores 0 when only a normal interstitial is
     * preloaded and 3 when ads are skipped.
     */
    public static int  AdReadyToShow;
    /**
     * Network key used by ShowInterstitial; while it is null, ShowInterstitial does nothing.
     */
    private static String NetworkString ;

    public Polar() {
    }


    /**
     * With an empty list, size() - 1 is -1 and get throws IndexOutOfBoundsException, so setModel
     * must run before any method that reads Db().
     */
    public Db Db(){
        return data.get(data.size() - 1);
    }

    public int isPolarReady(){
        return AdReadyToShow;
    }
    public void setPolarReady(int sta){
         AdReadyToShow = sta;
    }
    public static void setShowingNetwork(String string){
        NetworkString = string;
    }
    /**
     * Single-network checks need both the network's status flag and activenetwork equal to that
     * network's key; calling equals on a null activenetwork would throw.
     */
    public boolean SingleAdmob(Db db) {

        return db.getAdmobstatus()&& db.getActivenetwork().equals("admob");

    }
    public boolean SingleFb(Db db) {
        return db.getFacebookstatus() && db.getActivenetwork().equals("fbu");
    }
    public boolean SingleIsrc(Db db) {
        return db.getIronsourcestatus() && db.getActivenetwork().equals("ironsrc");
    }
    public boolean SingleUnity(Db db) {
        return db.getUnitystatus() && db.getActivenetwork().equals("unity");
    }
    /**
     * Fair-choice checks compare the stored ad_network string, and each default equals the
     * method's own key, so with nothing stored every enabled network passes and the order in
     * LoadAd decides.
     */
    public boolean FcAdmob(Db db) {
        return db.getAdmobstatus() && "admob".equals(SPUtils.getInstance().getString("ad_network", "admob"));
    }
    public boolean FcFb(Db db) {
        return db.getFacebookstatus() && "fbu".equals(SPUtils.getInstance().getString("ad_network", "fbu"));
    }
    public boolean FcIsrc(Db db) {
        return db.getIronsourcestatus() && "ironsrc".equals(SPUtils.getInstance().getString("ad_network", "ironsrc"));

    }
    public boolean FcUnity(Db db) {
        return db.getUnitystatus() && "unity".equals(SPUtils.getInstance().getString("ad_network", "unity"));
    }
    /**
     * True only when ad_views equals the admob limit exactly; with a limit of 3, 3 views skips
     * admob but 4 views does not.
     */
    public boolean skipAdmob(Db db){
        return SPUtils.getInstance().getInt("ad_views", 0) ==  db.getAdmoblmite();
    }
    /**
     * Starts one network's load and does not show it; the first branch that matches returns.
     */
    public void LoadAd(boolean rewarded){
        Log.i(TAG, "Admob limit status :" + SingleAdmob(Db()));
        Log.i(TAG, "Serving type : " + Db().getServingType());
        Log.i(TAG, "Admob limit" + Db().getAdmoblmite());
        Log.i(TAG, "Admob network  :" +  Db().getAdmobstatus());
        Log.i(TAG, "FUN network  :" + Db().getFacebookstatus());
        Log.i(TAG, "ISRC network  :" + Db().getIronsourcestatus());
        Log.i(TAG, "Unity network  :" + Db().getUnitystatus());
        switch (Db().getServingType()) {
            // Type 1: activenetwork picks one network. If it is admob and the limit is reached,
            // unity and then ironsource are tried; if neither is enabled, the later single checks
            // all fail because activenetwork is admob.
            case 1:
                //prepare single network here
                if (SingleAdmob(Db())){
                if(!skipAdmob(Db())) {
                    Log.i(TAG, "its admob turn now");
                    admobAd.LoadInterstitial(myActivity,Db());
                    return;
                    }else {

                        if (Db().getUnitystatus()){
                            // This calls LoadInterstitial statically on the UnityAds class, not
                            // through the unityAds field.
                            UnityAds.LoadInterstitial(myActivity,Db(),rewarded);
                            return;
                        }else if (Db().getIronsourcestatus()){
                            Log.i(TAG, "its Isrc turn now");
                            ironSourceAd.LoadInterstitial(myActivity,Db());
                            return;
                        }
                    }


                }
               if(SingleFb(Db())){
                    Log.i(TAG, "its  fun turn now");
                    facebookAudienceNetworkAd.LoadInterstitial(myActivity,Db());
                    return;
                }

                if(SingleIsrc(Db())){
                    Log.i(TAG, "its Isrc turn now");
                    ironSourceAd.LoadInterstitial(myActivity,Db());
                    return;
                }

                 if(SingleUnity(Db())){
                    Log.i(TAG, "its Unity turn now");
                    UnityAds.LoadInterstitial(myActivity,Db(),rewarded);
                }
                break;
            // Type 2: when the admob limit is hit, ironsource and then unity are tried directly;
            // otherwise admob goes first if FcAdmob passes. For example, with stored ad_network
            // fbu and the limit not hit, FcAdmob fails and FcFb loads Facebook.
            case 2:
                // prepare for fair choice
                if(skipAdmob(Db())){
                    if(Db().getIronsourcestatus()){
                        Log.i(TAG, "its Isrc turn now");
                        ironSourceAd.LoadInterstitial(myActivity,Db());
                        return;
                    }else if( Db().getUnitystatus()){
                        Log.i(TAG, "its Unity turn now");
                        UnityAds.LoadInterstitial(myActivity,Db(),rewarded);
                        return;
                    }

               }else {
                    if(FcAdmob(Db())){
                        Log.i(TAG, "its admob turn now");
                        admobAd.LoadInterstitial(myActivity,Db());
                        return;
                    }
                }

               if(FcFb(Db())){
                    Log.i(TAG, "its  fun turn");
                    facebookAudienceNetworkAd.LoadInterstitial(myActivity,Db());
                    return;
                }

                 if(FcIsrc(Db())){
                    Log.i(TAG, "its Isrc turn now");
                    ironSourceAd.LoadInterstitial(myActivity,Db());
                    return;
                }

                 if(FcUnity(Db())){
                    Log.i(TAG, "its Unity turn now");
                    UnityAds.LoadInterstitial(myActivity,Db(),rewarded);
                }
                break;
            // Type 3 always uses Tapdaq, and any other serving type loads nothing.
            case 3:
                Logger.i("its Tapdaq turn now");
                TapDaq.LoadInterstitial(myActivity,Db());
                break;
        }

    }



    /**
     * An unrecognized name first reports failure through the static listener, then throws
     * IllegalStateException; the Tapdaq case matches the key tapaq.
     */
    public void ShowInterstitial(boolean rewarded){
        Log.i(TAG, "Show fun called");
        if(NetworkString!=null)
        switch (NetworkString){
            case "admob":
                admobAd.ShowInterstitial(myActivity,Db());
                break;
            case "fbu":
                facebookAudienceNetworkAd.ShowInterstitial();
                break;
            case "ironsrc":
                // The ironsource show is a static call that takes no activity or model.
                IronSourceAd.ShowInterstitial();
                break;
            case "unity":
                unityAds.ShowInterstitial(myActivity,Db(),rewarded);
                break;
            case "tapaq":
                tapDaq.ShowInterstitial(myActivity,Db());
                break;
            default:
                InterstitialCallBackAds.onAdLoadListener.onAdFailedToLoad("Unexpected value: " + NetworkString);
                throw new IllegalStateException("Unexpected value: " + NetworkString);
        }
    }

    /**
     * Rewarded ads go through Unity only, passing true as the rewarded flag.
     */
    public void LoadReward(){
        UnityAds.LoadInterstitial(myActivity,Db(),true);
    }
    public void ShowReward(){
        unityAds.ShowInterstitial(myActivity,Db(),true);
    }



    /**
     * Splash ads come only from the ironsource adapter, so setAdapters and setModel must have run
     * first.
     */
    public void LoadSplashAd(){
        ironSourceAd.LoadSplashAds(myActivity,Db());
    }

    /**
     * Appends instead of replacing, so the list grows with each call while Db() reads only the
     * newest entry.
     */
    public Polar setModel(Db db){
        data.add(db);
        return this;
    }
    /**
     * Replaces the static adapters each time, so state held by the old ones is lost.
     */
    public Polar setAdapters(){
        admobAd = new AdmobAd();
        facebookAudienceNetworkAd = new FacebookAudienceNetworkAd();
        ironSourceAd = new IronSourceAd();
        unityAds = new UnityAds();
        tapDaq = new TapDaq();
        return this;
    }
    /**
     * Unlike the rest of the state, the activity is kept per instance, so each caller's Polar
     * passes its own activity to the networks.
     */
    public Polar setContext(Activity activity){
        this.myActivity=activity;
        return this;
    }
    /**
     * Writes a static field on InterstitialCallBackAds, so the listener applies to every instance;
     * passing null clears it.
     */
    public Polar setInterstitialListener(OnAdLoadListener onAdLoadListener){
        InterstitialCallBackAds.onAdLoadListener = onAdLoadListener;
        return this;
    }
    /**
     * Returns this unchanged and only closes a builder-style chain.
     */
    public Polar Build(){
        return this;
    }

}
