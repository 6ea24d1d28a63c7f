/*
 * Gson model of an exchange order. It holds the incoming and outgoing hashes, wallet, provider,
 * order id, status, the `from` and `to` asset legs, the creation time and rate metadata. The
 * nested `ExchangeAsset` and `ExchangeMetadata` define value equality. The outer class does not
 * override `equals` or `hashCode`, so two responses compare by identity.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ExchangeTransactionResponse {
    /**
     * One leg of the exchange: the asset identifier, its short name, and the amount in units and
     * in USD.
     */
    class ExchangeAsset {
        @SerializedName("asset")
        var asset: String? = null

        @SerializedName("shortName")
        private var shortName: String? = null

        /**
         * Gson's `BigDecimal` handling accepts either a JSON number or a numeric string such as
         * "0.9999". A non-numeric string makes parsing fail.
         */
        @SerializedName("amount")
        var amount: BigDecimal? = null

        @SerializedName("amount_usd")
        private var amountUsd: BigDecimal? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExchangeAsset) return false

            if (asset != other.asset) return false
            if (shortName != other.shortName) return false
            // `BigDecimal.equals` counts scale, so amounts of 1.0 and 1.00 make two assets
            // unequal.
            if (amount != other.amount) return false
            if (amountUsd != other.amountUsd) return false

            return true
        }

        override fun hashCode(): Int {
            var result = asset?.hashCode() ?: 0
            result = 31 * result + (shortName?.hashCode() ?: 0)
            // The `BigDecimal` hash also depends on scale, which keeps it consistent with
            // `equals`.
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + (amountUsd?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ExchangeAsset(asset=$asset, shortName=$shortName, amount=$amount, amountUsd=$amountUsd)"
        }
    }

    /**
     * `status` and `rate` stay as raw strings; this class does not parse the rate into a number.
     */
    class ExchangeMetadata {
        @SerializedName("status")
        var status: String? = null

        @SerializedName("rate")
        var rate: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExchangeMetadata) return false

            if (status != other.status) return false
            if (rate != other.rate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = status?.hashCode() ?: 0
            result = 31 * result + (rate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Metadata(status=$status, rate=$rate)"
        }
    }

    /*
    {
      "hash": "string",
      "hash_out": "string",
      "wallet_id": "string",
      "provider": "changenow",
      "order_id": "string",
      "status": "finished",
      "from": {
        "asset": "finance:bitcoin:bitcoin:rw:1.0",
        "shortName": "BTC",
        "amount": "0.9999",
        "amount_usd": "35507.64"
      },
      "to": {
        "asset": "finance:smart_chain:ethereum:ethereum:rw",
        "shortName": "ETH",
        "amount": "13.39",
        "amount_usd": "35516.96"
      },
      "createdAt": "2023-10-26T17:37:11.653Z",
      "metaData": {
        "status": "123",
        "rate": "5.454"
      }
    }
     */
    @SerializedName("hash")
    var hash: String? = null

    /**
     * This is the hash on the receiving side, set apart from `hash` by the `hash_out` key.
     */
    @SerializedName("hash_out")
    var hashOut: String? = null

    @SerializedName("wallet_id")
    private var walletId: String? = null

    @SerializedName("provider")
    private var provider: String? = null

    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("status")
    private var status: String? = null

    /**
     * A leg missing from the JSON leaves this null, so callers must check before reading `amount`.
     */
    @SerializedName("from")
    var from: ExchangeAsset? = null

    @SerializedName("to")
    var to: ExchangeAsset? = null

    /**
     * The timestamp is kept as the raw string from the server; this class does not parse it into a
     * date.
     */
    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("metaData")
    var metaData: ExchangeMetadata? = null
}
