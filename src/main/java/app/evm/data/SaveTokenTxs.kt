package app.evm.data

import app.transaction3.Erc20TokenTransaction
import app.wallet.model.TransactionDetails
import kotlinx.coroutines.rx3.await
import java.util.Locale

internal suspend fun EvmDataGateway.saveTokenTransactions(
    portfolio: List<Erc20TokenTransaction>,
    chainId: Long?
) {
    val coinId = keySource.getIdCredential()
    // Token addresses are lowercased with Locale.ENGLISH. Matching then ignores case and does not
    // depend on the device locale.
    val mapPortfolio = portfolio.map { tx ->
        // The row's names are scrambled; in column order: hash, id_credential, contract, value, decimals, coin name,
        // date, from, to, fee, raw, confirmations, type, icons, wallet id, token asset id, chain id.
        TransactionDetails(
            tx.hash,
            coinId,
            tx.contractAddress.lowercase(Locale.ENGLISH),
            tx.value,
            tx.decimals,
            tx.coinShortName,
            tx.date,
            tx.addressFrom,
            tx.addressTo,
            tx.fee,
            tx.rawTx,
            tx.confirmations,
            tx.type.code,
            tx.lightIconUrl,
            tx.darkIconUrl,
            tx.walletId,
            tx.assetId,
            chainId ?: tx.chainId
        )
    }
    tokenTransactionDao.insertTokenTransactions(ArrayList(mapPortfolio)).await()
}
