/*
 * Combines two chains into a ChainsXpub. Each chain is serialized with AltCoinParams.INSTANCE as
 * an XPUB, and both strings are paired with the asset's toCellBytes() tag.
 */
package app.wallet.balance

import app.asset4.Asset
import chain.Chain
import encoding.TxSerializer
import io.reactivex.rxjava3.functions.BiFunction
import app.network.AddressKind
import app.network.AltCoinParams
import app.wallet10.WalletAddressData.ChainsXpub

class XpubChainsMapper(
    private val walletProvider: Asset,
) : BiFunction<Chain, Chain, ChainsXpub> {
    override fun apply(inChain: Chain, outChain: Chain): ChainsXpub {
        val toCellBytes = walletProvider.toCellBytes()
        // Index 0 holds the inChain serialization and index 1 the outChain's, following the
        // BiFunction's argument order.
        val bech32Key = listOf(
            TxSerializer.serialize(inChain, AltCoinParams.INSTANCE, AddressKind.XPUB),
            TxSerializer.serialize(outChain, AltCoinParams.INSTANCE, AddressKind.XPUB),
        )
        val xx = ChainsXpub(toCellBytes, bech32Key)
        return xx
    }
}
