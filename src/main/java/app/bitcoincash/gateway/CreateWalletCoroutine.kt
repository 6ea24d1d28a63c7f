/*
 * Creates a BCH wallet record from the first "bch" coin asset and the given sorting value and
 * address type. It stores the record through the wallet DAO on the IO dispatcher and returns the
 * wallet with the asset's logo URLs filled in.
 */
package app.bitcoincash.gateway

import address.AddressType
import app.bch.BchWallet
import bitcoincash.mapper.convert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class CreateWalletCoroutine(
    private val walletId: Int,
    private val gateway: BitcoinCashDataGateway,
    private val addressType: AddressType?
) {
    suspend fun execute(): BchWallet {
        // Throws IllegalArgumentException when no address type was given.
        val type = requireNotNull(addressType)
        // Takes only the first emission and its first asset; an empty list throws
        // NoSuchElementException.
        val info = gateway.assetDao.observeAll(
            "bch",
            "coin"
        ).first().first()
        val count = gateway.credentialDao.getIdCredential()
        val walletCreateReq = BchWallet(
            sorting = walletId,
            assetId = info.id,
            addressType = type
        )
        val entity = walletCreateReq.convert(count)
        val walletDao = gateway.bchWalletDao
        withContext(Dispatchers.IO) {
            walletDao.replaceWallet(entity)
        }
        return walletCreateReq.copy(
            lightIconUrl = info.lightLogo.orEmpty(),
            darkIconUrl = info.darkLogo.orEmpty(),
            assetId = info.id
        )
    }
}
