package app.wallet.balance

import app.asset4.Asset
import app.wallet10.WalletAddressData.ChainsXpub
import app.keys.encodeKey
import app.network.AddressKind
import app.network.BitcoinCashParams

internal suspend fun encodeBchChainsCoroutine(
    dependencies: PostPublicKeysUseCase,
    walletProvider: Asset
): ChainsXpub {
    // The primary chain must come first and the change chain second, since the encoded list keeps
    // that order.
    val primaryChain = dependencies.bchGateway.fetchPrimaryChain()
    val changeChain = dependencies.bchGateway.fetchChangeChain()
    val assetId = walletProvider.toCellBytes()
    return ChainsXpub(
        assetId, arrayOf(
            primaryChain.encodeKey(BitcoinCashParams, AddressKind.XPUB),
            changeChain.encodeKey(BitcoinCashParams, AddressKind.XPUB)
        ).toList()
    )
}
