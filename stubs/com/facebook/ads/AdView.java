/*
 * Stand-in for the ad service's SDK (not the real one): a banner that is an empty View. There is
 * no network, so loading fetches nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
