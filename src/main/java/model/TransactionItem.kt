package model

import kotlinx.serialization.Serializable

/**
 * A Tron transaction as the proxy lists it: contractType 1 is a TRX transfer (fromAddress,
 * toAddress, value in sun), 2 a TRC-10 and 31 a TRC-20 call (tokenTransfers); fees in sun,
 * blockTime in seconds.
 */
@Serializable
data class TransactionItem(
    val txid: String? = null,
    val blockTime: Long? = null,
    val confirmations: Int? = null,
    val fees: String? = null,
    val value: String? = null,
    val fromAddress: String? = null,
    val toAddress: String? = null,
    val contractType: Int? = null,
    val tronTXReceipt: Receipt? = null,
    val tokenTransfers: List<TokenTransfer>? = null,
) {
    @Serializable
    data class Receipt(val energyUsage: Long? = null)

    /** token is the TRC-20 contract address (or the TRC-10 token id). */
    @Serializable
    data class TokenTransfer(val from: String? = null, val to: String? = null, val token: String? = null, val value: String? = null)
}
