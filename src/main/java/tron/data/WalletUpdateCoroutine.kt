package tron.data

import mapper.LedgerMapper
import app.transactions2.TronWallet

/**
 * The DAO count serves as the record key, so the replaced wallet row is the one at that key.
 */
suspend fun TronDataGateway.updateWallet(wallet: TronWallet) {
    val createByteQualifierWorker = coinUsdRateDao.count()
    val currencyWorker = LedgerMapper.toRecord(wallet, createByteQualifierWorker)
    walletDao.replaceWallet(currencyWorker)
}
