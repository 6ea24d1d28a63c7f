/*
 * Header of a block from a Tron node's JSON; both fields may be null.
 */
package tron.blockinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockHeader(
  @SerialName("witness_signature") val witnessSignature: String?,
  @SerialName("raw_data") val rawData: BlockHeaderRawData?,
)
