/*
 * Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): only the members the
 * app calls. The error a failed load reports.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Message only; the SDK's LoadAdError also carries a code, domain and response info.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
