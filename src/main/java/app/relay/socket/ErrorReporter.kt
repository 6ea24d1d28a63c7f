/*
 * Two unrelated functions share the untyped error and provider fields, whose expected types depend
 * on which apply is called. The one-argument apply reads error as a Throwable, builds an alert
 * from it and sends it through the provider's alertSender. The three-argument apply reads error as
 * a ChainListBuilder and provider as a ChainSelectionFragment, and returns IN and OUT chain lists
 * wrapped in DirectionChains. A wrong type in either field makes the casts throw
 * ClassCastException.
 */
@file:Suppress("UPPER_BOUND_VIOLATED")

package app.relay.socket

import app.alert.AlertRelayRequest
import app.api.ApiException2
import chainlist.ChainListBuilder
import hdwallet.Chain
import app.mapping2.Direction
import direction.DirectionChains
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import app.analytics4.AnalyticsDependencies
import selection.ChainSelectionFragment

internal class ErrorReporter(
    val error: Any,
    val provider: Any
) : Function<Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {

    /**
     * The input must be a Pair of two Strings. The second string becomes the alert's first
     * argument, and the first goes into a one-entry map under "family".
     */
    override fun apply(o: Any?): Any? {
        val pair = o as Pair<*, *>
        val family = pair.first as String
        val s = pair.second as String
        val throwable = error as Throwable
        val alert: AlertRelayRequest
        // An ApiException2 alert has no stack trace and puts the status code, url and message on
        // separate lines, so status 500 gives text starting "statusCode: 500". Any other throwable
        // sends its message, or an empty string when there is none, plus its stack frames joined
        // by newlines.
        if (throwable is ApiException2) {
            val os = arrayOf<Any?>(throwable.statusCode, throwable.url, throwable.message)
            val s1 = String.format("statusCode: %s\nurl: %s\nerrorDescription: %s", *os)
            val map = mapOf("family" to family)
            alert = AlertRelayRequest(s, map, s1, null)
        } else {
            val map = mapOf("family" to family)
            val s1 = throwable.message ?: ""
            val stackTrace = throwable.stackTrace
            val s2 = stackTrace.joinToString("\n") { it.toString() }
            alert = AlertRelayRequest(s, map, s1, s2)
        }
        return (provider as AnalyticsDependencies).alertSender.send(alert)
    }

    /**
     * Both lists use the same stake chain. The IN list uses the fragment's inChainIndex and the
     * OUT list uses its outChainIndex.
     */
    override fun apply(inChain: Any?, outChain: Any?, stakeChain: Any?): Any? {
        val inChainValue = inChain as Chain
        val outChainValue = outChain as Chain
        val stakeChainValue = stakeChain as Chain
        val fragment = provider as ChainSelectionFragment
        val inChainIndex = fragment.inChainIndex
        val builder = error as ChainListBuilder
        val list = ChainListBuilder.buildItems(builder, inChainValue, stakeChainValue, inChainIndex)
        val list1 = ChainListBuilder.buildItems(builder, outChainValue, stakeChainValue, fragment.outChainIndex)
        val map = hashMapOf(Direction.IN to list, Direction.OUT to list1)
        return DirectionChains(map)
    }
}
