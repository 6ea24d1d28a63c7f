package binders

import androidx.fragment.app.Fragment
import app.fee.ActionDispatcher2

/** The DEX details screen's dialog handlers (app.fee.ActionDispatcher2): kind 4 shows the approval's processing dialog. */
class ExchangeDialogConsumers(private val target: Fragment, private val kind: Int) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ActionDispatcher2(target, kind).invoke(p1)
    }
}
