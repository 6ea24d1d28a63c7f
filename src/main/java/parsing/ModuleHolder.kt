package parsing

import address.BtcLikeRawTx
import com.google.gson.Gson

/**
 * Text form of a stored raw transaction (the `raw` column of the Bitcoin-family transaction
 * tables): the JSON of [BtcLikeRawTx], its hex and the outputs it spends.
 */
object ModuleHolder {
    private val gson = Gson()

    @JvmStatic
    fun parseRawTx(raw: String): BtcLikeRawTx = gson.fromJson(raw, BtcLikeRawTx::class.java)

    @JvmStatic
    fun rawTxToString(rawTx: BtcLikeRawTx): String = gson.toJson(rawTx)
}
