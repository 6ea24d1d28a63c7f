/*
 * Turns a selected fee into one Loaded state by zipping the first wallet, the balance repository's
 * text (built from the wallet, the estimate's amount and the current fee item) and the first
 * fee-level value.
 */
package app.elneren.confirm

import app.alerts2.Fee as FeeItem
import app.state.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class FeeStreamFactory(
    private val presenter: WpConfirmViewModel
) : Function<Optional<FeeItem>, Single<ConfirmState.Loaded>> {
    override fun apply(fee: Optional<FeeItem>): Single<ConfirmState.Loaded> = with (presenter.sendRepository) {
        val feeItem = fee.value as FeeItem
        // Emits once all three succeed; an empty source makes firstOrError fail with
        // NoSuchElementException, which fails the whole zip.
        Single.zip(
            walletFlow().firstOrError(),
            presenter.balanceRepository.get(
                    walletFlow(),
                    Observable.just(feeItem.estimate).map(AmountExtractor),
                    currentWalletFlow().hide().map(FeeItemExtractor)
            ),
            combine(feeLevelFlow, feeLevelFlow).firstOrError(),
            ConfirmStateBuilder(presenter)
        )
    }
}
