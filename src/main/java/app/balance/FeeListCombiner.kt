package app.balance

import app.alerts2.Fee
import app.fee.FeePresenter
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal

/**
 * The fee screen's fee list (app.fee.FeePresenter.loadFees, kind 1): the wallet's fees for the amount, from the
 * model's fee estimator; fees already known are reused.
 */
class FeeListCombiner(private val presenter: FeePresenter, private val kind: Int) :
    Function3<Wallet, List<Fee>, BigDecimal, Single<List<Fee>>> {

    override fun apply(wallet: Wallet, fees: List<Fee>, amount: BigDecimal): Single<List<Fee>> =
        presenter.gasProvider.estimateFee(wallet, fees, amount)
}
