/*
 * Turns the unspent outputs listed for the in and out addresses into signed-input candidates. It
 * rebuilds a key for each address index on both chains. It keeps only outputs whose script names
 * one of those addresses. Each kept output becomes a TxInput carrying its own key.
 */
package app.wallet.litecoin

import bits.HexCodec
import app.crypto.ScriptHash
import address.AddressType
import address.TxInput
import app.wallet.keys.Chain
import app.network.LitecoinParams
import keys.ECKey as AddressKey
import app.wallet2.AddressDerivation.deriveAddress as addressAt
import app.wallet.sync.DescendingDateComparator as TxInputComparator
import io.reactivex.rxjava3.functions.BiFunction

class InputOutputIndexMapper<T1, T2, R>(
    @JvmField val indexLists: LtcSyncByAddressees.Addresses,
    @JvmField val params: AddressType,
    @JvmField val syncer: LtcSyncByAddressees,
) : BiFunction<Chain, Chain, List<TxInput>> {

    override fun apply(first: Chain, second: Chain): List<TxInput> {
        val chainIn = first
        val chainOut = second

        // Keys of every derived address, looked up by address
        val allChecker = HashMap<String, AddressKey>()
        // Only the size of each address list is used here; index i of the list is paired with
        // child i of the chain, so the list must be in derivation order.
        for (index in 0 until indexLists.inAddresses.size) {
            val chainAt = Chain.childAt(chainIn, index)
            val key = addressAt(chainIn, params, index)
            allChecker[key] = AddressKey(LitecoinParams.INSTANCE, chainAt)
        }
        // Out keys go into the same map after the in keys, so if an out address equals an in
        // address, its out-chain key replaces the in-chain one.
        for (outIndex in 0 until indexLists.outAddresses.size) {
            val chainAt = Chain.childAt(chainOut, outIndex)
            val key = addressAt(chainOut, params, outIndex)
            allChecker[key] = AddressKey(LitecoinParams.INSTANCE, chainAt)
        }

        // toSet drops outputs that compare equal, so an output listed under both an in and an out
        // address is spent only once.
        val utxos = (indexLists.inAddresses + indexLists.outAddresses).flatMap { it.utxos }.toSet()

        // An output whose script matches no derived address gives null and is dropped, so an
        // address whose key was not rebuilt cannot produce an input.
        return utxos.mapNotNull { counter ->
            val addressKey = allChecker[counter.script]
            if (addressKey != null) {
                // Script bytes: 0x00, 0x14 (20), then the key bytes
                val pairKey = byteArrayOf(0, 20, *addressKey.key.pubKeyHash())
                // The script string is the reversed hash of the prefixed key bytes, hex-encoded;
                // it is computed from the key and not copied from the output.
                val script = HexCodec.encode(ScriptHash(pairKey).reversedBytes())
                val value = counter.value
                val hash = counter.hash
                val index = counter.n

                TxInput(hash, index, script, value, addressKey)
            } else {
                null
            }
        }.sortedWith(TxInputComparator<TxInput>())
    }
}
