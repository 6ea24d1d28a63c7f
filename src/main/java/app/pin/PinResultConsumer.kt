/*
 * Turns a finished PIN into a PinChangeRequested UI event that carries the flow, the PIN and the
 * lock option. The pair's first item is the user id and its second the PIN, the order
 * UserIdPairMapper builds.
 */
package app.pin

import app.event.UiEvent
import app.pin.PinScreen.Caller as PinFlow
import app.alerts2.DefaultAnalyticEvent
import app.util.ActionUtils.emit
import io.reactivex.rxjava3.functions.Consumer

class PinResultConsumer(private val viewModel: PinViewModel) : Consumer<Pair<String, String>> {
    override fun accept(result: Pair<String, String>) {
        val userId = result.first

        val pin = result.second

        val flow = viewModel.flow

        viewModel.settingsAnalytics.run {
            // The success event is tracked only for the CREATE_WALLET flow; the UI event below is
            // emitted for every flow.
            if (flow == PinFlow.CREATE_WALLET) {
                analytics.analytics.track(
                    DefaultAnalyticEvent(
                        "wallet_create_success",
                        linkedMapOf("uid" to userId)
                    )
                )
            }
        }

        // This is read when the result arrives, so a lock option chosen earlier in the flow is the
        // one sent.
        val lockOption = viewModel.lockOption.value

        val e = UiEvent.PinChangeRequested(
            caller = flow,
            newPin = pin,
            extra = lockOption
        )

        emit(viewModel.uiEvents, e)
    }
}
