/*
 * Request item that Gson serializes as "id" and "amount"; it has no getters.
 */
package coins.api

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class CoinAmount(
    id: String,
    amount: BigDecimal
) {
    @SerializedName("id")
    private val coinId : String = id

    @SerializedName("amount")
    private val amount : BigDecimal = amount

}
