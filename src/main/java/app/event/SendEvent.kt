/*
 * UI events for the send flow, split into fee changes that carry a Fee and confirmations that
 * carry a flag.
 */
package app.event

import app.alerts2.Fee
import app.state.Token

sealed class SendEvent : UiEvent() {
    sealed class FeeEvent : SendEvent() {
        class FeeUpdate(val fee: Fee) : FeeEvent()
        class FeeReset(val fee: Fee) : FeeEvent()
        class FeeCustom(val fee: Fee) : FeeEvent()
    }

    sealed class ConfirmEvent(open val flag: Boolean) : SendEvent() {
        class ConfirmTokenEvent(val token: Token?, override val flag: Boolean) :
            ConfirmEvent(flag)

        /**
         * The flag is true unless the caller passes a value.
         */
        class ConfirmDefaultEvent(override val flag: Boolean = true) :
            ConfirmEvent(flag)
    }


}
