/*
 * Turns stored DeFi exchange rows into exchange history items priced in the selected fiat. For
 * each swap, the chain's coin asset is found by matching its EVM chain id to the swap's createdAt,
 * each leg is priced from its symbol's price, and the fee is priced with that coin's rate. There
 * is one item per swap, in input order, so empty input gives an empty list.
 */
package evmmapper

import app.fiat.FiatCurrency
import app.transaction.TransactionType
import app.wallet.model.SwapTransaction
import app.wallet10.ExchangeTransaction
import chains.data.toFiat
import db.AssetInfo
import db.AssetPrice
import java.math.BigDecimal

/** The stored DeFi exchanges' mapper that the EVM gateway's provider makes (evm.EvmDataGateway's defiExchangeMapper). */
class TokenHelper {
    /**
     * The stored exchanges ([swaps], defi_exchange_transactions) as history items: each leg priced with its symbol's rate
     * ([prices]) in [fiat], the fee with the rate of its chain's coin ([coins], by EVM chain id).
     */
    fun from(swaps: List<SwapTransaction>, fiat: FiatCurrency, prices: List<AssetPrice>, coins: List<AssetInfo>): List<ExchangeTransaction> =
        swaps.map { swap ->
            val coin = coins.firstOrNull { it.evmChainId == swap.createdAt }
            // The first price whose shortName matches the symbol, ignoring case, is scaled by the
            // fiat rate; for example, a fiat rate of 0.9 and a price of 2000 give 1800. A symbol
            // with no price gets a zero rate.
            fun rate(symbol: String?) =
                fiat.rate.multiply(prices.firstOrNull { it.shortName.equals(symbol, ignoreCase = true) }?.price ?: BigDecimal.ZERO)
            // Addresses are left empty. With no matching coin asset, blockchain and assetId are
            // empty and the fee is converted with 18 decimals. walletIds holds the send leg's
            // wallet id first, then the receive leg's.
            ExchangeTransaction(
                hash = swap.hash, selectedFiatName = fiat.name, selectedFiatSymbol = fiat.symbol, date = swap.timestamp,
                addressFrom = "", addressTo = "", confirmations = swap.confirmations, type = TransactionType.DEFI_EXCHANGE,
                walletId = swap.sendWalletId, blockchain = coin?.evmFamilyName.orEmpty(), coinShortName = swap.sendShortName,
                sendDecimals = swap.sendDecimals, receiveDecimals = swap.receiveDecimals, sendAmount = swap.sendAmount,
                receiveAmount = swap.receiveAmount,
                sendFiatAmount = swap.sendAmount.toFiat(swap.sendDecimals, rate(swap.sendShortName)),
                receiveFiatAmount = swap.receiveAmount.toFiat(swap.receiveDecimals, rate(swap.receiveShortName)),
                fee = swap.fee, feeFiat = swap.fee.toFiat(coin?.decimals ?: 18, rate(coin?.shortName)),
                sendDarkIconUrl = swap.sendDarkIconUrl, sendLightIconUrl = swap.sendLightIconUrl,
                receiveDarkIconUrl = swap.receiveDarkIconUrl, receiveLightIconUrl = swap.receiveLightIconUrl,
                walletIds = listOf(swap.sendWalletId, swap.receiveWalletId), receiveShortName = swap.receiveShortName,
                sendShortName = swap.sendShortName, sendContract = swap.sendContract, receiveContract = swap.receiveContract,
                assetId = coin?.id.orEmpty(), chainId = swap.createdAt,
            )
        }
}
