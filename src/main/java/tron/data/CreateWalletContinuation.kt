package tron.data

import app.asset4.Asset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.toRecord
import app.transactions2.TronWallet

/**
 * Returns an already stored wallet without inserting a new record, so walletType and request are
 * ignored in that case.
 */
suspend fun createWallet(gateway: TronDataGateway, request: Asset?, walletType: Int): TronWallet {
    val existing = gateway.loadWallet().value
    if (existing != null) return existing
    val owner = gateway.getAddress()
    // With no requested asset, falls back to the TRX coin. The !! throws if that lookup yields
    // null.
    val assetInfo = request ?: gateway.appStorage.toAsset(gateway.fetchTrxCoin().value!!)
    val tron = TronWallet(
        name = assetInfo.name,
        shortName = assetInfo.shortName,
        smartContract = assetInfo.identifier,
        logo = assetInfo.lightLogo ?: "",
        darkLogo = assetInfo.darkLogo ?: "",
        decimals = assetInfo.decimals,
        type = walletType,
        address = owner,
    )
    val newId = gateway.coinRateDao.nextWalletId().toInt()
    val walletDao = gateway.walletDao
    val account = toRecord(tron, newId)
    // Only the database insert is moved to the IO dispatcher.
    withContext(Dispatchers.IO) {
        walletDao.insert(account)
    }
    return tron
}
