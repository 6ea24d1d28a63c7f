package explorer

import app.api3.TokenRepository
import app.asset4.AssetCategory
import app.wallet10.Wallet
import common.Optional
import kotlinx.coroutines.rx3.await
import usecase.GetReceiveAddressUseCase

/**
 * A wallet's page in its network's explorer, as the wallet details' explorer row opens it: a token's receive address on the
 * token's network, from the backend's explorer links (the first commit's gateway, app.gateway.AssetDetailsGateway). A coin
 * wallet has none.
 */
class BlockExplorerInteractor(private val gateway: TokenRepository, private val receiveAddress: GetReceiveAddressUseCase) {

    suspend fun getBlockExplorerUrl(wallet: Wallet): String? {
        if (wallet.category == AssetCategory.WALLET) return null
        val address = receiveAddress(wallet).await()
        return (gateway.fetchTokenBalance(wallet.assetId, address).await() as Optional<*>).value as String?
    }
}
