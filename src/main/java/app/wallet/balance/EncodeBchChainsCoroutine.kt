/*
 * Builds a ChainsXpub for an asset from the Bitcoin Cash gateway's primary and change chains, each
 * serialized as an xpub with Bitcoin Cash parameters.
 */
package app.wallet.balance

import app.asset4.Asset
import app.wallet10.WalletAddressData.ChainsXpub
import encoding.TxSerializer
import app.network.AddressKind
import app.network.BitcoinCashParams

internal suspend fun encodeBchChainsCoroutine(
    dependencies: GatewayBundle,
    walletProvider: Asset
): ChainsXpub {
    val primaryChain = dependencies.bchGateway.fetchPrimaryChain()
    val changeChain = dependencies.bchGateway.fetchChangeChain()
    val assetId = walletProvider.toCellBytes()
    // The list holds the primary chain first and the change chain second, and the two fetches run
    // one after another in that order.
    return ChainsXpub(
        assetId, arrayOf(
            TxSerializer.serialize(primaryChain, BitcoinCashParams.INSTANCE, AddressKind.XPUB),
            TxSerializer.serialize(changeChain, BitcoinCashParams.INSTANCE, AddressKind.XPUB)
        ).toList()
    )
}
