/*
 * Gson model of a ledger reference. The hash stays private and is used only in toString and
 * equality, while ledgerIndex is a read-only BigInteger.
 */
package xrpl.response

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

class LedgerResponse {
    @SerializedName("ledger_hash")
    private var ledgerHash: String? = null

    /**
     * Parsed as BigInteger here, while Tx in TransactionsResponse maps the same ledger_index key
     * to a String.
     */
    @SerializedName("ledger_index")
    var ledgerIndex: BigInteger? = null
        private set

    override fun toString(): String {
        return "LedgerResponse(ledgerHash=" + ledgerHash + ", ledgerIndex=" + ledgerIndex + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LedgerResponse) return false
        if (ledgerHash != other.ledgerHash) return false
        if (ledgerIndex != other.ledgerIndex) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ledgerHash?.hashCode() ?: 0
        result = 31 * result + (ledgerIndex?.hashCode() ?: 0)
        return result
    }
}
