/*
 * Gson fills these fields by reflection, since each is a val with a null default and the class has
 * no constructor parameters; value stays a string as in the JSON.
 */
package app.wallet.model2

import com.google.gson.annotations.SerializedName

class Utxo {
    @SerializedName("txid")
    val txid: String? = null

    @SerializedName("vout")
    val vout: Int? = null

    @SerializedName("value")
    val value: String? = null

    @SerializedName("height")
    val height: Int? = null

    @SerializedName("confirmations")
    val confirmations: Int? = null

    @SerializedName("address")
    val address: String? = null

    @SerializedName("path")
    val path: String? = null
}
