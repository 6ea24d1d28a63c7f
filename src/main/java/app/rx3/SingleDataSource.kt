/*
 * Ignores its input and emits the stored result, so ConfirmDataMapper's flatMap passes the
 * original result downstream.
 */
package app.rx3

import analytics.AnalyticsParams
import io.reactivex.rxjava3.core.Single as v_2
import result.EvmResult
import app.transfer.Transaction

internal class SingleDataSource(
        private val data: EvmResult<Transaction>,
) : mn.l_2<AnalyticsParams, v_2<EvmResult<Transaction>>> {
    override fun apply(it: AnalyticsParams): v_2<EvmResult<Transaction>> =
            v_2.just(data)
}
