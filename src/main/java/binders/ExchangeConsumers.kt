package binders

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The DEX details screen's handlers (app.balance3.ExchangeDetailsDexFragment binds kind 3 to its model's approveState):
 * the token approval has settled, so the processing dialog that app.fee.ActionDispatcher2 kind 4 showed closes.
 */
class ExchangeConsumers(private val target: Fragment, private val kind: Int) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        (target.childFragmentManager.findFragmentByTag("ApproveProcessingDialog") as? DialogFragment)?.dismissAllowingStateLoss()
    }
}
