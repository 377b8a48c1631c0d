/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics is not served here): each hit is
 * logged with the tracker's screen name; nothing leaves the machine.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Nothing is tracked on its own here. */
    public void enableAutoActivityTracking(boolean enabled) {
    }

    /** Nothing is reported on its own here. */
    public void enableExceptionReporting(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.i("Tracker", trackingId + " screen=" + screenName + " hit=" + params);
    }
}
