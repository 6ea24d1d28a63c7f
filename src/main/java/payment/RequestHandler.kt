/*
 * Packs several Rx callbacks into one class, so one instance can serve as a two-argument function,
 * a one-argument function, an equality predicate, a consumer and a filter. Each method casts
 * delegate to the type its branch expects, and kind picks the branch. A handler built with a kind
 * that does not match its delegate fails with a ClassCastException when it is invoked.
 */
package payment

import app.asset2.AssetsViewModel
import billing.ReceiptAttacher as ReceiptMapper
import billing.PurchaseVerifier as ReceiptRepository
import app.core.ParentScope
import app.api3.TransactionRepository as CredentialGateway
import app.fiat.FiatCurrency as Currency
import app.identification.DeviceIdentificationModel
import app.identification.IdentificationStartConsumer
import app.identity.IdentityInfo
import app.notifications.NotificationsModel
import app.preferences.PreferencesRepository
import app.mapper.RateMapper
import purchases.PurchaseReceipt as Receipt
import app.records.WalletRecord
import filter.parameter.ResourceFilterParameterPresenter
import app.rx.DelegateFunction
import app.rx.extensions.RxExtensions
import app.rx.relays.RelayUtils
import app.rx.schedulers.RxSchedulers
import app.ui2.ScanViewModel
import app.security.SecurityModel
import app.swap.SwapPresenter
import binding.EqualityChecker as Matcher
import app.ui.binding.ScreenModel
import common.Optional as OptionalValue
import app.wallet.WalletRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxSingle

// Shared Rx callback; [kind] selects the behaviour and [delegate] is the object it works on.
class RequestHandler(private val delegate: Any, private val kind: Int)
    : BiFunction<Any, Any, Any>, io.reactivex.rxjava3.functions.Function<Any, Any>,
    io.reactivex.rxjava3.functions.BiPredicate<Any, Any>, Consumer<Any>, Predicate<Any> {

    constructor(credentialGateway: CredentialGateway) : this(credentialGateway, 10)

    constructor(scope: ParentScope, repository: PreferencesRepository) : this(repository, 0)

    /**
     * Passes a fiat currency and a list of asset prices to the RateMapper delegate; kind is not
     * checked, so any handler used as a BiFunction must wrap a RateMapper.
     */
    override fun apply(
        fiat: Any,
        rates: Any,
    ): Any {
        fiat as Currency
        rates as List<db.AssetPrice>
        return (delegate as RateMapper).toRates(rates, fiat)
    }

    override fun apply(value: Any): Any {
        return when (kind) {
            1 -> {
                val receipt = value as Receipt
                val repository = delegate as ReceiptRepository
                // Runs the suspending verify call as a Single and maps its result through a
                // ReceiptMapper built from the same receipt.
                rxSingle { repository.verify(receipt) }.map(ReceiptMapper(receipt))
            }
            6 -> (delegate as WalletRepository).mapper.map(value as WalletRecord)
            7 -> OptionalValue((value as IdentityInfo).identifier)
            11 -> {
                // On true, waits one second and then runs the delegate's completable through
                // DelegateFunction kind 8; on false, completes at once without touching the
                // delegate.
                if (value as Boolean) {
                    Single.just(Unit)
                        .delay(1L, TimeUnit.SECONDS)
                        .flatMapCompletable(DelegateFunction(delegate, 8))
                } else {
                    Completable.complete()
                }
            }
            12 -> {
                val model = delegate as DeviceIdentificationModel
                val source = RxExtensions.firstElement(model.state)
                // Takes only the first state, maps it with DelegateFunction kind 9 and runs it
                // through RxSchedulers.background; IdentificationStartConsumer runs when the
                // stream is subscribed.
                RxSchedulers.background(source.firstOrError().map(DelegateFunction(model, 9)).toObservable())
                    .doOnSubscribe(IdentificationStartConsumer(model))
            }
            13 -> {
                val relay = (delegate as NotificationsModel).store.relay
                RelayUtils.observe(relay, relay).firstOrError()
            }
            14 -> Pair(value, delegate)
            else -> {
                // The input value does not read any state; it becomes the delegate of a
                // DelegateFunction of kind 11, which is applied to the first security state.
                val relay = ScreenModel.asRelay((delegate as SecurityModel).stateRelay)
                relay.firstOrError().map(DelegateFunction(value, 11))
            }
        }
    }

    override fun test(p0: Any, p1: Any): Boolean {
        return (delegate as Matcher<Any>).areEqual(p0, p1)
    }

    /**
     * Kinds 2 and 3 ignore the emitted value and only signal the presenter or the model; every
     * other kind forwards the value, which must be a List, to the presenter's parameters.
     */
    override fun accept(value: Any) {
        when (this.kind) {
            2 -> ((delegate as SwapPresenter).updates).accept(Unit)
            3 -> (delegate as AssetsViewModel).loading.accept(true)
            else -> {
                val presenter = delegate as ResourceFilterParameterPresenter
                value as List<*>
                presenter.parameters.accept(value)
            }
        }
    }

    /**
     * Lets items through only while the scan model is not busy; kind and the item itself are
     * ignored.
     */
    override fun test(t: Any): Boolean {
        return !((delegate as ScanViewModel).isBusy.value as Boolean)
    }
}
