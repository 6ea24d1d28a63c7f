package app.litecoin.data

import app.asset4.Asset
import app.bitcoin.LtcWallet
import app.litecoin.mapper.LtcWalletEntityMapper
import address.AddressType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Create a new wallet entry in the database
 *
 * @param index Account index
 * @param assetLtc Asset representing LTC
 * @return Newly created wallet
 */
suspend fun LtcDataGateway.createWallet(index: Int, assetLtc: Asset?): LtcWallet {
    val addrType = AddressType.P2WPKH
    // assetLtc must be non-null; a null asset throws NullPointerException before the wallet row is
    // built or stored.
    val wallet = LtcWallet(
        sorting = index,
        assetId = assetLtc!!.identifier,
        addressType = addrType
    )
    val uid = credentialDao.getIdCredential()
    val entity = LtcWalletEntityMapper.toEntity(uid, wallet)
    // The database insert runs on Dispatchers.IO.
    withContext(Dispatchers.IO) {
        walletDao.insert(entity)
    }
    return wallet.copy()
}
