package app.wallet

import app.base.BasePresenter
import app.exchange3.ProcessingState
import app.schedulers.SchedulersProvider
import app.state.StateHolder
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state as stateOf
import resources.ResourcesRepository

/**
 * Base of the screens that run one stream of states (app.core.ApproveExchangeViewModel, app.exchange.BaseRefreshableViewModel):
 * [createSource] gives the stream, [createConsumer] what handles each state. [subscribe] starts it when the model is
 * created; [unsubscribe] ends it with the model. The step being processed goes out on [processingState], the loader on
 * [progressRelay], one-shot signals to the screen on [actionRelay].
 */
abstract class BaseStateViewModel<S : Any>(
    private val resourcesRepository: ResourcesRepository,
    private val schedulers: SchedulersProvider
) : BasePresenter() {

    /** Starts idle; the subclasses move it to loading, success or a failed state. */
    val processingState: StateHolder<ProcessingState> = StateHolder.createDefault(ProcessingState.IdleState)

    /** [processingState] under the names the subclasses and their handlers use. */
    val state: StateHolder<ProcessingState> get() = processingState
    val stateSubject: StateHolder<ProcessingState> get() = processingState

    val progressRelay = stateOf(false)

    val actionRelay = command<Any>()

    abstract fun createSource(): () -> Observable<S>

    abstract fun createConsumer(): (S) -> Unit

    /** Runs the states of [createSource] through [createConsumer]: the work off the main thread, each state on it. */
    open fun subscribe() {
        val consumer = createConsumer()
        compositeDisposable.add(
            createSource().invoke()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe { consumer(it) }
        )
    }

    open fun unsubscribe() {
        compositeDisposable.clear()
    }

    /** Runs when the model is created: starts the stream. */
    open fun onInit() {
        subscribe()
    }

    override fun bindStreams() {
        onInit()
    }

    override fun release() {
        unsubscribe()
    }

    /** The failed state that shows [error]: its message, or a general text when it has none. */
    fun mapError(error: Throwable): ProcessingState =
        ProcessingState.FailedState.Error(error.message ?: resourcesRepository.getString(R.string.error_unknown))
}
