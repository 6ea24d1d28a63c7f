/*
 * Decodes a hand-built explorer answer for a TRON address and checks that both frozen amounts come
 * through as Long values. Every other Details field is given as an explicit null.
 */
package unnamed

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The explorer's answer for a TRON address (AddressesResponse with its Details), as kotlinx serialization decodes it. */
class AddressesResponseTest {
    @Test
    fun anAccountWithFiveThousandCoinsFrozenDecodes() {
        // 5,000 TRX frozen for energy, in sun (10^6 a coin).
        val nulls = listOf("allowance", "bandwidthTotal", "bandwidthUsed", "countUnfreezeLeft", "energyTotal", "energyUsed",
            "isActive", "isElected", "isWitness", "lastWithdraw", "maxCanDelegateBandwidth", "maxCanDelegateEnergy", "rewards",
            "tronPower", "tronPowerUsed", "type", "voteList", "withdrawableBalance").joinToString("") { "\"$it\":null," }
        // Each null field ends with its own comma, so the two frozen fields can close the object
        // without a trailing comma.
        val details = "{$nulls\"frozenBalanceV2\":5000000000,\"frozenListV2\":[{\"amount\":5000000000,\"type\":\"ENERGY\"}]}"
        val answer = Json.decodeFromString(AddressesResponse.serializer(), "{\"address\":\"TXyz\",\"balance\":\"12000000\"," +
            "\"details\":$details,\"itemsOnPage\":null,\"nonTokenTxs\":null,\"page\":null,\"tokens\":null,\"totalPages\":null," +
            "\"transactions\":null,\"txs\":null}")
        // 5,000 × 10^6 = 5,000,000,000, which is above the Int maximum of 2,147,483,647, so both
        // values need a Long to decode intact.
        assertEquals(listOf(5000000000L, 5000000000L), listOf(answer.details!!.frozenBalanceV2, answer.details!!.frozenListV2!!.single().amount))
    }
}
