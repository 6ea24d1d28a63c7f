/*
 * Returns the TRON wallet the gateway already holds, or builds one from the requested asset (or
 * the stored coin) and the gateway's own address. It then upserts that wallet's record, keyed by
 * the credential id, on the IO dispatcher.
 */
package tron.data

import app.asset4.Asset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.LedgerMapper.toRecord
import app.transactions2.TronWallet

suspend fun createWallet(gateway: TronDataGateway, request: Asset?, walletType: Int): TronWallet {
    val existing = gateway.getWallet().value
    if (existing != null) return existing
    val owner = gateway.getAddress()
    // With no requested asset, falls back to the stored TRX coin; storedAsset() throws while none is
    // stored.
    val assetInfo = request ?: gateway.dbAssetMapper.toAsset(gateway.quotes.storedAsset())
    // walletType is stored as the wallet's sorting value, and a missing light or dark logo becomes
    // an empty string.
    val tron = TronWallet(
        name = assetInfo.name,
        shortName = assetInfo.shortName,
        assetId = assetInfo.identifier,
        lightIconUrl = assetInfo.lightLogo ?: "",
        darkIconUrl = assetInfo.darkLogo ?: "",
        decimals = assetInfo.decimals,
        sorting = walletType,
        address = owner,
    )
    val newId = gateway.credentialDao.getIdCredential()
    val walletDao = gateway.walletDao
    val account = toRecord(tron, newId)
    withContext(Dispatchers.IO) {
        walletDao.upsertWallet(account)
    }
    return tron
}
