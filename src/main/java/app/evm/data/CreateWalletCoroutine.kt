package app.evm.data

import app.coinrate.CoinUsdRateDaoContract
import app.data.storage.AppStorage
import app.database.dao.EvmWalletDao
import app.mapping.ModelFactory
import app.transaction3.EvmWallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateWalletCoroutine(
    private val gateway: EvmDataGateway,
    private val walletId: Long?
) {

    suspend operator fun invoke(): EvmWallet {
        // Throws IllegalStateException when no id was given. The id serves as the coin lookup key.
        val assetId = checkNotNull(walletId)
        // Throws if no coin info is stored for this id.
        val coinInfo = gateway.loadCoinInfo(assetId).value!!
        val asset = AppStorage.toAsset(coinInfo)
        val address = gateway.getPublicAddress()
        // Index is reserved before the wallet is built and goes into the stored record.
        val index = keySource().nextIndex()

        val evm = asset.evm!!
        val wallet = EvmWallet(
            name = asset.name,
            networkName = asset.shortName,
            decimals = asset.decimals,
            balance = 0L,
            id = 999,
            assetId = asset.identifier,
            address = address,
            lightLogo = asset.lightLogo.orEmpty(),
            darkLogo = asset.darkLogo.orEmpty(),
            chainId = evm.chainId,
            chainName = evm.familyName,
            blockchainName = evm.familyShortName,
            networkLogo = evm.logos,
            appearance = asset.appearance
        )
        val wrapped = ModelFactory.toRecordModel(wallet, index)
        // The unwrapped wallet is returned, not the inserted record.
        withContext(Dispatchers.IO) { tokenSource().insertSuspend(wrapped) }
        return wallet
    }

    private fun keySource(): CoinUsdRateDaoContract = gateway.keySource

    private fun tokenSource(): EvmWalletDao = gateway.tokenSource
}
