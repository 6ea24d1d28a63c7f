package app.bitcoin

import address.TxInput
import app.coinrate.CoinPriceDao
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.network.NetworkParams
import app.wallet.model2.XpubKeysResponse
import bits.HexCodec
import db.AssetPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import tx.BitcoinScriptSigProducer
import tx.BitcoinTxInputSerializer
import tx.BitcoinTxOutputSerializer
import tx.BitcoinVarIntSerializer
import tx.TransactionBuilder
import java.math.BigDecimal

/*
 * What the Dogecoin, Bitcoin Cash and Litecoin gateways share (the XDC and EVM ones the priced rows): the paged xpub history, the wallet
 * rows priced in the selected fiat, and a signed payment from the wallet's coins.
 */

/** Every page of an xpub's history ([page] asks for one), merged into the first page's answer. */
suspend fun fetchAllPages(page: suspend (Int) -> XpubKeysResponse): XpubKeysResponse {
    val first = page(1)
    val transactions = first.transactions.orEmpty().toMutableList()
    for (number in 2..(first.totalPages ?: 1)) {
        transactions += page(number).transactions.orEmpty()
    }
    return first.withTransactions(transactions)
}

/** The coin's price and 24-hour change in the selected [fiat] (zero without a [price]). */
class CoinQuote(val fiat: FiatCurrency, price: AssetPrice?) {
    val fiatPrice: BigDecimal = fiat.rate() * (price?.price ?: BigDecimal.ZERO)
    val growth: BigDecimal = price?.change24h ?: BigDecimal.ZERO
}

/** The wallet [rows] mapped with the quote of each row's coin ([shortName] of the row) in the selected fiat. */
fun <R, W> pricedWallets(
    rows: Flow<List<R>>,
    prices: CoinPriceDao,
    fiat: FiatCurrencyGateway,
    shortName: (R) -> String,
    map: (R, CoinQuote) -> W,
): Flow<List<W>> = combine(rows, prices.observeCoinPriceList(), fiat.getSelectedFiatCurrencyFlow()) { list, quotes, selected ->
    list.map { row -> map(row, CoinQuote(selected, quotes.firstOrNull { it.shortName.equals(shortName(row), ignoreCase = true) })) }
}

/**
 * Pays [amount] to [address] with [fee] of fee from the confirmed [coins] (taken in order until
 * amount and fee are covered), the rest to [changeAddress]; the signed raw transaction in hex.
 */
suspend fun signPayment(
    coins: List<TxInput>,
    amount: Long,
    fee: Long,
    address: String,
    changeAddress: String,
    params: NetworkParams,
    sighashFlag: Int = BitcoinScriptSigProducer.SIGHASH_ALL,
): String {
    val builder = TransactionBuilder(
        BitcoinTxInputSerializer(), BitcoinTxOutputSerializer(0), BitcoinScriptSigProducer(sighashFlag),
        BitcoinVarIntSerializer(0), params
    )
    var total = 0L
    // Outputs of unconfirmed transactions (no block height yet) are not spent.
    for (coin in coins.filter { it.blockHeight.signum() > 0 }) {
        if (total >= amount + fee) break
        builder.addInput(HexCodec.decode(coin.txHash), coin.index, coin.label, coin.value.toLong(), coin.privateKey)
        total += coin.value.toLong()
    }
    builder.setFee(fee)
    builder.changeAddress = changeAddress
    builder.addOutput(amount, address)
    return withContext(Dispatchers.Default) { builder.build() }.toRawHex()
}
