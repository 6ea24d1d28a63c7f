/*
 * Gson target for one transaction, readable from two JSON layouts: several fields accept either a
 * cts-prefixed key or a plain key through alternate names. Nested classes model inputs, outputs,
 * delegations, withdrawals and stake registrations as lists that stay null when the JSON omits
 * them. Properties are read-only outside the class and filled by reflection.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * Data Transfer Object for a transaction response.
 */
class TransactionResponse {
    /**
     * Gson reads hash from either ctsId or hash; if both keys appear, the one parsed last wins,
     * and serialization writes ctsId.
     */
    @SerializedName(alternate = ["hash"], value = "ctsId")
    var hash: String? = null
        private set

    @SerializedName(alternate = ["timestamp"], value = "ctsTxTimeIssued")
    var timestamp: Long? = null
        private set

    @SerializedName(alternate = ["block_height"], value = "ctsBlockHeight")
    var blockHeight: Long? = null
        private set

    /**
     * deposit is kept as a string, unlike fees, which parses to a Long.
     */
    @SerializedName("deposit")
    var deposit: String? = null
        private set

    @SerializedName(alternate = ["fees"], value = "ctsFees")
    var fees: Long? = null
        private set

    @SerializedName("inputs")
    var inputs: List<TransactionInput>? = null
        private set

    @SerializedName("outputs")
    var outputs: List<TransactionOutput>? = null
        private set

    @SerializedName("delegations")
    var delegations: List<Delegation>? = null
        private set

    @SerializedName("withdrawals")
    var withdrawals: List<Withdrawal>? = null
        private set

    @SerializedName("stakes")
    var stakes: List<StakeRegistration>? = null
        private set

    @SerializedName("addr")
    private var address: String? = null

    @SerializedName("blockEpoch")
    private var blockEpoch: Int? = null

    /**
     * One spent output, identified by txHash plus outputIndex; outputIndex stays 0 when the key is
     * missing.
     */
    class TransactionInput {
        @SerializedName("address")
        var address: String? = null
            private set

        @SerializedName("amount")
        var amount: List<AssetAmount>? = null
            private set

        @SerializedName("tx_hash")
        var txHash: String? = null
            private set

        @SerializedName("output_index")
        var outputIndex: Long = 0
            private set
    }

    class TransactionOutput {
        @SerializedName("address")
        var address: String? = null
            private set

        @SerializedName("amount")
        var amount: List<AssetAmount>? = null
            private set
    }

    /**
     * Shared by inputs and outputs; quantity stays a string, so callers must parse it before doing
     * arithmetic.
     */
    class AssetAmount {
        @SerializedName("unit")
        var unit: String? = null
            private set

        @SerializedName("quantity")
        var quantity: String? = null
            private set
    }

    class Delegation {
        @SerializedName("index")
        var index: Long? = null
            private set

        @SerializedName("cert_index")
        private var certIndex: Long? = null

        @SerializedName("address")
        var address: String? = null
            private set

        @SerializedName("pool_id")
        var poolId: String? = null
            private set

        @SerializedName("active_epoch")
        private var activeEpoch: Long? = null
    }

    class Withdrawal {
        @SerializedName("address")
        var address: String? = null
            private set

        /**
         * Withdrawal amounts use BigInteger, so values above the Long range parse without loss.
         */
        @SerializedName("amount")
        var amount: BigInteger? = null
            private set
    }

    class StakeRegistration {
        @SerializedName("address")
        var address: String? = null
            private set

        @SerializedName("cert_index")
        var certIndex: Int? = null
            private set

        /**
         * registration is nullable, so an absent key leaves null rather than false.
         */
        @SerializedName("registration")
        var registration: Boolean? = null
            private set
    }
}
