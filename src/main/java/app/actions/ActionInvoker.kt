package app.actions

import app.backup2.WalletDetailPresenter
import io.reactivex.rxjava3.core.Observable

/**
 * An action's click step (Observable to Observable); kind selects it for the given target. Kind 1: the backup check's
 * clicks each open the presenter's router screen (WalletDetailPresenter.LoginErrorHandler), then pass on.
 */
class ActionInvoker(val target: Any, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (kind) {
        1 -> (param as Observable<Any>).doOnNext(WalletDetailPresenter.LoginErrorHandler(target as WalletDetailPresenter))
        else -> throw IllegalArgumentException("ActionInvoker kind $kind")
    }
}
