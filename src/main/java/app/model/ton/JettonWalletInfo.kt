/*
 * Gson target for jetton wallet data; only balance is readable from outside, the other fields are
 * filled by Gson but never read here.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

class JettonWalletInfo {

    /**
     * Null when the response lacks the key.
     */
    @SerializedName("balance")
    var balance: BigInteger? = null
        private set

    @SerializedName("owner")
    private var owner: String? = null

    @SerializedName("jetton")
    private var jetton: String? = null

    @SerializedName("jetton_wallet_code")
    private var jettonWalletCode: String? = null

    @SerializedName("contract_type")
    private var contractType: String? = null
}
