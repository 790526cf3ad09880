/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members this app calls; no ad ever fills. */
package com.google.android.gms.ads;

public class AdRequest {
    /** The answer every load gets here. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
