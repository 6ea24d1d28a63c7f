/*
 * One object serves as an error consumer, a list mapper, a single observer and a completion
 * action. Each role casts the two untyped constructor values to what it needs, so a caller must
 * build it with values matching the role it uses, or the casts throw ClassCastException. As a
 * mapper it builds a ConcatSingle from balance-driven updates and a supplier of the incoming list.
 * As an observer it stores the subscription in an atomic reference and relays success or error to
 * a downstream observer.
 */
package app.assets.rx

import app.erc20.send.PipelineStep
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet.litecoin.LitecoinActionHandler
import app.wallet.litecoin.MultiplexHandler
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference
import notifications.BalancePushNotifier
import observables.BalanceFlow
import screens.BooleanStateOwner
import singles.ConcatSingle
import singles.FlatMappedObservable
import singles.MappedObservable
import suppliers.ListSupplier

// Each entry point reads the two stored values as the types it needs.
class WalletAddObserver(
    val disposableRef: Any,
    val emitter: Any
) : Function<List<*>, Any>, Consumer<Throwable>, SingleObserver<Any>, Action {
    /**
     * As an error consumer it writes the stored flag into the owner's state; the throwable itself
     * is not used.
     */
    override fun accept(t: Throwable) {
        (disposableRef as BooleanStateOwner).state.update(emitter as Boolean)
    }

    override fun apply(
        t: List<*>
    ): Any {
        val siList = t
        // In this role disposableRef must be the ImportPresenter and emitter a
        // BalancePushNotifier.
        val presenter = disposableRef as ImportPresenter
        val wallets = presenter.wallets
        // Balance updates for the presenter's wallets are wrapped as a BalanceFlow, mapped through
        // PipelineStep with the presenter, then flat-mapped through MultiplexHandler.
        val balanceFlow = GetAllWalletsUseCase.observeBalances(wallets)
        val mappedObservable = MappedObservable(
            BalanceFlow(
                balanceFlow
            ),
            PipelineStep(
                presenter,
                6
            )
        )
        val balanceUpdater = MultiplexHandler(
            emitter as BalancePushNotifier,
            11
        )
        val flattenedBalance = FlatMappedObservable(
            mappedObservable,
            balanceUpdater
        )
        // The incoming list is given to LitecoinActionHandler, which maps the flattened balance
        // stream.
        val walletLayoutUpdater = LitecoinActionHandler(
            siList,
            7
        )
        val updatedWallets = MappedObservable(
            flattenedBalance,
            walletLayoutUpdater
        )
        val emptyListDefault = ListSupplier(
            siList
        )
        // The updated stream and a ListSupplier of the same incoming list are joined, with null as
        // the third argument.
        val defaultWalletList = ConcatSingle(
            updatedWallets,
            emptyListDefault,
            null
        )
        return defaultWalletList
    }

    /**
     * As the push toggle's completion action, disposableRef is the toggle's use case
     * (app.wallet.sync.EnabledToggleMapper) and emitter the toggle's value: once the backend took the
     * config, the transaction-push flag it was sent is kept on the device, as
     * app.notifications2.TransactionPushSettings.selectTransactionType does.
     */
    override fun run() {
        val useCase = disposableRef as app.wallet.sync.PushTokenRegistrar
        useCase.notificationStatusGateway.setTransactionNotificationsEnabled(!(emitter as Boolean))
    }

    /**
     * Errors and successes are passed unchanged to the observer held in emitter.
     */
    override fun onError(throwable: Throwable) {
        (emitter as SingleObserver<Any>).onError(throwable)
    }

    override fun onSubscribe(d: Disposable) {
        // DisposableHelper.set disposes any previous disposable in the reference; if the reference
        // is already disposed, the new one is disposed at once.
        DisposableHelper.set(disposableRef as AtomicReference<Disposable>, d)
    }

    override fun onSuccess(t: Any) {
        (emitter as SingleObserver<Any>).onSuccess(t)
    }
}
