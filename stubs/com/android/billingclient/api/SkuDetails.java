// Stand-in for the Google Play Billing library's product details (not served by any registry).
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    private final String price;
    private final String subscriptionPeriod;

    /**
     * The real SkuDetails is built from a JSON string.
     */
    public SkuDetails(String sku, String price, String subscriptionPeriod) {
        this.sku = sku;
        this.price = price;
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }
}
