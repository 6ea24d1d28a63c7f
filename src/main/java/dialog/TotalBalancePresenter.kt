/*
 * Presenter for the total balance dialog that combines two fiat balance streams into one
 * LabelValuePair. combineLatest waits until both streams have emitted and then re-emits on every
 * new value from either one. Each emission pairs the plain balance's formatted value with the
 * detailed balance's.
 */
package dialog

import app.balance.BalanceModel
import app.wallet.balance.FiatBalanceDisplay
import io.reactivex.rxjava3.core.Flowable as h_2
import io.reactivex.rxjava3.internal.functions.Functions

class TotalBalancePresenter(val loader: FiatBalanceDisplay) : DialogScreen() {
    override fun loadBalance() {
        disposables.add(
            h_2.combineLatest(
                loader.observeFiatBalance(),
                loader.observeFiatBalanceDetailed(),
                BalanceCombiner.INSTANCE
            )
                .subscribe(
                    balanceState.consumer,
                    ThrowableConsumer.INSTANCE,
                    Functions.EMPTY_ACTION
                )
        )
    }

    /**
     * Holds no state, so the single shared INSTANCE serves every subscription.
     */
    class BalanceCombiner : io.reactivex.rxjava3.functions.BiFunction<BalanceModel, BalanceModel, LabelValuePair> {

        /**
         * The first stream's value becomes the label and the second's becomes the value, following
         * the argument order given to combineLatest.
         */
        override fun apply(availableBalance: BalanceModel, unavailableBalance: BalanceModel): LabelValuePair {
            return LabelValuePair(availableBalance.formattedValue, unavailableBalance.formattedValue)
        }

        companion object {
            val INSTANCE = BalanceCombiner()
        }
    }

    class ThrowableConsumer : mn.e_2<Throwable> {

        override fun accept(p0: Throwable) { /*NO-OP*/
        }

        companion object {
            val INSTANCE = ThrowableConsumer()
        }
    }
}
