/*
 * Turns a list of unspent outputs into spendable transaction inputs for one account. It reads each
 * output's derivation path to find the highest receive index and the highest change index. It then
 * derives every address from index 0 up to those maxima, through the supplied addressForIndex
 * function and Chain.childAt, into a map from address to key. Each output whose address is in that
 * map gets a locking script built from its key's public key hash. The inputs come back ordered
 * from largest value to smallest.
 */
package app.addressbalance

import address.AddressType
import address.TxInput
import app.network.NetworkParams
import app.wallet.model2.Utxo
import bits.HexCodec
import blockexplorer.AddressChain
import blockexplorer.Chain
import keys.ECKey
import script.Script
import java.math.BigInteger

object AddressBalanceMapper {
    @JvmStatic
    fun buildEntries(
        rawResponse: List<Utxo>,
        btcAccount: Chain,
        netParams: NetworkParams,
        addressType: AddressType,
        addressForIndex: (AddressType, Chain, Int) -> String,
    ): List<TxInput> {
        val pathObjects: List<Utxo> = rawResponse.filter {
            it.path != null && it.txid != null && it.vout != null
        }
        val changeChain = btcAccount.child(AddressChain.CHANGE)
        val receiveChain = btcAccount.child(AddressChain.RECEIVE)
        val pathList = pathObjects.mapNotNull { utxo -> utxo.path?.split("/") }
        // A path such as m/84'/0'/0'/0/3 splits into six elements; paths of any other length add
        // nothing to the maxima, though their outputs are still matched by address below.
        val pathFiltered = pathList.filter { it.size == 6 }
        // The second-to-last path element is "0" for receive addresses; anything else is treated as change
        val pathChangeFiltered = pathFiltered.filter { it[it.size - 2] != "0" }
        val pathReceiveFiltered = pathFiltered.filter { it[it.size - 2] == "0" }
        // Receive paths ending in 3 and 1 give receiveMax 3, so indices 0 through 3 are derived;
        // with no paths of a kind the max is 0 and index 0 is still derived.
        val changeMax = pathChangeFiltered.maxOfOrNull { it.last().toInt() } ?: 0
        val receiveMax = pathReceiveFiltered.maxOfOrNull { it.last().toInt() } ?: 0
        val returnedList = mutableSetOf<TxInput>()
        val myAddresses = mutableMapOf<String, ECKey>()

        for (index in 0..receiveMax) {
            val address = addressForIndex(addressType, receiveChain, index)
            val childKey = Chain.childAt(receiveChain, index)
            val key = ECKey(netParams, childKey)
            myAddresses[address] = key
        }

        for (index in 0..changeMax) {
            val address = addressForIndex(addressType, changeChain, index)
            val childKey = Chain.childAt(changeChain, index)
            val key = ECKey(netParams, childKey)
            myAddresses[address] = key
        }

        pathObjects.forEach { utxo ->
            val mKey = myAddresses[utxo.address]
            // Outputs whose address was not derived above are dropped.
            if (mKey != null) {
                val hash = mKey.key.pubKeyHash
                val script = when (addressType) {
                    // OP_DUP OP_HASH160 <push 20> <hash> OP_EQUALVERIFY OP_CHECKSIG
                    AddressType.P2PKH -> {
                        val pushSize: Byte = 20
                        if (pushSize < 1 || pushSize > 75) {
                            throw IllegalArgumentException("Only one byte op size is supported.")
                        }
                        Script(byteArrayOf(118, -87, pushSize, *hash, -120, -84))
                    }
                    // OP_0 <push 20> <hash>
                    AddressType.P2WPKH -> Script(byteArrayOf(0, 20, *hash))
                }
                val hex = HexCodec.encode(script.toByteArray2())
                val value = BigInteger(utxo.value ?: "0")
                // A missing height becomes -1, and a missing value becomes zero.
                val height = BigInteger.valueOf(utxo.height?.toLong() ?: -1)

                returnedList.add(
                    TxInput(
                        utxo.txid!!,
                        utxo.vout!!,
                        hex,
                        value,
                        mKey,
                        height
                    )
                )
            }
        }
        // The arguments are swapped in compareValues so the largest value comes first.
        return returnedList.toList().sortedWith(Comparator { o1, o2 ->
            compareValues(o2.value, o1.value)
        })
    }
}
