/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only the members this app calls; no ad ever fills. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner with no listener: loading it shows nothing. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
