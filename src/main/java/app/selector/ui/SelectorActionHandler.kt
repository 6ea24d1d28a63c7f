package app.selector.ui

import androidx.fragment.app.Fragment
import app.base.KeyboardAwareFragment
import app.main.rx.PinController
import app.passcode.PasscodeOptionsFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * The PIN check opens the lock options sheet at the lock option it checks in.
 * Kind 4 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class SelectorActionHandler(private val target: Any, private val kind: Int) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        val screen = target as KeyboardAwareFragment<*, *>
        val pm = screen.presentationModel as PinController
        PasscodeOptionsFragment.newInstance(pm.lockOption.value).show((screen as Fragment).childFragmentManager, "passcode_options")
    }
}
