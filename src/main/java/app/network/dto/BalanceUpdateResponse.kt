/*
 * Gson model of a balance update holding a wallet id, an account id, a timestamp and a list of
 * per-asset balance items. Only `assetId`, `amountRaw`, `accountId` and `balances` are public. The
 * other fields are private and are read only by the value-based `equals`, `hashCode` and
 * `toString`, which cover every field.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName

class BalanceUpdateResponse {
    /*
    {
        "walletId": "string",
        "accountId": 1,
        "timestamp": "string",
        "balances": [
            {
                "assetId": "string",
                "identificator": "string",
                "amountRaw": "string",
                "amountUsd": "string"
            }
        ]
    }

     */

    class BalanceItem {
        /**
         * Every field is nullable, so a key missing from the JSON leaves the property as null
         * rather than failing parsing.
         */
        @SerializedName("assetId")
        var assetId: String? = null

        @SerializedName("identificator")
        private var identificator: String? = null

        @SerializedName("amountRaw")
        var amountRaw: String? = null

        @SerializedName("amountUsd")
        private var amountUsd: String? = null

        /**
         * The comparison includes the private `identificator` and `amountUsd`, so two items that
         * differ only in the USD amount are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BalanceItem) return false

            if (assetId != other.assetId) return false
            if (identificator != other.identificator) return false
            if (amountRaw != other.amountRaw) return false
            if (amountUsd != other.amountUsd) return false

            return true
        }

        /**
         * Each null field counts as 0 in the running `31 * result + h` sum, so an item with all
         * four fields null hashes to 0. This matches `equals` field for field.
         */
        override fun hashCode(): Int {
            var result = assetId?.hashCode() ?: 0
            result = 31 * result + (identificator?.hashCode() ?: 0)
            result = 31 * result + (amountRaw?.hashCode() ?: 0)
            result = 31 * result + (amountUsd?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Balance(assetId=$assetId, identificator=$identificator, amountRaw=$amountRaw, amountUsd=$amountUsd)"
        }
    }

    @SerializedName("walletId")
    private var walletId: String? = null

    @SerializedName("accountId")
    var accountId: Int? = null

    @SerializedName("timestamp")
    private var timestamp: String? = null

    /**
     * If the JSON lacks `balances` or sets it to null, the property stays uninitialized. Reading
     * it, even through `equals`, `hashCode` or `toString`, then throws
     * `UninitializedPropertyAccessException`.
     */
    @SerializedName("balances")
    lateinit var balances: List<BalanceItem>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceUpdateResponse) return false

        if (walletId != other.walletId) return false
        if (accountId != other.accountId) return false
        if (timestamp != other.timestamp) return false
        if (balances != other.balances) return false

        return true
    }

    override fun hashCode(): Int {
        var result = walletId?.hashCode() ?: 0
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        // The list hash is built from each item's hash in order, so the same balances in a
        // different order give a different result.
        result = 31 * result + balances.hashCode()
        return result
    }

    override fun toString(): String {
        return "BalanceUpdateResponse(walletId=$walletId, accountId=$accountId, timestamp=$timestamp, balances=$balances)"
    }
}
