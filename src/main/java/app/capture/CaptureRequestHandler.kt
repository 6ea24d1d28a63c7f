package app.capture

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import quote.SelectionStreams
import quote.TransferCombiner

/**
 * A request step chosen by [kind]. Kind 12 (the buy-quote step, app.bundle.MultiFunction kind 1): asks the buy
 * service of [owner] (a SelectionStreams) for the offers of a TransferCombiner.Selection and gives the first
 * finished result (the offers or the error PartialFeeResult carries).
 */
class CaptureRequestHandler(val owner: Any, val kind: Int) : Function<Any, Single<Any>> {

    override fun apply(t: Any): Single<Any> = when (kind) {
        12 -> {
            val selection = t as TransferCombiner.Selection
            (owner as SelectionStreams).gateway.fetchProviders(selection.request, false)
                .filter { !it.isLoading }
                .firstOrError()
                .map<Any> { it }
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
