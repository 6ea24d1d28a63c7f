/*
 * Holds one account's balance snapshot as Gson fills it from JSON, with each field bound to the
 * key named in its @SerializedName. A field stays null when its key is absent. Balance entries can
 * check themselves: isValid requires all four of their strings and both amounts to pass isNumeric.
 */
package app.accounts

import app.bundle.isNumeric
import com.google.gson.annotations.SerializedName

class AccountBalances {

    @SerializedName("accountId")
    private var accountId: Int? = null

    @SerializedName("timestamp")
    private var timestamp: String? = null

    @SerializedName("pending")
    private var pending: Boolean? = null

    @SerializedName("balances")
    private var balances: List<Balance>? = null

    fun getBalances() = this.balances

    fun getAccountId() = this.accountId

    class Balance {

        @SerializedName("assetId")
        private var assetId: String? = null
        @SerializedName("identificator")
        private var identificator: String? = null
        @SerializedName("amountRaw")
        private var amountRaw: String? = null
        @SerializedName("amountUsd")
        private var amountUsd: String? = null

        fun getAmountRaw(): String? {
            return amountRaw
        }

        fun getAmountUsd(): String? {
            return amountUsd
        }

        fun getAssetId(): String? {
            return assetId
        }

        /**
         * Checks the fields in order and returns false at the first null field or the first amount
         * that isNumeric rejects. identificator has no getter, so this check is the only place it
         * is read.
         */
        fun isValid(): Boolean {
            assetId ?: return false
            identificator ?: return false
            val amountRaw = amountRaw ?: return false
            if (!isNumeric(amountRaw)) return false
            val amountUsd = amountUsd ?: return false
            if (!isNumeric(amountUsd)) return false

            return true
        }

    }

}
