/*
 * Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served here). With no ad
 * server to target, the keywords are taken and not kept.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
