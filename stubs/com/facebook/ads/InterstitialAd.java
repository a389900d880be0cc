/*
 * Stand-in for the ad service's SDK (not the real one): with no network, a load answers its
 * listener at once, and show() puts up a Toast naming the placement in place of the ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void show() {
        Toast.makeText(context.getApplicationContext(), "Ad: " + placementId, Toast.LENGTH_SHORT).show();
    }
}
