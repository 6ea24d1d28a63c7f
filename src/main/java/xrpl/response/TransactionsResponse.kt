/*
 * Models a list of transaction entries decoded by Gson, plus a marker string that comes with them.
 * Each TransactionResponse entry nests a Tx with the transaction's own fields, a Meta with its
 * outcome, and a validated flag. Every class exposes read-only properties filled only by
 * deserialization, and equality, hashing and toString are built from the fields. A missing key
 * leaves its property null.
 */
package xrpl.response

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

class TransactionsResponse {
    /**
     * Null when the key is absent, which is not the same as an empty list from an empty array;
     * equality compares entries element by element.
     */
    @SerializedName("transactions")
    var transactions: MutableList<TransactionResponse>? = null
        private set

    /**
     * Compared together with the list, so two responses with the same entries but different
     * markers are not equal.
     */
    @SerializedName("marker")
    var marker: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionsResponse) return false
        if (transactions != other.transactions) return false
        if (marker != other.marker) return false
        return true
    }

    override fun hashCode(): Int {
        var result = transactions?.hashCode() ?: 0
        result = 31 * result + (marker?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionsResponse(transactions=" + transactions + ", marker=" + marker + ")"
    }

    /**
     * Reads only TransactionResult and delivered_amount from meta, with the amount parsed as
     * BigInteger.
     */
    class Meta {
        @SerializedName("TransactionResult")
        var transactionResult: String? = null
            private set

        @SerializedName("delivered_amount")
        var deliveredAmount: BigInteger? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Meta) return false
            if (transactionResult != other.transactionResult) return false
            if (deliveredAmount != other.deliveredAmount) return false
            return true
        }

        override fun hashCode(): Int {
            var result = transactionResult?.hashCode() ?: 0
            result = 31 * result + (deliveredAmount?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Meta(result=$transactionResult, deliveredAmount=$deliveredAmount)"
        }
    }

    /**
     * Every field is a String, including Amount, Fee, DestinationTag and ledger_index, so callers
     * receive numeric values as text to parse.
     */
    class Tx {
        @SerializedName("hash")
        var hash: String? = null
            private set

        @SerializedName("date")
        var date: String? = null
            private set

        @SerializedName("Amount")
        var amount: String? = null
            private set

        @SerializedName("Fee")
        var fee: String? = null
            private set

        @SerializedName("TransactionType")
        var transactionType: String? = null
            private set

        @SerializedName("Account")
        var account: String? = null
            private set

        @SerializedName("Destination")
        var destination: String? = null
            private set

        @SerializedName("DestinationTag")
        var destinationTag: String? = null
            private set

        @SerializedName("ledger_index")
        var ledgerIndex: String? = null
            private set

        /**
         * Compares eight fields; ledgerIndex is not among them, so Tx values that differ only in
         * ledger_index are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tx) return false
            if (hash != other.hash) return false
            if (date != other.date) return false
            if (amount != other.amount) return false
            if (fee != other.fee) return false
            if (transactionType != other.transactionType) return false
            if (account != other.account) return false
            if (destination != other.destination) return false
            if (destinationTag != other.destinationTag) return false
            return true
        }

        /**
         * Uses the same 31-multiplier chain over those eight fields, with null adding 0; an
         * all-null Tx hashes to 0.
         */
        override fun hashCode(): Int {
            var result = hash?.hashCode() ?: 0
            result = 31 * result + (date?.hashCode() ?: 0)
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + (fee?.hashCode() ?: 0)
            result = 31 * result + (transactionType?.hashCode() ?: 0)
            result = 31 * result + (account?.hashCode() ?: 0)
            result = 31 * result + (destination?.hashCode() ?: 0)
            result = 31 * result + (destinationTag?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints account as addressFrom, destination as addressTo and transactionType as type, so
         * log keys differ from the JSON names.
         */
        override fun toString(): String {
            return "Tx(hash=" + hash + ", date=" + date + ", amount=" + amount + ", fee=" + fee + ", type=" + transactionType + ", addressFrom=" + account + ", addressTo=" + destination + ", destinationTag=" + destinationTag + ")"
        }
    }

    /**
     * One entry of the list; validated stays null when the key is absent, so callers see neither
     * true nor false.
     */
    class TransactionResponse {
        @SerializedName("tx")
        var tx: Tx? = null
            private set

        @SerializedName("meta")
        var meta: Meta? = null
            private set

        @SerializedName("validated")
        var validated: Boolean? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TransactionResponse) return false
            if (tx != other.tx) return false
            if (meta != other.meta) return false
            if (validated != other.validated) return false
            return true
        }

        override fun hashCode(): Int {
            var result = tx?.hashCode() ?: 0
            result = 31 * result + (meta?.hashCode() ?: 0)
            result = 31 * result + (validated?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TransactionResponse(tx=" + tx + ", meta=" + meta + ", validated=" + validated + ")"
        }
    }
}
