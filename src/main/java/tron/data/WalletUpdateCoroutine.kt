package tron.data

import mapper.LedgerMapper
import app.transactions2.TronWallet

/**
 * The signed-in credential's id is the record key, so the replaced wallet row is that credential's.
 */
suspend fun TronDataGateway.updateWallet(wallet: TronWallet) {
    val createByteQualifierWorker = credentialDao.getIdCredential()
    val currencyWorker = LedgerMapper.toRecord(wallet, createByteQualifierWorker)
    walletDao.replaceWallet(currencyWorker)
}
