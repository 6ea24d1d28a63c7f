/*
 * One object plays three callback roles, each reading [details] as a different type: an error
 * fallback returning it as an Asset, a combiner chosen by [type], and a task listener handing it
 * as an Intent to U_2.a. Each use is an unchecked cast, so [type] and [details] must match.
 */
package app.bundle

import android.content.Intent
import app.asset4.Asset
import app.capture.CaptureRequestHandler
import app.exchange.ui2.AssetSelectorDataModel
import common.Optional as Ignored
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.U_2
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import quote.SelectionStreams
import quote.TransferCombiner

/** [type] selects which combination [apply] performs on [details]. */
class MultiFunction(val details: Any, val type: Int): BiFunction<Any, Any, Any>, OnCompleteListener<Any>, Function<Throwable, Asset> {

    /**
     * The Throwable is ignored, so every error yields the same Asset.
     */
    override fun apply(it: Throwable): Asset {
        return details as Asset
    }

    override fun apply(
        t1: Any,
        t2: Any
    ): Any {
       when(type){
           0 -> {
               val first = t1 as Notification<Any>
               val second = t2 as Notification<Any>
               val value = first.value
               val value2 = second.value
               // A materialized Notification holds a value only on success; if either lacks one,
               // the first source's error is rethrown, then the second's, else
               // IllegalStateException.
               if (value == null || value2 == null) throw first.error ?: second.error ?: IllegalStateException()
               // Both values are re-wrapped in Singles, so the result is a Single that callers
               // such as zipPair flatten.
               return Single.zip(
                   Single.just(value),
                   Single.just(value2),
                   details as BiFunction<Any, Any, Any>
               )
           }
           else -> {
               // Both selections must be Optional (imported as Ignored), and selectedAsset's value
               // must be a non-null AssetSelectorDataModel, or this throws.
               val selectedProvider = t1 as Ignored<*>
               val selectedAsset = t2 as Ignored<*>
               val streams = details as SelectionStreams
               val result = Single.zip(
                   app.rx.ObservableWrapper(streams.model.fiatStream()),
                   app.rx.ObservableWrapper(streams.model.amountStream()),
                   app.rx.ObservableWrapper(streams.model.countryStream()),
                   app.rx.ObservableWrapper(streams.model.stateStream()),
                   streams.router.combineSelections((selectedAsset.value!! as AssetSelectorDataModel).asset, false),
                   TransferCombiner(selectedProvider, selectedAsset)
               ).flatMap(CaptureRequestHandler(streams, 12))
               return result
           }
       }
    }

    override fun onComplete(task: Task<Any>) {
        U_2.a(details as Intent)
    }
}
