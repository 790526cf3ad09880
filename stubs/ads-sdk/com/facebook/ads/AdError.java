/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): only the members this app calls; no ad ever fills. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
