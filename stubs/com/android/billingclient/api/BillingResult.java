// Stand-in for the Google Play Billing library's billing result (not served by any registry).
package com.android.billingclient.api;

public class BillingResult {

    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Always empty, unlike the real debug message.
     */
    public String getDebugMessage() {
        return "";
    }
}
