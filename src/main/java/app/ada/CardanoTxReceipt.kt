/*
 * Records a built Cardano transaction: its endpoints, hash, amounts, raw transaction text, wallet
 * and a Token. The getters it overrides return these from its own fields. The Transaction
 * constructor gets null as its last argument. The metadata is kept here instead, set through
 * setMetadata and read through getMetadata or priority.
 */
package app.ada

import app.meta.LongTypeOps
import app.token.Token
import app.transfer.ExchangeMetadata
import app.transfer.Transaction
import app.wallet10.Wallet
import java.math.BigDecimal

class CardanoTxReceipt(
    private val addressFrom: String,
    private val addressTo: String,
    private val hash: String,
    private val amount: BigDecimal,
    val usdAmount: BigDecimal,
    val rawTx: String,
    private val wallet: Wallet,
    val transaction: Token
) : Transaction(
    addressFrom,
    addressTo,
    hash,
    amount,
    usdAmount,
    rawTx,
    wallet,
    null
) {
    /**
     * Starts null until setMetadata runs. Assigning an ExchangeMetadata here compiles only because
     * it is a LongTypeOps.
     */
    private var metadata: LongTypeOps? = null

    override fun getMetadata(): LongTypeOps? = metadata

    /**
     * Replaces any earlier value; passing null clears it.
     */
    override fun setMetadata(metadata: ExchangeMetadata?) {
        this.metadata = metadata
    }

    /** The send's metadata, under the name app.gateway.SendRequestBuilder reads it for the fee level. */
    val priority: LongTypeOps? get() = metadata

    /**
     * Each getter returns the value stored in this class, not one held by the Transaction base.
     */
    override fun getHash(): String = hash

    override fun getWallet(): Wallet = wallet

    override fun getTo(): String = addressTo

    override fun getFrom(): String = addressFrom

    override fun getAmount(): BigDecimal = amount

    /**
     * Compares every constructor value plus metadata, so the same transfer with different metadata
     * is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardanoTxReceipt

        if (addressFrom != other.addressFrom) return false
        if (addressTo != other.addressTo) return false
        if (hash != other.hash) return false
        if (amount != other.amount) return false
        if (usdAmount != other.usdAmount) return false
        if (rawTx != other.rawTx) return false
        if (wallet != other.wallet) return false
        if (transaction != other.transaction) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Combines the same nine values as equals with multiplier 31, counting a null metadata as 0.
     * Calling setMetadata changes the hash of a receipt that is already stored as a hash key.
     */
    override fun hashCode(): Int {
        var result = addressFrom.hashCode()
        result = 31 * result + addressTo.hashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + usdAmount.hashCode()
        result = 31 * result + rawTx.hashCode()
        result = 31 * result + wallet.hashCode()
        result = 31 * result + transaction.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardanoTxReceipt(addressFrom=$addressFrom, addressTo=$addressTo, hash=$hash, amount=$amount, usdAmount=$usdAmount, rawTx=$rawTx, wallet=$wallet, transaction=$transaction, metadata=$metadata)"
    }

}

/** The amount sent (getAmount()), under the property name app.gateway.SendRequestBuilder reads. */
val CardanoTxReceipt.amount: BigDecimal get() = getAmount()

/** The receiving address (getTo()), under the property name app.gateway.SendRequestBuilder reads. */
val CardanoTxReceipt.addressTo: String get() = getTo()
