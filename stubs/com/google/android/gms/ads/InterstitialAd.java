/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: it lets the app run and never
 * loads an ad, so isLoaded() and isLoading() answer false. Only the members that MainActivity calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }
}
