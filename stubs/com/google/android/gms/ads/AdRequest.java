/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad network:
 * nothing is ever loaded or shown.
 */
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing. */
public class AdRequest {

    /** The error code a load reports when no ad was returned. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
