// Stand-in for Google Play Billing's Purchase: read from its JSON (purchaseToken, purchaseState,
// acknowledged) and kept with its signature.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject datos;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.datos = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return datos.optString("purchaseToken");
    }

    /**
     * This stub gives the raw JSON number; the real class maps it to PURCHASED or PENDING.
     */
    public int getPurchaseState() {
        return datos.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
    }

    public boolean isAcknowledged() {
        return datos.optBoolean("acknowledged");
    }
}
