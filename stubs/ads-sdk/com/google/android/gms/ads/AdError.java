/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members this app calls; no ad ever fills. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
