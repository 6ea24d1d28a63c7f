package app.model.ton

import com.google.gson.annotations.SerializedName

data class BlockId(
    @SerializedName("@type")
    val type: String?,
    @SerializedName("workchain")
    val workchain: Int?,
    @SerializedName("shard")
    val shard: String?,
    @SerializedName("seqno")
    val seqno: Int?,
    @SerializedName("root_hash")
    val rootHash: String?,
    @SerializedName("file_hash")
    val fileHash: String?,
)
