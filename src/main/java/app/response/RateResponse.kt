package app.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import response.BaseResponse

/** A backend answer holding one rate, or the error that replaced it (app.gateway.RateExtractor reads it). */
class RateResponse : BaseResponse() {

    @SerializedName("rate")
    val rate: BigDecimal? = null
}
