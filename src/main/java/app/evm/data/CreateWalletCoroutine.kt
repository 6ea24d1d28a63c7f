/*
 * Builds an EVM wallet for the given coin id, stores it and returns it. It loads the coin info
 * through the gateway, turns it into an asset, and reads the address and the credential id. The
 * wallet starts with sorting 999 and a zero sync time, and is wrapped with the credential id and
 * inserted on IO.
 */
package app.evm.data

import app.coinrate.CoinUsdRateDaoContract
import app.data.storage.AppStorage
import app.database.dao.EvmWalletDao
import app.transaction3.EvmWallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateWalletCoroutine(
    private val gateway: EvmDataGateway,
    private val walletId: Long?
) {

    suspend operator fun invoke(): EvmWallet {
        // A null walletId fails with IllegalStateException before any loading.
        val assetId = checkNotNull(walletId)
        val coinInfo = gateway.loadCoinInfo(assetId).value!!
        val asset = AppStorage.toAsset(coinInfo)
        val address = gateway.getAddress()
        // The credential id is read before the wallet is built and goes into the stored record.
        val index = keySource().getIdCredential()

        // The asset must carry EVM details, or this throws NullPointerException before anything is
        // stored.
        val evm = asset.evm!!
        val wallet = EvmWallet(
            name = asset.name,
            shortName = asset.shortName,
            decimals = asset.decimals,
            lastSyncTime = 0L,
            sorting = 999,
            assetId = asset.identifier,
            address = address,
            lightIconUrl = asset.lightLogo.orEmpty(),
            darkIconUrl = asset.darkLogo.orEmpty(),
            chainId = evm.chainId,
            familyName = evm.familyName,
            familyFullName = evm.familyShortName,
            additionalIcons = evm.icons,
            assetAppearance = asset.appearance
        )
        val wrapped = gateway.toRecordModel(wallet, index)
        withContext(Dispatchers.IO) { tokenSource().insertWallet(wrapped) }
        // The caller gets the plain wallet, not the wrapped record.
        return wallet
    }

    private fun keySource(): CoinUsdRateDaoContract = gateway.keySource

    private fun tokenSource(): EvmWalletDao = gateway.tokenSource
}
