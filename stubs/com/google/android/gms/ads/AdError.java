/*
 * Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): only the members the
 * app calls. An error with its message.
 */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Message only; the SDK's AdError also carries a code and domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
