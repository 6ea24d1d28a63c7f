package app.evm.data

import app.transaction3.Erc20TokenTransaction
import app.wallet.model.TransactionDetails
import java.util.Locale

internal suspend fun EvmDataGateway.saveTokenTransactions(
    portfolio: List<Erc20TokenTransaction>,
    chainId: Long?
) {
    val coinId = keySource.currentWalletId()
    // Token addresses are lowercased with Locale.ENGLISH. Matching then ignores case and does not
    // depend on the device locale.
    val mapPortfolio = portfolio.map { tx ->
        TransactionDetails(
            hash = tx.hash,
            chainId = coinId,
            tokenAddress = tx.tokenAddress.lowercase(Locale.ENGLISH),
            value = tx.value,
            decimals = tx.decimals,
            tokenId = tx.tokenId,
            date = tx.date,
            from = tx.from,
            to = tx.to,
            gasLimit = tx.gasLimit,
            gasPrice = tx.gasPrice,
            amount = tx.amount,
            txType = tx.type.code,
            assetLightIconUrl = tx.assetLightIconUrl,
            assetDarkIconUrl = tx.assetDarkIconUrl,
            addressId = tx.addressId,
            exchangeId = tx.exchangeId,
            walletId = tx.walletId
        )
    }
    // Rows carry the current wallet id in their chainId field. The nullable chainId argument is
    // passed to the insert unchanged.
    priceSource.insertAll(chainId, mapPortfolio)
}
