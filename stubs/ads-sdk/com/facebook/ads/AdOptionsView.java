/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only the members this app calls; no ad ever fills. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
