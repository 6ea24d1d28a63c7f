package app.evm.data

import app.mapping.TokenTransactionMapper
import app.transaction3.Erc20TokenTransaction
import app.wallet.model.TransactionDetails
import java.math.BigDecimal
import model.TransactionType
import fiat.FiatCurrency
import db.AssetInfo
import db.AssetPrice

/**
 * A function object to combine locally stored ERC-20 transaction details with market data.
 *
 * This class takes raw transfer data from the wallet database and enhances it with:
 * 1. Token metadata and current valuations via [AssetInfo].
 * 2. Gas fee conversions using fiat rates.
 * 3. Transaction status mapping via [TransactionType].
 */
class CombineTokenTransactionsFunction(
    private val mapper: TokenTransactionMapper,
) {

    /**
     * Executes the merging logic.
     *
     * @param dbTokenTransactions List of detailed transaction records from the local database.
     * @param fiat Current fiat currency settings.
     * @param usdPrices List of latest asset prices.
     * @param assets Metadata for the chains whose tokens are involved.
     * @return A list of [Erc20TokenTransaction].
     */
    suspend operator fun invoke(
        dbTokenTransactions: List<TransactionDetails>,
        fiat: FiatCurrency,
        usdPrices: List<AssetPrice>,
        assets: List<AssetInfo>,
    ): List<Erc20TokenTransaction> {
        val transactionsReceived: MutableList<Erc20TokenTransaction> = mutableListOf()
        dbTokenTransactions.forEach { e ->
            // Match the database transaction to its corresponding asset info
            val contract = assets.find { contract2 -> contract2.createdAt?.equals(e.createdAt) == true } ?: return@forEach
            val networkName = contract.networkName ?: return@forEach

            // 1. Retrieve current Native Coin Price (e.g., ETH) to calculate gas value
            val coinValue = usdPrices.find { it.id == contract.id }
            // The gas price uses the chain asset's own price, separate from the token price below.
            val walletCurrencyGas = fiat.rate().multiply(coinValue?.price ?: BigDecimal.ZERO)

            // 2. Retrieve current Token Price for valuation
            val tokenValue = usdPrices.find { it.id == e.assetId }
            // A missing token price gives a zero fiat value rather than dropping the transaction.
            val walletCurrencyPrice = fiat.rate().multiply(tokenValue?.price ?: BigDecimal.ZERO)

            // 3. Convert Token Value (Raw -> Decimal)
            val decimalsDivisor = BigDecimal.TEN.pow(e.index)
            // The raw amount is scaled by 10^index; with index 6, a value of 2500000 gives 2.5.
            val transferValue = BigDecimal(e.value).divide(decimalsDivisor)

            // 4. Map transaction list record
            transactionsReceived.add(
                Erc20TokenTransaction(
                    e.transactionHash,
                    e.contractAddress,
                    e.value,
                    e.index,
                    e.coinName,
                    fiat.symbol(),
                    transferValue.multiply(walletCurrencyPrice),
                    e.timestamp,
                    e.addressFrom,
                    e.addressTo,
                    e.fee,
                    e.rawTx,
                    BigDecimal(e.fee).divide(BigDecimal.TEN.pow(18)).multiply(walletCurrencyGas),
                    e.confirmations,
                    fiat.code(),
                    TransactionType.AddressKindRegistry.fromValue(e.status),
                    e.walletId,
                    e.lightIconUrl,
                    e.darkIconUrl,
                    networkName,
                    e.assetId,
                    e.createdAt.toLong(),
                    contract.symbol
                )
            )
        }
        // Output order follows the database list, minus skipped entries.
        return transactionsReceived
    }
}
