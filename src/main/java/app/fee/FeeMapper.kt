/*
 * Turns each Fee into a fee state through the presenter's buildFeeState.
 */
package app.fee

import app.callbacks.Function
import app.alerts2.Fee

class FeeMapper<T : Any, R : Any>(val presenter: FeePresenter) : Function<T, R> {
    override fun apply(fee: T): R {
        return presenter.buildFeeState(fee as Fee) as R
    }
}
