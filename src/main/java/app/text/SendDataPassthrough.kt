/*
 * Wraps any result, success or failure, unchanged in a Single, as a send step that changes
 * nothing.
 */
package app.text

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import results.EvmResult

internal class SendDataPassthrough : Function<EvmResult<*>, Single<EvmResult<*>>> {

    override fun apply(sendData: EvmResult<*>): Single<EvmResult<*>> {
        return Single.just((sendData))
    }
}
