package app.model.ton

import com.google.gson.annotations.SerializedName

/**
 * Holds only the position fields of a block, without its hashes.
 */
data class BlockRef(
    @SerializedName("workchain")
    val workchain: Int?,
    @SerializedName("shard")
    val shard: String?,
    @SerializedName("seqno")
    val seqno: Int?,
)
