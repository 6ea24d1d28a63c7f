package app.bitcoincash.gateway

import address.AddressType
import app.bch.BchWallet
import bitcoincash.mapper.convert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateWalletCoroutine(
    private val walletId: Int,
    private val gateway: BitcoinCashDataGateway,
    private val addressType: AddressType?
) {
    suspend fun execute(): BchWallet {
        // A null addressType throws IllegalArgumentException before anything is read or written.
        val type = requireNotNull(addressType)
        val info = gateway.keyStore.getByKeys(
            null,
            "bch",
            "coin"
        ).first()
        // The count is read before the insert, so convert gets the count without this wallet.
        val count = gateway.walletStore.getWalletCount()
        val walletCreateReq = BchWallet(
            walletId = walletId,
            assetId = info.assetId,
            addressType = type
        )
        val entity = walletCreateReq.convert(count)
        val walletDao = gateway.walletDao
        // The insert runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            walletDao.insertWallet(entity)
        }
        // Icon URLs are added only to the returned copy, with null becoming an empty string.
        return walletCreateReq.copy(
            lightIconUrl = info.lightIconUrl.orEmpty(),
            darkIconUrl = info.darkIconUrl.orEmpty(),
            assetId = info.assetId
        )
    }
}
