package refreshflows

import app.exchange4.AmountSendPresenter
import app.exchange4.FeeSingleMapper
import fees.FeeOption
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** A refresh: the selected wallet's fee options are loaded again. [kind] 14: the amount-send screen. */
class RefreshMapper(private val presenter: AmountSendPresenter, private val kind: Int) : Function<Unit, Single<List<FeeOption>>> {
    override fun apply(refresh: Unit): Single<List<FeeOption>> =
        presenter.sendStore.wallet.firstOrError().flatMap(FeeSingleMapper(presenter))
}
