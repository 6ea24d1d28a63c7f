package app.transfer

import app.meta.LongTypeOps
import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * Holds one transfer between two addresses; decimal and rawTx are accepted but never stored here,
 * so subclasses must keep them if needed.
 */
open class Transaction(
    addressFrom: String,
    addressTo: String,
    hash: String?,
    amount: BigDecimal,
    decimal: BigDecimal?,
    rawTx: String,
    wallet: Wallet,
    metadata: LongTypeOps?
) {
    private val addressFrom: String
    private val addressTo: String
    private val txHash: String?
    private val amount: BigDecimal
    private val wallet: Wallet
    private var metadata: LongTypeOps?


    init {
        this.addressFrom = addressFrom
        this.addressTo = addressTo
        this.txHash = hash
        this.amount = amount
        this.wallet = wallet
        this.metadata = metadata
    }

    /**
     * Only exchange metadata can be set after construction, though the constructor accepts any
     * LongTypeOps.
     */
    open fun setMetadata(metadata: ExchangeMetadata?) {
        this.metadata = metadata
    }

    /**
     * Declared nullable so overrides may return null, though this class always holds a non-null
     * value.
     */
    open fun getFrom(): String? {
        return addressFrom
    }


    open fun getTo(): String? {
        return addressTo
    }


    open fun getAmount(): BigDecimal? {
        return amount
    }

    open fun getHash(): String? {
        return txHash
    }

    open fun getWallet(): Wallet? {
        return wallet
    }

    open fun getMetadata(): LongTypeOps? {
        return metadata
    }

    /** The amount, hash, receiver, id and metadata under the names the save step of other chains reads them by (app.gateway.ExchangeOrderCombiner); the id is the hash. */
    fun amount(): BigDecimal = amount
    fun txHash(): String? = getHash()
    fun to(): String = addressTo
    fun txId(): String? = getHash()
    fun priority(): LongTypeOps? = getMetadata()

    /** The receiver's address, as the send confirm's preview shows it (app.analytics.CallbackAdapter kind 12). */
    fun recipient(): String = addressTo

    /**
     * The network fee, in the coin of the wallet's network: a transfer that records no fee data has none; receipts that
     * hold it give theirs (EthereumTxReceipt).
     */
    open fun fee(): TransferFee = TransferFee(BigDecimal.ZERO, wallet.familyShortName ?: wallet.shortName)



}
