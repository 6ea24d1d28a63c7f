/*
 * Gson request body sending a list of transaction strings under "txs".
 */
package ltc.model

import com.google.gson.annotations.SerializedName

data class LtcTransactionRequestModel(@SerializedName("txs") val txs: List<String>)
