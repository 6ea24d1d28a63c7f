/*
 * Represents one signed Ethereum send: its addresses, amounts, signed raw transaction, gas
 * settings, nonce, call data and contract address. These are passed up to Transaction and also
 * kept here for the overrides. The hash starts empty through the short constructor and is filled
 * later, either in place through hash6 or by copying with withHash. Short-named properties and two
 * extension properties expose the same fields under other names.
 */
package app.transaction3

import app.transfer.ExchangeMetadata
import app.transfer.Transaction
import app.transfer.TransferFee
import app.wallet10.Wallet
import app.meta.LongTypeOps
import java.math.BigDecimal
import java.math.BigInteger

/**
 * priorityFeePerGas and estimatedBaseFee are null for legacy receipts. fee() uses only gasLimit
 * and gasPrice: with 21000 gas at 20000000000 wei per gas it gives 420000000000000 wei. At scale
 * 18 that is 0.00042 of the coin named by familyShortName or, when that is null, by shortName.
 */
class EthereumTxReceipt(
        val addressFrom: String,
        val addressTo: String,
        private var hash: String,
        private val amount: BigDecimal,
        val usdAmount: BigDecimal,
        val rawTx: String,
        private val wallet: Wallet,
        val gasLimit: BigInteger,
        val gasPrice: BigInteger,
        val priorityFeePerGas: BigInteger?,
        val estimatedBaseFee: BigInteger?,
        val nonce: Long,
        val ethValue: String,
        val data: String,
        val contractAddress: String,
        private var metadata: LongTypeOps?
) : Transaction(addressFrom, addressTo, hash, amount, usdAmount, rawTx, wallet, metadata) {

    // Receipt without a hash and without EIP-1559 fee data
    constructor(
            addressFrom: String,
            addressTo: String,
            amount: BigDecimal,
            usdDecimal: BigDecimal,
            rawTx: String,
            wallet: Wallet,
            gasLimit: BigInteger,
            gasPrice: BigInteger,
            nonce: Long,
            ethValue: String,
            data: String,
            contractAddress: String,
            metadata: LongTypeOps? = null
    ) : this(addressFrom,
            addressTo,
            "",
            amount,
            usdDecimal,
            rawTx,
            wallet,
            gasLimit,
            gasPrice,
            priorityFeePerGas = null,
            estimatedBaseFee = null,
            nonce,
            ethValue,
            data,
            contractAddress,
            metadata)

    override fun getFrom(): String {
        return addressFrom
    }

    override fun getTo(): String {
        return addressTo
    }

    override fun getAmount(): BigDecimal {
        return amount
    }

    /**
     * Returns this class's own hash field, so it reflects any later change made through hash6.
     */
    override fun getHash(): String {
        return hash
    }

    /** The hash, set in place once the transaction is broadcast (ReceiptHashSetter). */
    var hash6: String
        get() = hash
        set(value) {
            // Writing the hash changes equals and hashCode, so a receipt must not be changed this
            // way while it sits in a HashSet or serves as a HashMap key, or lookups will miss it.
            hash = value
        }

    /** The wallet the transfer is sent from, under the name app.gateway.TokenTransferRequestFactory reads it. */
    val asset: Wallet get() = wallet

    /** The receiving address (addressTo), as TokenTransferRequestFactory reads it. */
    val recipient: String get() = addressTo

    /** The sending address (addressFrom), as TokenTransferRequestFactory reads it. */
    val sender: String get() = addressFrom

    /** The signed raw transaction (rawTx), as TokenTransferRequestFactory reads it. */
    val signedTransaction: String get() = rawTx

    /** The native value sent (ethValue), as TokenTransferRequestFactory reads it. */
    val value: String get() = ethValue

    /** The send's metadata (exchange, replace ...), as TokenTransferRequestFactory reads it for the fee level. */
    val priority: LongTypeOps? get() = metadata

    /** The most the network may charge: gas limit times gas price (in wei, 18 decimals), in the network's coin. */
    override fun fee(): TransferFee = TransferFee(BigDecimal(gasLimit.multiply(gasPrice), 18), wallet.familyShortName ?: wallet.shortName)

    /**
     * Returns the stored metadata, which setMetadata may have replaced after construction.
     */
    override fun getMetadata(): LongTypeOps? {
        return metadata
    }

    override fun getWallet(): Wallet {
        return wallet
    }

    /**
     * Stores an ExchangeMetadata in the LongTypeOps? field, so ExchangeMetadata must be a
     * LongTypeOps type; null clears it. Like the hash, this changes equality and hashing.
     */
    override fun setMetadata(metadata: ExchangeMetadata?) {
        this.metadata = metadata
    }

    /**
     * Compares every constructor field, hash and metadata included, so the same send before and
     * after its hash is set is not equal. BigDecimal equality counts scale: amount 1.0 and 1.00
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EthereumTxReceipt) return false

        if (addressFrom != other.addressFrom) return false
        if (addressTo != other.addressTo) return false
        if (hash != other.hash) return false
        if (amount != other.amount) return false
        if (usdAmount != other.usdAmount) return false
        if (rawTx != other.rawTx) return false
        if (wallet != other.wallet) return false
        if (gasLimit != other.gasLimit) return false
        if (gasPrice != other.gasPrice) return false
        if (priorityFeePerGas != other.priorityFeePerGas) return false
        if (estimatedBaseFee != other.estimatedBaseFee) return false
        if (nonce != other.nonce) return false
        if (ethValue != other.ethValue) return false
        if (data != other.data) return false
        if (contractAddress != other.contractAddress) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Mixes the same sixteen fields in the same order with factor 31, so equal receipts hash
     * alike; each null nullable field adds 0.
     */
    override fun hashCode(): Int {
        var result = addressFrom.hashCode()
        result = 31 * result + addressTo.hashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + usdAmount.hashCode()
        result = 31 * result + rawTx.hashCode()
        result = 31 * result + wallet.hashCode()
        result = 31 * result + gasLimit.hashCode()
        result = 31 * result + gasPrice.hashCode()
        result = 31 * result + (priorityFeePerGas?.hashCode() ?: 0)
        result = 31 * result + (estimatedBaseFee?.hashCode() ?: 0)
        result = 31 * result + nonce.hashCode()
        result = 31 * result + ethValue.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + contractAddress.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes the full rawTx and data, so the output grows with the size of the transaction.
     */
    override fun toString(): String {
        return "EthereumTxReceipt(addressFrom=$addressFrom, addressTo=$addressTo, hash=$hash, amount=$amount, usdAmount=$usdAmount, rawTx=$rawTx, wallet=$wallet, gasLimit=$gasLimit, gasPrice=$gasPrice, priorityFeePerGas=$priorityFeePerGas, estimatedBaseFee=$estimatedBaseFee, nonce=$nonce, ethValue=$ethValue, data=$data, contractAddress=$contractAddress, metadata=$metadata)"
    }

    companion object {
        // Copies the receipt with a new transaction hash
        @JvmStatic
        fun withHash(receipt: EthereumTxReceipt, hash: String): EthereumTxReceipt {
            // Builds a fresh receipt with every field copied except the hash, leaving the source
            // unchanged, unlike hash6. Wallet, metadata and the other objects are the same
            // instances, not copies. The companion can read the private fields amount, wallet and
            // metadata.
            return EthereumTxReceipt(
                    addressFrom = receipt.addressFrom,
                    addressTo = receipt.addressTo,
                    hash = hash,
                    amount = receipt.amount,
                    usdAmount = receipt.usdAmount,
                    rawTx = receipt.rawTx,
                    wallet = receipt.wallet,
                    gasLimit = receipt.gasLimit,
                    gasPrice = receipt.gasPrice,
                    priorityFeePerGas = receipt.priorityFeePerGas,
                    estimatedBaseFee = receipt.estimatedBaseFee,
                    nonce = receipt.nonce,
                    ethValue = receipt.ethValue,
                    data = receipt.data,
                    contractAddress = receipt.contractAddress,
                    metadata = receipt.metadata
            )
        }
    }
}

/** The transaction hash (getHash()), under the property name app.gateway.TokenTransferRequestFactory reads. */
val EthereumTxReceipt.hash: String get() = getHash()

/** The amount sent (getAmount()), under the property name app.gateway.TokenTransferRequestFactory reads. */
val EthereumTxReceipt.amount: BigDecimal get() = getAmount()
