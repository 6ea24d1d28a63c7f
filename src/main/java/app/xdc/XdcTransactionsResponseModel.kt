/*
 * Gson model of one transaction record: id, block, sender and receiver, value, gas figures and
 * input, mostly as strings, with nonce, transactionIndex and timestamp held as numbers.
 */
package app.xdc

import com.google.gson.annotations.SerializedName

/**
 * Every field but id is nullable and defaults to null. The JSON key _id maps to id, and the key
 * timestamp maps to timeStamp.
 */
data class XdcTransactionsResponseModel(
    @SerializedName("_id")
    var id: String,

    @SerializedName("blockHash")
    var blockHash: String? = null,

    @SerializedName("blockNumber")
    var blockNumber: String? = null,

    @SerializedName("from")
    var from: String? = null,

    @SerializedName("hash")
    var hash: String? = null,

    @SerializedName("value")
    var value: String? = null,

    @SerializedName("nonce")
    var nonce: Long? = null,

    @SerializedName("r")
    var r: String? = null,

    @SerializedName("s")
    var s: String? = null,

    @SerializedName("v")
    var v: String? = null,

    @SerializedName("gas")
    var gas: String? = null,

    @SerializedName("gasUsed")
    var gasUsed: String? = null,

    @SerializedName("gasPrice")
    var gasPrice: String? = null,

    @SerializedName("input")
    var input: String? = null,

    @SerializedName("transactionIndex")
    var transactionIndex: Long? = null,

    @SerializedName("timestamp")
    var timeStamp: Long? = null,

    @SerializedName("to")
    var to: String? = null
)
