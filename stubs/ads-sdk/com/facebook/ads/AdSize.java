/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only the members this app calls; no ad ever fills. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();

    private AdSize() {
    }
}
