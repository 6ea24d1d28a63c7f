/*
 * Forwards a successful EVM address result into the presenter's address relay, and any other
 * result is ignored.
 */
package app.exchange4

import result.EvmResult
import app.util.ActionUtils

class DataAddressObserver<T : Any>(
    private val viewModel: AmountSendPresenter
) : mn.e_2<T> {
    override fun accept(result: T) {

        // Input that is not an EvmResult throws ClassCastException.
        val dataAddress = result as EvmResult<*>

        when (dataAddress) {
            is EvmResult.EvmSuccess -> {
                ActionUtils.emitState(
                    viewModel.addressHolder.addressRelay,
                    dataAddress.value
                )
            }

            else -> {}
        }
    }
}
