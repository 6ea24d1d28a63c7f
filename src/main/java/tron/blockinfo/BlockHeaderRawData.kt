/*
 * Raw block header fields; number is a BigInteger and needs a contextual serializer registered
 * with the Json instance that decodes it.
 */
package tron.blockinfo

import java.math.BigInteger
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BlockHeaderRawData(
  @Contextual val number: BigInteger,
  val txTrieRoot: String?,
  @SerialName("witness_address") val witnessAddress: String?,
  val parentHash: String?,
  val version: Int,
  val timestamp: Long?,
)
