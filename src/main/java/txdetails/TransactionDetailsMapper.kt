package txdetails

import app.fiat.FiatCurrency
import app.wallet.model5.Transaction
import db.AssetInfo
import db.AssetPrice
import io.reactivex.rxjava3.functions.Function4
import wallet.bitcoin2.TransactionDetails
import wallet.mapping.TransactionMapper

/**
 * The step BitcoinTransactionGateway.observeTransaction combines its four streams with (the first commit names
 * kind 5 only): the stored Bitcoin transactions of a hash, the BTC prices, the selected fiat currency and the BTC
 * assets, mapped into TransactionDetails rows by [mapper].
 */
class TransactionDetailsMapper(private val mapper: TransactionMapper, val kind: Int) :
    Function4<List<Transaction>, List<AssetPrice>, FiatCurrency, List<AssetInfo>, List<TransactionDetails>> {

    override fun apply(
        transactions: List<Transaction>,
        rates: List<AssetPrice>,
        fiat: FiatCurrency,
        assets: List<AssetInfo>,
    ): List<TransactionDetails> = mapper.mapTransactions(transactions, rates, fiat, assets)
}
