package app.wallets

import app.bundle.observeOnMainObservable
import app.domain.interactors.BalanceAlertHolder
import app.wallet.balance.GetAllWalletsUseCase
import cryptochoose.ChooseCryptoPm
import io.reactivex.rxjava3.core.Observable

class WalletsViewModel(
    val walletsRelay: BalanceAlertHolder,
    val walletSession: GetAllWalletsUseCase,
) : ChooseCryptoPm(walletSession) {

    /** Where the wallets come from, under the name DelegatingHandler kind 1 reads them once by (sync()). */
    val syncer: GetAllWalletsUseCase get() = walletSession

    override fun onStart() {
        super.onStart()

        val wallets = walletSession.observeBalances().toObservable().replay(1).autoConnect()
        // The button: the chosen wallets (and whether they are all of them) go to WalletsRefreshConsumer.
        val isSelected =
            feeField.observable
                .withLatestFrom(wallets) { _, list -> WalletsFilter.apply(list, assetIds.value.orEmpty()) }
                .observeOnMainObservable()
        disposables.add(isSelected.subscribe(WalletsRefreshConsumer(this), ErrorIgnorer))

        // The rows: every wallet with whether it is chosen, again on every change of either.
        Observable.combineLatest(wallets, assetIds) { list, ids -> list.map { it to (it.id in ids) } }
                .observeOnMainObservable()
                .subscribe({ items.accept(it) }, ErrorSink)
                .apply { disposables.add(this) }
    }

    /** The texts of the list's rows (tx.WalletTransactionHelper builds them), given by whoever builds the model. */
    lateinit var strings: app.presentation.ResourcesRepositoryHolder
}
