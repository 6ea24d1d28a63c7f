/*
 * Builds a ChainsXpub for an asset from the Bitcoin gateway's receive and change chains for one
 * address type, each serialized as an xpub with Bitcoin parameters.
 */
package app.wallet.balance

import address.AddressType
import app.asset4.Asset
import app.wallet10.WalletAddressData.ChainsXpub
import encoding.TxSerializer
import app.network.AddressKind
import app.network.BitcoinParams

internal suspend fun encodeBtcChainCoroutine(
    dependencies: GatewayBundle,
    chain: AddressType,
    walletProvider: Asset
): ChainsXpub {
    val primaryChain = dependencies.bitcoinGateway.fetchReceiveChain(chain)
    val changeChain = dependencies.bitcoinGateway.fetchChangeChain(chain)
    val assetId = walletProvider.toCellBytes()
    // The receive chain comes first in the list and the change chain second.
    return ChainsXpub(
        assetId, arrayOf(
            TxSerializer.serialize(primaryChain, BitcoinParams.INSTANCE, AddressKind.XPUB),
            TxSerializer.serialize(changeChain, BitcoinParams.INSTANCE, AddressKind.XPUB)
        ).toList()
    )
}
