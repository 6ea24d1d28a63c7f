package app.network.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the live-events socket's "transaction_confirmed" payload: the wallet, the asset
 * (asset id) whose transaction was confirmed, and the transaction's hash.
 */
public final class TransactionConfirmedResponse {
    @SerializedName("walletId")
    private String walletId;

    @SerializedName("asset")
    private String asset;

    @SerializedName("hash")
    private String hash;

    public String getAsset() {
        return asset;
    }
}
