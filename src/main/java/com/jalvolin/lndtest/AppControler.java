package com.jalvolin.lndtest;

import android.app.Application;

/**
 * The application: it starts the app open ads as the process starts.
 */
public class AppControler extends Application {
    /**
     * Held in a field; tests read the manager back through the application.
     */
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
