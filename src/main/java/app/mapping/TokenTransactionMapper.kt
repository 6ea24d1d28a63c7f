package app.mapping

import app.evm.data.CombineTokenTransactionsFunction
import app.fiat.FiatCurrency
import app.transaction3.Erc20TokenTransaction
import app.wallet.model.TransactionDetails
import db.AssetInfo
import db.AssetPrice

/**
 * The mapper the EVM gateway's providers hand the token-history step (app.evm.data.CombineTokenTransactionsFunction);
 * that step maps the stored rows itself. The first commit's evm.EvmDataGateway maps its stored transfers with [from].
 */
class TokenTransactionMapper {
    /** The stored transfers ([rows]) of the token [assets], priced in [fiat]: the token-history step's mapping. */
    suspend fun from(rows: List<TransactionDetails>, fiat: FiatCurrency, prices: List<AssetPrice>, assets: List<AssetInfo>): List<Erc20TokenTransaction> =
        CombineTokenTransactionsFunction(this)(rows, fiat, prices, assets)
}
