/*
 * Parses a balance-update JSON payload, taken from the first element of the argument array, into a
 * BalanceUpdateModel. Only entries that have an asset id and an integer raw amount are kept.
 */
package app.coin

import app.model2.BalanceUpdateModel
import app.network.dto.BalanceUpdateResponse
import com.google.gson.Gson

class BalanceParser(private val gson: Gson) {

    fun parseBalances(data: Array<out Any>): BalanceUpdateModel {
        val dataStr = data.first().toString()

        val dto = gson.fromJson(dataStr, BalanceUpdateResponse::class.java)

        // A missing accountId throws IllegalStateException.
        return BalanceUpdateModel(
            accountId = checkNotNull(dto.accountId),
            balances = ArrayList(dto.balances.mapNotNull {
                val assetId = it.assetId ?: return@mapNotNull null
                val amount = try {
                    // Amounts such as "12.5" or "abc" give null, and their entries are dropped
                    // from the list.
                    it.amountRaw?.toBigIntegerOrNull() ?: return@mapNotNull null
                } catch (e: Exception) {
                    return@mapNotNull null
                }
                BalanceUpdateModel.Balance(
                    assetId = assetId,
                    amountRaw = amount
                )
            })
        )
    }
}
