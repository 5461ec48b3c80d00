// Stand-in for the Google Play Billing library's product details query result (not served by any registry).
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsResult {

    private final BillingResult billingResult;
    private final List<SkuDetails> skuDetailsList;

    /** skuDetailsList is null when no product matched. */
    public SkuDetailsResult(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<SkuDetails> getSkuDetailsList() {
        return skuDetailsList;
    }
}
