/*
 * Reacts to an address paired with a task result: a no-wallet result clears plain-text status
 * messages, and a failure caused by a WalletException adds a plain-text message naming the
 * address.
 */
package app.exchange4

import io.noone.androidwallet.R
import app.wallet.error.WalletException
import app.wallet.send.StatusMessage
import app.result.TaskResult

class FormatErrorObserver<T : Any>(
    private val viewModel: AmountSendPresenter
) : mn.e_2<T> {
    override fun accept(result: T) {

        @Suppress("UNCHECKED_CAST")
        val pair = result as Pair<String, TaskResult>
        val address = pair.first

        when (pair.second) {
            is TaskResult.NoWalletResult -> {
                viewModel.stateListRelay.accept(
                    (viewModel.stateListRelay.e.get() ?: emptyList()).filterNot {
                        it is StatusMessage.PlainText
                    }
                )
            }

            is TaskResult.TaskFailure -> {
                // Failures with other error types add nothing.
                if ((pair.second as TaskResult.TaskFailure).error is WalletException) {
                    viewModel.addState(
                        StatusMessage.PlainText(
                            String.format(
                                viewModel.resources.getString(R.string.wallet_node_error_with_address),
                                address
                            )
                        )
                    )
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
