/*
 * Shared transformer whose role depends on how it is called. As a BiFunction it maps a fetched
 * alert item, together with the asset and fiat lists, through the gateway's alert entity mapper.
 * As a Function, kind 1 rebuilds send state from the view model's selected wallet and asset, and
 * other kinds request a fee estimate from the detail store.
 */
package app.gateway

import alerts.FetchAlertItem
import app.gateway.AlertSettingsRequest
import swap.DetailStore
import fallback.ErrorFallback
import app.fee4.FeeDetails
import app.cylevan.SwitchingHandler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import app.wallet.litecoin.LtcSyncFunctions
import maybeops.WrappedSingle
import relay.CollectionUtils
import send.SendScreenState
import app.exchange.ui.SendViewModel
import app.exchange.ui.WalletFlowMapper
import singleops.FallbackSingle
import singleops.MappedObservable
import app.analytics.MultiStepHandler

class PairTransformer(
    val kind: Int,
    val source: Any,
    val arg: Any,
) : BiFunction<Any, Any, Any>, Function<Any, Any> {
    override fun apply(
        assets: Any,
        fiatCurrencies: Any,
    ): Any = (source as BalanceAlertDataGateway).balanceAlertAssetEntityMapper
        .map(arg as FetchAlertItem, assets as List<*>, fiatCurrencies as List<*>)

    /**
     * source and arg are cast per kind. Kind 1 needs a SendViewModel and a SendScreenState, and
     * other kinds need a DetailStore and an AlertSettingsRequest; a wrong pairing throws
     * ClassCastException.
     */
    override fun apply(value: Any): Any = when (kind) {
        1 -> {
            val pair = value as Pair<*, *>
            val vm = source as SendViewModel
            val walletSingle = MappedObservable(WrappedSingle(vm.assetSource.selectedWallet()), LtcSyncFunctions(vm, 6))
            val assetSingle = MappedObservable(WrappedSingle(vm.assetSource.selectedAsset()), MultiStepHandler(vm, 13))
            val state = vm.stateRelay
            // Zips the selected wallet, the selected asset and the combined state relay.
            // WalletFlowMapper kind 0 then builds the result from them together with the incoming
            // pair and the screen state.
            val zipped = Single.zip(
                walletSingle,
                assetSingle,
                CollectionUtils.combine(state, state),
                WalletFlowMapper(pair, arg as SendScreenState, 0)
            )
            val mapped = MappedObservable(zipped, SwitchingHandler(pair, 15))
            // Errors from the chain go to ErrorFallback kind 2 with the same pair instead of
            // failing the Single.
            FallbackSingle(mapped, ErrorFallback(pair, 2), null)
        }

        else -> {
            val fee = value as FeeDetails
            val feeSource = (source as DetailStore).feeSource
            val params = arg as AlertSettingsRequest
            // The estimate uses the request's path id, asset list and owner. Each result is
            // passed, together with the incoming fee details, to SwitchingHandler kind 18.
            feeSource.estimate(params.path.id(), params.assetList, params.owner)
                .map(SwitchingHandler(fee, 18))
        }
    }
}
