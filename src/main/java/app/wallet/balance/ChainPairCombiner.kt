/*
 * Combines two Chain values into one ChainsXpub. Each chain is serialized with Litecoin parameters
 * and the ZPUB address kind, and the pair is tagged with the Asset's toCellBytes result.
 */
package app.wallet.balance

import app.asset4.Asset
import app.network.AddressKind
import app.network.LitecoinParams
import app.wallet10.WalletAddressData.ChainsXpub
import hdwallet.Chain
import io.reactivex.rxjava3.functions.BiFunction
import xpub.TxSerializer

class ChainPairCombiner(
    private val addressProvider: Asset
) : BiFunction<Chain, Chain, ChainsXpub> {

    override fun apply(inChain: Chain, outChain: Chain): ChainsXpub {
        val walletId = addressProvider.toCellBytes()
        // The order matters: the first argument's serialization is always the first list entry,
        // and the second argument's is the second.
        val entries = listOf(
            TxSerializer.serialize(inChain, LitecoinParams.INSTANCE, AddressKind.ZPUB),
            TxSerializer.serialize(outChain, LitecoinParams.INSTANCE, AddressKind.ZPUB)
        )
        return ChainsXpub(walletId, entries)
    }
}
