package app.main.rx

import app.alerts2.LockOption
import io.reactivex.rxjava3.functions.Action

/** Runs after the success state has shown (ModeSwitchConsumer's delay): the PIN check screen closes. */
class PinCompleteAction(private val presenter: PinController, private val lockOption: LockOption) : Action {
    override fun run() {
        presenter.dismiss()
    }
}
