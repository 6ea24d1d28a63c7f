/*
 * Presentation model for the activity filter. Four actions take taps from ActivityFilterFragment,
 * and each one runs its own stream against the PriceAlertState repository. Those streams answer
 * through uiEvents or through repository updates. Filter values come back through the repository's
 * subjects and a total count, and combineLatest turns them into the list's AdapterItems via
 * FilterActivityMapper. Every subscription goes into disposables, and uiEvents carries Back or the
 * picker and calendar events that the fragment's handleMessage opens.
 */
package activityfilter

import app.base.BasePresenter
import app.domain.interactors.PriceAlertState
import app.event.UiEvent
import com.jakewharton.rxrelay3.BehaviorRelay
import filter.FilterActivityMapper
import filter.FilterActivityModel
import filter.FilterParameterData
import filter.FilterWalletParameterData as WalletParameterData
import filter.FilterParameterType
import app.adapter.AdapterItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function4
import optional.Optional
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.state as mutableState
import app.presentation.observable as observe
import me.dmdev.rxpm.action as property
import app.bundle.subscribeOnIo as prepare
import app.bundle.observeOnMain as toMainThread
import rxstate.observable

class ActivityFilterPm(
    internal val repository: PriceAlertState,
    private val filterFactory: FilterActivityMapper) : BasePresenter() {

    /**
     * Latest filter count, starting with no value, so the combineLatest below builds nothing until
     * totalAmountSubject or SlotUpdateConsumer pushes one. A BehaviorRelay never terminates, so
     * both writers can keep feeding it.
     */
    val countRelay = BehaviorRelay.create<Optional<Int>>()

    /** The history's filter state, under the name the wallet-choice step reads it by (app.wallet.litecoin.MultiplexHandler kind 10). */
    val state: PriceAlertState get() = repository
    val countState = property<FilterParameterType>()
    val dateState = property<Int>()
    val actionState = property<Unit>()
    val walletState = property<Unit>()
    val items = mutableState<List<AdapterItem>>()
    /** The toolbar (its title) tapped: closes the screen without applying the pending choice. */
    val titleState = property<Unit> { doOnNext { uiEvents bindTo UiEvent.Back } }

    private object FilterErrorIgnorer : Consumer<Throwable> {

        override fun accept(it: Throwable) {}

    }

    private object FilterErrorLogger : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            it.printStackTrace()
        }

    }

    /**
     * Packs the four latest values: the second and third sources become the parameters list in
     * that order, and the fourth becomes the wallet parameter.
     */
    private object CombineFunction : Function4<Optional<Int>, Optional<out FilterParameterData<*, *>>,
            Optional<out FilterParameterData<*, *>>, Optional<WalletParameterData>, FilterActivityModel> {

        override fun apply(count: Optional<Int>,
            date: Optional<out FilterParameterData<*, *>>,
            action: Optional<out FilterParameterData<*, *>>,
            wallet: Optional<WalletParameterData>): FilterActivityModel {

            return FilterActivityModel(count!!,
                listOf(date,
                    action),
                wallet)
        }

    }

    override fun bindStreams() {
        disposables.add(
            countState
                .observe()
                .flatMapSingle(TypeLoader(this))
                .toMainThread()
                .subscribe({ uiEvents bindTo it }, ThrowableLogger)
        )

        disposables.add(
            dateState
                .observe()
                .flatMapSingle { repository.getWalletFilter(it) }
                .prepare()
                .toMainThread()
                .subscribe(SlotUpdateConsumer(this), StackTraceLogger)
        )

        disposables.add(
            walletState
                .observe()
                .flatMapSingle { repository.getAllFilters() }
                .toMainThread()
                .subscribe(UpdateConsumer(this), ErrorLogger)
        )

        disposables.add(
            actionState
                .observe()
                .flatMapMaybe { repository.resetFilters().doOnError(FilterErrorLogger).toMaybe().onErrorComplete() }
                .toMainThread()
                .subscribe({ uiEvents bindTo it }, ErrorIgnorer)
        )

        disposables.add(
            repository.totalAmountSubject
                .hide()
                .prepare()
                .toMainThread()
                .subscribe({
                    // A present total becomes the first input of the combineLatest below; an
                    // absent one closes the screen instead.
                    if (it.present) {
                        countRelay.accept(it)
                    } else {
                        uiEvents bindTo UiEvent.Back
                    }
                }, FilterErrorLogger)
        )

        disposables.add(
            Observable.combineLatest(countRelay.observable,
                repository.alertSubject.observable,
                repository.walletSubject.observable,
                repository.balanceSubject.observable,
                CombineFunction)
                .prepare()
                .toMainThread()
                .subscribe(
                    { filtersData ->
                        val filterCount = filtersData.filterCounter
                        val parameters = filtersData.parameters
                        val walletParameter = filtersData.walletParameters
                        // Example: count, date, action and wallet all absent gives Back. Count
                        // present with wallet absent runs neither branch, so the list keeps its
                        // previous items.
                        if (!filterCount.present
                                && parameters.count { it.present } <= 0
                                && !walletParameter.present) {
                            uiEvents bindTo UiEvent.Back
                        } else if (filterCount.present && walletParameter.present) {
                            // The list is bound only once count and wallet both have values.
                            items bindTo filterFactory.activityFilterBinding(
                                    filterCount.value!!,
                                    parameters
                                            .filter { it.present }
                                            .map { it.value!! as FilterParameterData<*, *> },
                                    walletParameter.value!!
                            )
                        }

                    }, FilterErrorIgnorer)
        )
    }
}
