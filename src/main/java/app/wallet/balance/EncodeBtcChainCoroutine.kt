package app.wallet.balance

import address.AddressType
import app.asset4.Asset
import app.wallet10.WalletAddressData.ChainsXpub
import app.keys.encodeKey
import app.network.AddressKind
import app.network.BitcoinParams

internal suspend fun encodeBtcChainCoroutine(
    dependencies: PostPublicKeysUseCase,
    chain: AddressType,
    walletProvider: Asset
): ChainsXpub {
    // The list order is primary then change, both encoded with BitcoinParams as XPUB for the given
    // address type.
    val primaryChain = dependencies.bitcoinGateway.fetchPrimaryChain(chain)
    val changeChain = dependencies.bitcoinGateway.fetchChangeChain(chain)
    val assetId = walletProvider.toCellBytes()
    return ChainsXpub(
        assetId, arrayOf(
            primaryChain.encodeKey(BitcoinParams, AddressKind.XPUB),
            changeChain.encodeKey(BitcoinParams, AddressKind.XPUB)
        ).toList()
    )
}
