/*
 * Saves one TransactionDetails as a single Transaction row and returns the same details object
 * unchanged.
 */
package app.gateway

import app.wallet.model5.Transaction
import app.shimmer.CollectionUtils.wrapSingleton
import wallet.bitcoin2.TransactionDetails

suspend fun fetchTransaction(bitcoinGateway: BitcoinTransactionGateway, tx: TransactionDetails): TransactionDetails {
    // The stored height comes from getIdCredential, not from any field of tx.
    val blockHeight = bitcoinGateway.credentialDao.getIdCredential()
    // The single record is wrapped in a one-element collection for the bulk insert.
    bitcoinGateway.bitcoinTransactionDao.insertTransactions(
		wrapSingleton(
			Transaction(
				id = tx.hash,
				height = blockHeight,
				addressType = tx.addressType.value,
				value = tx.value,
				timeMills = tx.time,
				addressFrom = tx.addressFrom,
				addressTo = tx.addressTo,
				fee = tx.fee,
				model = tx.rawModel,
				confirmations = tx.confirmations,
				type = tx.type.code,
				coinName = tx.walletId,
			)
		)
	)
    return tx
}
