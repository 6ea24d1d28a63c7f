/*
 * Passes each Boolean unchanged to the presenter's loadingSubject.
 */
package app.fee

import app.callbacks.Consumer

class FlagForwarder<T : Any>(val presenter: FeePresenter) : Consumer<T> {
    override fun accept(gated: T) {
        val flag = gated as Boolean
        presenter.loadingSubject.accept(flag)
    }
}
