/*
 * Maps one value into a Single for three flows picked by type, casting receiver and extra to what
 * each flow needs. Type 0 pairs the current crypto and fiat currencies and passes them through
 * PresetCurrencyMapper with a preset asset. Type 1 loads a chain's first address range. Any other
 * type loads a transaction's source or target details.
 */
package app.swap2

import asset.PresetAsset
import chains.Chain
import currency.CalviLioCurrencies
import details.TxDetailsViewModel
import direction.TxSide
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.gateway.BitcoinTransactionGateway as ChainService
import address.AddressType as ChainRequest
import app.relay.RelayConverters as RelaySingles
import swap.CurrencyPairCombiner
import swap.PresetCurrencyMapper
import transactions.TxViewModel
import util.Optional

// The type selects which of the mappings below this instance performs.
class SwapMapper(private val type: Int, private val receiver: Any, private val extra: Any) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        when (type) {
            0 -> {
                val presetAsset = t as Optional<*>
                val m = (receiver as SwapViewModel).swapRepository
                // An empty Optional gives a null asset, which PresetCurrencyMapper receives as is.
                val asset = presetAsset.value as PresetAsset?
                val calviLioCurrenciesModel = extra as CalviLioCurrencies
                val cryptoCurrency = m.cryptoCurrency
                val fiatCurrency = m.fiatCurrency
                // Single.zip emits only after both Singles succeed, and it fails as soon as either
                // one fails.
                val zipped = Single.zip(
                    RelaySingles.first(cryptoCurrency, cryptoCurrency),
                    RelaySingles.first(fiatCurrency, fiatCurrency),
                    CurrencyPairCombiner
                )
                val transaction = zipped.flatMap(PresetCurrencyMapper(m, calviLioCurrenciesModel, asset))
                return transaction
            }
            1 -> {
                val chain = t as Chain
                val request = extra as ChainRequest
                // Requests the range starting at 0 and keeps only its first emission; if the
                // stream ends empty, the Single fails with NoSuchElementException.
                val h = ChainService.loadAddressRange(receiver as ChainService, chain, 0, request).firstOrError()
                return h
            }
            else -> {
                val txViewModel = t as TxViewModel
                val ordinal = (receiver as TxSide).ordinal
                val details = extra as TxDetailsViewModel
                val model = txViewModel.model
                // Ordinal 1 loads by source id and network, and ordinal 2 loads by target id and
                // network. A missing target id, or any other ordinal, throws
                // IllegalStateException.
                val result = when (ordinal) {
                    1 -> details.txLoader.load(model.sourceId, model.sourceNetwork)
                    2 -> details.txLoader.load(model.targetId ?: throw IllegalStateException(), model.targetNetwork)
                    else -> throw IllegalStateException()
                }
                return result
            }
        }
    }
}
