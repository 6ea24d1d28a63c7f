/*
 * Feeds TransactionGroupMapper a Gson-parsed AddressGroupDto for address "a". It holds one
 * incoming and one outgoing transaction and one unspent output. The mapper is asked for groups for
 * "a" and "b", and the test checks how each history entry is shaped.
 */
package walletaddresses

import app.mapper.TransactionGroupMapper
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import tron.model.AddressGroupDto
import java.math.BigInteger

/** The Bitcoin addresses' history as TransactionGroupMapper groups it per local address. */
class TransactionGroupMapperTest {

    private val dto = Gson().fromJson(
        """{"set": {"balance": 700},
            "transactions": [
              {"block_id": 10, "hash": "in", "time": 5, "balance_change": 1000, "address": "a"},
              {"block_id": 11, "hash": "out", "time": 6, "balance_change": -300, "address": "a"}],
            "utxo": [{"block_id": 11, "transaction_hash": "out", "index": 1, "value": 700, "address": "a"}]}""",
        AddressGroupDto::class.java,
    )

    @Test
    fun incomingIsAnOutputOutgoingAnInputAndEveryLocalAddressGetsAnEntry() {
        // The groups come back in the order of the local addresses, and "b" has none of the data.
        val (a, b) = TransactionGroupMapper.toAddressGroups(dto, listOf("a", "b"))

        val (incoming, outgoing) = a.transactions
        assertEquals(BigInteger.valueOf(1000), incoming.outputs.single().value)
        assertTrue(incoming.inputs.isEmpty())
        // A time of 5 becomes 5000, so the mapper multiplies times by 1,000.
        assertEquals(5000L, incoming.time)
        // A balance_change of -300 becomes an input whose previous output is worth 300, with the
        // sign dropped.
        assertEquals(BigInteger.valueOf(300), outgoing.inputs.single().prevOut.value)
        assertTrue(outgoing.outputs.isEmpty())
        val unspent = a.unspentOutputs.single()
        // The DTO's index becomes n, and a listed unspent output is marked not spent.
        assertEquals(listOf("out", 1, BigInteger.valueOf(700), false), listOf(unspent.hash, unspent.n, unspent.value, unspent.isSpent))

        assertEquals("b", b.address)
        // An address with no transactions still gets its own, empty, group.
        assertTrue(b.transactions.isEmpty() && b.unspentOutputs.isEmpty())
    }
}
