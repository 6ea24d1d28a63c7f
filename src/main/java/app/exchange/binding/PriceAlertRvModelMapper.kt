package app.exchange.binding

import app.eltetro.DetailsPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 8: a confirm click of the fixed-rate exchange details (app.eltetro.DetailsPresenter) completes the
 * quote its store (orderRepository.items) holds with the presenter's completion step; no quote yet, nothing
 * happens; a failure is shown as the screen's error.
 */
class PriceAlertRvModelMapper(private val presenter: DetailsPresenter, private val kind: Int) : Consumer<Unit> {
    override fun accept(click: Unit) {
        when (kind) {
            8 -> {
                val quote = presenter.orderRepository.items.value ?: return
                presenter.disposables.add(
                    presenter.getCompletion().invoke(quote).subscribe({}, { presenter.errors.accept(app.errors.ErrorMessage) })
                )
            }
            else -> throw IllegalStateException("PriceAlertRvModelMapper kind $kind")
        }
    }
}
