/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: it lets the app run and never
 * loads an ad. Only the members that MainActivity calls; a plain View, so a layout can hold it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }
}
