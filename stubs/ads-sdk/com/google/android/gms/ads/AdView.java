/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members this app calls; no ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner with no listener: loading it shows nothing. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
