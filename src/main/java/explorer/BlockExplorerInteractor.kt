package explorer

import app.asset4.AssetCategory
import app.wallet10.Wallet
import blockexplorer.BlockExplorerApi
import kotlinx.coroutines.rx3.await
import usecase.GetReceiveAddressUseCase

/**
 * A wallet's page in its network's explorer, as the wallet details' explorer row opens it: a token's receive address on the
 * token's network, from the backend's explorer links. A coin wallet has none.
 */
class BlockExplorerInteractor(private val api: BlockExplorerApi, private val receiveAddress: GetReceiveAddressUseCase) {

    suspend fun getBlockExplorerUrl(wallet: Wallet): String? {
        if (wallet.category == AssetCategory.WALLET) return null
        val address = receiveAddress(wallet).await()
        return api.fetchToken(wallet.assetId, address).await().url
    }
}
