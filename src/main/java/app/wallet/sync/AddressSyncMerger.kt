/*
 * Turns a group of receive and change address histories into a UtxoInput. It derives keys for the
 * addresses of both chains, pairs each history item with the key of its address to make TxInput
 * values, sorts them, saves them through the gateway and sums their values into the total. It also
 * merges history entries that share an address string into one entry per address. The two chain
 * lookups use blockingGet, so apply blocks its calling thread until the gateway answers. The fee
 * is left at zero here.
 */
package app.wallet.sync

import address.TxInput
import app.network.BitcoinParams.INSTANCE as BitcoinParams
import app.wallet.sync.SyncDogeWalletUseCase.AddressGroup
import app.wallet.sync.SyncDogeWalletUseCase.UtxoInput
import derivation.KeyDerivation

import keychain.Chain
import wallet.doge.AddressHistory
import wallet.doge.ChainOptions
import java.math.BigInteger
import crypto.ECKey
import doge.gateway.getChangeChain
import doge.gateway.getMainChain
import doge.gateway.saveUtxos

class AddressSyncMerger(
    private val useCase: SyncDogeWalletUseCase, private val wallet: ChainOptions
) : io.reactivex.rxjava3.functions.Function<AddressGroup, UtxoInput> {
    override fun apply(addresses: AddressGroup): UtxoInput {
        // A set, so inputs that are equal under TxInput's equals are kept only once.
        val inAddressesSet = mutableSetOf<TxInput>()
        val addressKeyMap: MutableMap<String, ECKey> = mutableMapOf()

        val internal = useCase.dogeGateway.getMainChain(addressType = wallet.addressType)
            .blockingGet()
        val external = useCase.dogeGateway.getChangeChain(addressType = wallet.addressType)
            .blockingGet()
        // Keys for every known address of each chain plus the next one
        for (i in 0..addresses.inAddresses.size) {
            // The range 0..size is inclusive, so 3 receive addresses give indices 0 to 3, which is
            // 4 keys; a later index with the same address string overwrites the earlier map entry.
            val addr = KeyDerivation.deriveAddress(internal, i).address
            val key = Chain.keyAt(internal, i)
            addressKeyMap[addr] = ECKey(BitcoinParams, key)
        }
        // Change-list entries take their keys from the chain returned by getChangeChain, which is
        // held in the variable named external.
        for (i in 0..addresses.outAddresses.size) {
            val addr = KeyDerivation.deriveAddress(external, i).address
            val key = Chain.keyAt(external, i)
            addressKeyMap[addr] = ECKey(BitcoinParams, key)
        }
        // Items from both lists go into one set, so an item present in both lists (by TxItem
        // equality) becomes only one input.
        val allItems: MutableSet<AddressHistory.TxData.TxItem> = mutableSetOf()
        for (add2 in addresses.inAddresses) {
            allItems.addAll(add2.items)
        }
        for (add2 in addresses.outAddresses) {
            allItems.addAll(add2.items)
        }
        // Items whose address has no derived key are skipped. For example, an item paid to index 5
        // when only indices 0 to 3 were derived gives no input.
        for (addr in allItems) {
            if (addressKeyMap.containsKey(addr.address)) {
                addressKeyMap[addr.address]?.let {
                    TxInput(
                        addr.txHash, addr.i, addr.label, addr.value, it,
                        addr.blockHeight
                    )
                }?.let { inAddressesSet.add(it) }
            }
        }
        // The same sorted list is both saved and summed, so the stored UTXOs and the total always
        // match.
        val resultSort = inAddressesSet.sortedWith(SortComparator(0))
        useCase.dogeGateway.saveUtxos(resultSort, addressType = wallet.addressType)

        // The total is the sum of every input value: inputs of 5 and 7 give 12, and no inputs give
        // zero.
        var utxosSumTotal = BigInteger.ZERO
        resultSort.forEach { utxosSumTotal = utxosSumTotal.add(it.value) }

        // History entries of the same address from both chains are merged into one
        val inAddressesMap = hashMapOf<String, AddressHistory.TxData>()

        // The first TxData for an address is stored as the same object; later ones are appended to
        // its refs and items, so that object from the input group is changed in place.
        for (addr in addresses.inAddresses) {
            for (i in addr.txData) {
                if (inAddressesMap.containsKey(i.address)) {
                    inAddressesMap[i.address]!!.refs.addAll(i.refs)
                    inAddressesMap[i.address]!!.items.addAll(i.items)
                } else {
                    inAddressesMap[i.address] = i
                }
            }
        }
        // Change entries join the same map, so an address in both lists ends up with one combined
        // entry.
        for (addr in addresses.outAddresses) {
            for (i in addr.txData) {
                if (inAddressesMap.containsKey(i.address)) {
                    inAddressesMap[i.address]!!.refs.addAll(i.refs)
                    inAddressesMap[i.address]!!.items.addAll(i.items)
                } else {
                    inAddressesMap[i.address] = i
                }
            }
        }
        // Values come from a HashMap, so the list does not keep the order of the input lists.
        val addressHistory = inAddressesMap.values.toList()
        // TotalFeeSetter can replace this zero fee on the returned object.
        return UtxoInput(
            addresses = addresses,
            unspent = addressHistory,
            fee = BigInteger.ZERO,
            total = utxosSumTotal
        )
    }

}
