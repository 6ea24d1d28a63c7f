/*
 * Immutable record of one wallet transaction, built from twelve explicit values, from a
 * no-argument constructor of placeholders, or through a companion invoke whose parameter names
 * differ from the property names but keep the same order. All properties are vals set exactly once
 * in the twelve-argument constructor.
 */
package app.wallet.model5

import address.BtcLikeRawTx
import java.math.BigInteger

class Transaction {

    /**
     * Placeholder instance: empty strings, zero numbers and amounts, and a null rawTx.
     */
    constructor() : this(
        "",
        0,
        "",
        BigInteger.ZERO,
        0L,
        "",
        "",
        BigInteger.ZERO,
        null,
        BigInteger.ZERO,
        0,
        ""
    )

    /**
     * rawTx is the only nullable value; every other property needs a real value.
     */
    constructor(
        transactionHash: String,
        chainId: Int,
        addressType: String,
        value: BigInteger,
        dt: Long,
        addressFrom: String,
        addressTo: String,
        fee: BigInteger,
        rawTx: BtcLikeRawTx?,
        confirmations: BigInteger,
        sequence: Int,
        walletId: String
    ) {
        this.transactionHash = transactionHash
        this.chainId = chainId
        this.addressType = addressType
        this.value = value
        this.dt = dt
        this.addressFrom = addressFrom
        this.addressTo = addressTo
        this.fee = fee
        this.rawTx = rawTx
        this.confirmations = confirmations
        this.sequence = sequence
        this.walletId = walletId
    }

    val transactionHash: String
    val chainId: Int
    val addressType: String
    val value: BigInteger
    val dt: Long
    val addressFrom: String
    val addressTo: String
    val fee: BigInteger
    val rawTx: BtcLikeRawTx?
    val confirmations: BigInteger
    val sequence: Int
    val walletId: String

    /**
     * Arguments are passed by position, so id becomes transactionHash, height becomes chainId,
     * timeMills becomes dt, model becomes rawTx, type becomes sequence and coinName becomes
     * walletId.
     */
    companion object {
        /**
         * The row under the names app.gateway.fetchTransaction builds it by (same order as the constructor:
         * id = transaction_hash, height = id_credential, timeMills = date, model = raw, type = tx_type,
         * coinName = wallet_id, as wallet.dao.InsertAdapter writes the columns).
         */
        operator fun invoke(
            id: String,
            height: Int,
            addressType: String,
            value: BigInteger,
            timeMills: Long,
            addressFrom: String,
            addressTo: String,
            fee: BigInteger,
            model: BtcLikeRawTx?,
            confirmations: BigInteger,
            type: Int,
            coinName: String,
        ): Transaction =
            Transaction(id, height, addressType, value, timeMills, addressFrom, addressTo, fee, model, confirmations, type, coinName)
    }
}
