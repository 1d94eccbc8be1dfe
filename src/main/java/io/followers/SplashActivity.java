/*
 * Shows the app version on a splash screen, then after half a second fetches remote ad
 * configuration and moves on to MainActivity. On a successful fetch it caches four config values
 * in the default MMKV and hands the Db model to a Polar instance. It then either loads a splash
 * interstitial, preloads a normal one, or marks ads off, depending on the ad-serving switch, the
 * saved pro flag and the splash-ad switch. The no-connection branch, the fetch-error branch and
 * each fetch-success branch start MainActivity and finish this activity.
 */
package io.followers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mmkv.MMKV;
import com.unity3d.ads.UnityAds;

import polar.ad.polar.Listeners.AdClientListener;
import polar.ad.polar.Listeners.OnAdLoadListener;
import polar.ad.polar.Polar;
import polar.ad.polar.backend.AdClient;
import polar.ad.polar.database.Db;

public class SplashActivity extends AppCompatActivity {
    TextView splash_version;
    /**
     * The static field is set when the class loads, so MMKV must already be initialized; RootApp
     * does that in Application.onCreate, which runs before any activity is created.
     */
    private static  MMKV kv = MMKV.defaultMMKV();
    Polar polar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splash_version = findViewById(R.id.splash_version);
        splash_version.setText(AppUtils.getAppVersionName());
        // The Polar instance keeps this activity as the context for later load and show calls,
        // while the adapters it builds are static and shared.
        polar=new Polar().setContext(SplashActivity.this);


        // A Handler built without a Looper uses the current thread's looper, here the main thread,
        // so RunTask runs on the UI thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RunTask();
            }
        }, 500);
    }

    public void RunTask(){
        // Without a connection no fetch is tried; readiness 3 is stored and no model is
        // registered.
        if(NetworkUtils.isConnected()){
            AdClient.Fetch("nsfollowers.json", new AdClientListener() {
                @Override
                public void onFetched(final Db db, int done) {

                    // These values are cached before any ad decision, so they are saved even when
                    // ads turn out to be off.
                    kv.encode("native",db.getNative_());
                    kv.encode("in_open",db.getIn_open());
                    kv.encode("robot",db.getCustomInt1());
                    kv.encode("banner",db.getAdmobbanner());



                        // Ads are served only when the remote config allows it and the saved pro
                        // flag is false; the default of false means a fresh install gets ads.
                        if(db.getAdserving()&& !SPUtils.getInstance().getBoolean("pro",false)){
                            if (db.isSplash_ad()
                            ) {
                                // The listener is installed before LoadSplashAd so that the splash
                                // load result reaches it.
                                polar.setModel(db).setAdapters().setInterstitialListener(new OnAdLoadListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        // MainActivity is started before the ad is shown, so the
                                        // interstitial appears on top of it.
                                        StartMainAct();
                                        polar.ShowInterstitial(false);
                                        SplashActivity.this.finish();
                                    }

                                    @Override
                                    public void onOpened() {

                                    }

                                    @Override
                                    public void onClosed(UnityAds.UnityAdsShowCompletionState state) {
                                        // Clears the shared static listener, then preloads a
                                        // normal interstitial through LoadAd for later screens.
                                        polar.setInterstitialListener(null);
                                        polar.LoadAd(false);
                                        SplashActivity.this.finish();
                                    }

                                    @Override
                                    public void onRested() {
                                        // On reset or load failure the app still proceeds to
                                        // MainActivity, then preloads a normal interstitial with
                                        // no listener attached.
                                        StartMainAct();
                                        polar.setInterstitialListener(null);
                                        polar.LoadAd(false);
                                        SplashActivity.this.finish();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(String error) {
                                        StartMainAct();
                                        polar.setInterstitialListener(null);
                                        polar.LoadAd(false);
                                        SplashActivity.this.finish();
                                    }
                                }).Build();
                                polar.LoadSplashAd();


                            } else {
                                // Readiness 0 is used when ads are on but the splash ad is
                                // switched off.
                                polar.setPolarReady(0);
                                StartMainAct();
                                // setModel appends to a static list, and Db() reads the last
                                // entry.
                                polar.setModel(db).setAdapters().Build();

                                polar.setInterstitialListener(null);
                                polar.LoadAd(false);
                                SplashActivity.this.finish();
                            }



                        }else {
                            // Readiness 3 marks ads as off; the model is still registered so that
                            // Polar.Db() has a last entry to return.
                            polar.setPolarReady(3);
                            polar.setModel(db).setAdapters().Build();
                            StartMainAct();
                            SplashActivity.this.finish();

                        }


                }

                @Override
                public void onError(String json, int error) {
                    // A fetch error is handled like a missing connection: readiness 3 and no model
                    // registered.
                    polar.setPolarReady(3);

                    StartMainAct();
                    SplashActivity.this.finish();

                }
            });

            }else{
            polar.setPolarReady(3);

            StartMainAct();
            SplashActivity.this.finish();
            }


    }

    /**
     * Finishing here takes the splash off the back stack, so Back from MainActivity does not
     * return to it.
     */
    private void StartMainAct(){
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
