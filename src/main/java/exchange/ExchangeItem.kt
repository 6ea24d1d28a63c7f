package exchange

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * One exchange order as the exchange service lists it: its id, when it was made, its status text, the sent and the
 * received side (currency and amount), the two addresses and the payout (its hash and the explorer link).
 * Every field may be missing (Gson).
 */
class ExchangeItem {
    @SerializedName("id")
    private val id: String? = null

    @SerializedName("createdAt")
    private val createdAt: String? = null

    @SerializedName("status")
    private val status: String? = null

    @SerializedName("from")
    private val from: Side? = null

    @SerializedName("to")
    private val to: Side? = null

    @SerializedName("fromAddress")
    private val fromAddress: String? = null

    @SerializedName("toAddress")
    private val toAddress: String? = null

    @SerializedName("payout")
    private val payout: Payout? = null

    fun id(): String? = id
    fun createdAt(): String? = createdAt
    fun status(): String? = status
    fun from(): Side? = from
    fun to(): Side? = to
    fun fromAddress(): String? = fromAddress
    fun toAddress(): String? = toAddress
    fun payout(): Payout? = payout

    /** A side of the order: the currency's symbol and the amount. */
    class Side {
        @SerializedName("currency")
        private val currency: String? = null

        @SerializedName("amount")
        private val amount: BigDecimal? = null

        fun currency(): String? = currency
        fun amount(): BigDecimal? = amount
    }

    /** The payout transaction: its hash and its page in the explorer. */
    class Payout {
        @SerializedName("hash")
        private val hash: String? = null

        @SerializedName("link")
        private val link: String? = null

        fun hash(): String? = hash
        fun link(): String? = link
    }
}
