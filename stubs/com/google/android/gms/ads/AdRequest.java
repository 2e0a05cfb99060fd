/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: it lets the app run and never
 * loads an ad. Only the members that MainActivity calls.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
