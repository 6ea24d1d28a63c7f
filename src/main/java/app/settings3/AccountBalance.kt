/*
 * Gson response extending BaseResponse with nullable BigDecimal amounts under the JSON keys daily,
 * currentAmount and available; each stays null when its key is absent.
 */
package app.settings3

import network.BaseResponse

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class AccountBalance : BaseResponse() {

    @SerializedName("daily") private var dailyLimit: BigDecimal? = null
    @SerializedName("currentAmount") private var currentAmount: BigDecimal? = null
    @SerializedName("available") private var available: BigDecimal? = null

    fun getCurrentAmount(): BigDecimal? = currentAmount
}
