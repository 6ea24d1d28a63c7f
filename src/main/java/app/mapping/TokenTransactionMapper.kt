package app.mapping

import app.fiat.FiatCurrency
import app.transaction.TransactionType
import app.transaction3.Erc20TokenTransaction
import app.wallet.model.TransactionDetails
import chains.data.toFiat
import db.AssetInfo
import db.AssetPrice
import java.math.BigDecimal

/**
 * The mapper the EVM gateway's providers hand the token-history step (app.evm.data.CombineTokenTransactionsFunction);
 * that step maps the stored rows itself. The first commit's evm.EvmDataGateway maps its stored transfers with [from].
 */
class TokenTransactionMapper {
    /**
     * The stored transfers ([rows], evm_token_transactions) of the token [assets], each priced with its token's rate
     * ([prices]) in [fiat]. Row names are scrambled (see app.evm.data.saveTokenTransactions): index = decimals,
     * coinName = symbol, status = type, createdAt = chain id.
     */
    fun from(rows: List<TransactionDetails>, fiat: FiatCurrency, prices: List<AssetPrice>, assets: List<AssetInfo>): List<Erc20TokenTransaction> =
        rows.mapNotNull { row ->
            val asset = assets.firstOrNull { it.id == row.assetId } ?: return@mapNotNull null
            val fiatPrice = fiat.rate.multiply(prices.firstOrNull { it.id == asset.id }?.price ?: BigDecimal.ZERO)
            Erc20TokenTransaction(
                row.transactionHash, row.contractAddress, row.value, row.index, row.coinName, fiat.name,
                row.value.toFiat(row.index, fiatPrice), row.timestamp, row.addressFrom, row.addressTo, row.fee, row.rawTx,
                BigDecimal.ZERO, row.confirmations, fiat.symbol, TransactionType.fromCode(row.status), row.lightIconUrl,
                row.darkIconUrl, row.walletId, asset.evmFamilyFullName.orEmpty(), row.assetId, row.createdAt,
                asset.evmFamilyShortName.orEmpty(),
            )
        }
}
