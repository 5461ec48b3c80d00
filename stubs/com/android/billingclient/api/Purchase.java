// Stand-in for the Google Play Billing library's purchase (not served by any registry).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    private final String purchaseToken;
    private final int purchaseState;
    private boolean acknowledged;
    private final List<String> skus;

    /**
     * The real Purchase is built from the purchase JSON and its signature, while this one takes
     * its fields directly.
     */
    public Purchase(String purchaseToken, int purchaseState, boolean acknowledged, List<String> skus) {
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.skus = new ArrayList<>(skus);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public List<String> getSkus() {
        return skus;
    }

    /** Used by the acknowledgePurchase extension in this package. */
    void acknowledge() {
        acknowledged = true;
    }

    public static final class PurchaseState {

        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
