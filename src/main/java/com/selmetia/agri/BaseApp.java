package com.selmetia.agri;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Application class named in the manifest; every screen sends its hits through its one Tracker.
 */
public class BaseApp extends Application {
    private static final String TRACKING_ID = "UA-00000000-1";

    private Tracker mTracker;

    /**
     * Created on the first call and reused after that.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return mTracker;
    }
}
