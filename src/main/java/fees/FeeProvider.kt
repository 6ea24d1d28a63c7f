package fees

import amounts.SendAmount
import app.fee4.FeeDetails
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single

/** The fees of a send (app.exchange.ui.SendViewModel, through swap.SwapViewModel.feeService). */
interface FeeProvider {
    /** What sending [amount] (the whole balance or an exact amount) from [wallet] costs. */
    fun estimate(wallet: Wallet, amount: SendAmount): Single<FeeDetails>
}
