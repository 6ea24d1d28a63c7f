package app.wallets

import app.bundle.observeOnMainFlowable
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoFlowable
import app.core.ActionDispatcher
import app.domain.interactors.BalanceAlertHolder
import app.presentation.ResourcesRepositoryHolder
import app.transaction.preview.PreviewMapper
import app.wallet.balance.FiatBalanceDisplay
import app.wallet.balance.GetAllWalletsUseCase
import callbacks.EmptyCallbacks
import cryptochoose.ChooseCryptoPm
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import tx.WalletTransactionHelper
import observables.ObservableSource

class WalletsViewModel(
    val walletsRelay: BalanceAlertHolder,
    val walletSession: GetAllWalletsUseCase,
    val settingsStore: ResourcesRepositoryHolder,
    val priceSource: FiatBalanceDisplay
) : ChooseCryptoPm(walletSession) {

    override fun onStart() {
        super.onStart()

        // Each fee field value is mapped, then delivered on the main thread to
        // WalletsRefreshConsumer.
        val isSelected =
            feeField.observable
                .map(PreviewMapper(this, 13))
                .observeOnMainObservable()
        disposables.add(isSelected.subscribe(WalletsRefreshConsumer(this), ErrorIgnorer, EmptyCallbacks.EMPTY_ACTION))

        // Emits only after all four sources have emitted once, then on every change, combining
        // them in WalletTransactionHelper.
        Flowable.combineLatest(
                GetAllWalletsUseCase.observeBalances(walletSession),
                priceSource.observeFiatBalance().map(WalletIdSelector),
                inputField.changes.observable
                    .x(inputField.state.get())
                    .toFlowable(BackpressureStrategy.LATEST),
                ObservableSource(assetIds).toFlowable(BackpressureStrategy.LATEST),
                WalletTransactionHelper(this, 10))
                .subscribeOnIoFlowable()
                .observeOnMainFlowable()
                .subscribe(ActionDispatcher(this, 12), ErrorSink, EmptyCallbacks.EMPTY_ACTION)
                .apply { disposables.add(this) }
    }
}
