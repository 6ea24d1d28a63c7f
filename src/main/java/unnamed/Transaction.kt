/*
 * Serializable transaction record holding block position, fees, addresses and nested token
 * transfers, each field nullable.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two fields read snake_case JSON keys via SerialName, and ScriptType needs its own serializer for
 * tronTXReceipt to decode.
 */
@Serializable
data class Transaction(
        val blockHash: String?,
        val blockHeight: Long?,
        val blockTime: Long?,
        val confirmations: Long?,
        @SerialName("contract_name")
        val contractName: String?,
        @SerialName("contract_type")
        val contractType: Int?,
        val fees: String?,
        val fromAddress: String?,
        val toAddress: String?,
        val tokenTransfers: List<TokenTransfer>?,
        val tronTXReceipt: ScriptType?,
        val txid: String?,
        val value: String?
)
