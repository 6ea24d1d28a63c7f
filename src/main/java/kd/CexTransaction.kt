/*
 * One exchange transaction row filled in by Gson: the source and destination legs, provider, order
 * id, hashes, creation time, status and nested order metadata. Gson writes the private fields by
 * reflection, and the getters only read them.
 */
package kd

import com.google.gson.annotations.SerializedName

class CexTransaction {
    @SerializedName("from")
    private var from: CexTxInfoResponse? = null

    @SerializedName("to")
    private var to: CexTxInfoResponse? = null
    @SerializedName("provider")
    private var provider: String? = null

    @SerializedName("order_id")
    private var orderId: String? = null

    @SerializedName("hash")
    private var hash: String? = null

    @SerializedName("createdAt")
    private var createdAt: String? = null

    /**
     * Readable from outside but settable only inside the class, so outside code cannot change the
     * status Gson filled in.
     */
    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("hash_out")
    private var hashOut: String? = null

    @SerializedName("metaData")
    private var metaData: CexOrderMetadataResponse? = null

    fun getCreatedAt(): String? = createdAt
    fun getFrom(): CexTxInfoResponse? = from
    fun getHash(): String? = hash
    fun getHashOut(): String? = hashOut
    fun getMetaData(): CexOrderMetadataResponse? = metaData
    fun getOrderId(): String? = orderId
    fun getTo(): CexTxInfoResponse? = to

}
