/*
 * Top-level block info reply; the blockID and block_header keys map onto Kotlin names.
 */
package tron.blockinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockInfoResponse(
  @SerialName("blockID") val blockId: String?,
  @SerialName("block_header") val blockHeader: BlockHeader?,
)
