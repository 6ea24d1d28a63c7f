/*
 * Builds one ExchangeCollectorModel from six values taken in argument order: fiat symbol, wallet,
 * selected asset, options result, enabled flag and label.
 */
package app.exchange.ui

import android.util.Log
import app.common.FeeState
import app.common.OptionsResult
import app.exchange3.ExchangeCollectorModel

@Suppress("UPPER_BOUND_VIOLATED_BASED_ON_JAVA_ANNOTATIONS", "UPPER_BOUND_VIOLATED")
object DataCollectorCombiner : io.reactivex.rxjava3.functions.Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun apply(
        fiatSymbol: Any?,
        wallet: Any?,
        asset: Any?,
        optionsResult: Any?,
        enabled: Any?,
        label: Any?
    ): Any? {
        // A wrong type throws ClassCastException. A null symbol or options result fails at its
        // cast, and a null wallet, asset, flag or label fails at the !! below.
        val symbol = fiatSymbol as String
        val sendWallet = wallet as common.Optional<app.exchange.jalveno.AssetType>?
        val selectedAsset = asset as common.Optional<app.exchange3.ExchangeInputCollectorModel>?
        val options = optionsResult as OptionsResult<app.exchange.jalveno.OptionsEntity>
        val isEnabled = enabled as Boolean?
        val text = label as String?
        Log.i("DATA_COLLECTOR_TEST", selectedAsset.toString())
        return ExchangeCollectorModel(
            symbol,
            sendWallet!!,
            selectedAsset!!,
            options,
            isEnabled!!,
            text!!
        )
    }
}
