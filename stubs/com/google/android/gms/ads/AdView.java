/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: no ads are
 * fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * The banner's place in a layout. loadAd only logs the request under the tag "Ads".
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * It only logs; the SDK fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        Log.d("Ads", "loadAd " + request);
    }
}
