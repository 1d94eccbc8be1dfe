/*
 * Initializes MMKV storage with the application context once, as the app process starts.
 */
package io.followers;

import android.app.Application;

import com.tencent.mmkv.MMKV;

public class RootApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(getApplicationContext());
    }
}
