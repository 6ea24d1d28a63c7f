package app.swapbase

import app.analytics.Analytics
import app.config.AppConfig
import app.errors.ErrorHandler
import app.exchange.state.LimitsProvider
import app.exchange.state.RateProvider
import app.exchange3.ProcessingState
import app.navigation.ScreenRouter
import app.result.Outcome
import app.schedulers.SchedulersProvider
import app.transaction.TransactionResult
import app.wallet.BaseStateViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import common.ConfigState
import common.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableSharedFlow
import resources.ResourcesRepository

/**
 * Base of the swap confirm screens' models (app.jalveno.SwapViewModel): the calculated order [E] that the
 * screen confirms ([entityRelay], read through [createEntitySource]), the stream of the submit's states
 * ([createStateSource]) and what handles each of them ([createActionHandler]). Steps shown on the screen
 * from outside the submit stream go out on [store].
 */
abstract class BaseSwapViewModel<E : Any>(
    val router: ScreenRouter,
    rates: RateProvider,
    resources: ResourcesRepository,
    val errorHandler: ErrorHandler,
    limits: LimitsProvider,
    val appConfig: AppConfig,
    val analytics: Analytics,
) : BaseStateViewModel<ConfigState<Outcome<TransactionResult>>>(resources, SchedulersProvider()) {

    /** The order the screen confirms; empty until it is calculated. */
    val entityRelay: BehaviorRelay<Optional<E>> = BehaviorRelay.createDefault(Optional(null))

    /** Processing steps to show, posted from outside the submit stream. */
    val store = MutableSharedFlow<ProcessingState>(extraBufferCapacity = 16)

    abstract fun createStateSource(): () -> Observable<ConfigState<Outcome<TransactionResult>>>

    abstract fun createActionHandler(): (ConfigState<out Outcome<out TransactionResult>>) -> Unit

    abstract fun createEntitySource(): () -> Single<Optional<E>>

    override fun createSource(): () -> Observable<ConfigState<Outcome<TransactionResult>>> = createStateSource()

    override fun createConsumer(): (ConfigState<Outcome<TransactionResult>>) -> Unit = createActionHandler()
}
