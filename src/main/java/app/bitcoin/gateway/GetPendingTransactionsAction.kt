/*
 * Builds display-ready transaction lists for one address type. It reads the cached confirmed and
 * unconfirmed transactions, takes the rate-and-asset pair from a flow, and maps both lists with
 * the selected fiat currency.
 */
package app.bitcoin.gateway

import address.AddressType
import app.wallet.model5.Transaction
import kotlinx.coroutines.flow.first

class GetPendingTransactionsAction(val gateway: BitcoinDataGateway, val chain: AddressType) {
    suspend operator fun invoke(): Pair<List<wallet.bitcoin2.TransactionDetails>, List<wallet.bitcoin2.TransactionDetails>> {
        val pair = gateway.transactionCache.getPairedTransactions(chain.value)

        val confirmed = pair.first
        val unConfirmed = pair.second

        val btcRateAndAssetFlow = gateway.observeBtcRateAndAsset(chain)
        // Only the first emission is taken, so the result is a snapshot and does not follow later
        // rate or asset changes.
        val btcRateAndAsset = btcRateAndAssetFlow.first()
        val pendingTransactionMap = btcRateAndAsset.first
        val asset = btcRateAndAsset.second

        val fiatCurrency = gateway.timer.getSelectedFiatCurrency()

        val pendingTransactionsMapped = wallet.mapping.TransactionMapper.mapTransactions(
            confirmed,
            pendingTransactionMap,
            fiatCurrency,
            asset
        )

        val unConfirmedTransactionMapped = wallet.mapping.TransactionMapper.mapTransactions(
            unConfirmed,
            pendingTransactionMap,
            fiatCurrency,
            asset
        )

        // The first element holds the mapped confirmed list and the second holds the unconfirmed
        // list.
        return Pair(pendingTransactionsMapped, unConfirmedTransactionMapped)
    }
}
