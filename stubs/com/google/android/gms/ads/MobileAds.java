/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: it lets the app run and never
 * loads an ad. Only the members that MainActivity calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
