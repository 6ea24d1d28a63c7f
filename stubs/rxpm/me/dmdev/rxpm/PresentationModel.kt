// Stand-in for RxPM (me.dmdev.rxpm), which no registry serves: a small presentation-model library
// written from the app's calls. A PresentationModel runs through CREATED -> BINDED -> RESUMED ->
// PAUSED -> UNBINDED -> DESTROYED as its screen does; State keeps the last value, Action carries
// view events into the model, Command carries one-off events to the view and buffers them while
// no view is bound.
package me.dmdev.rxpm

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

abstract class PresentationModel {

    enum class Lifecycle { CREATED, BINDED, RESUMED, PAUSED, UNBINDED, DESTROYED }

    private val lifecycle = BehaviorRelay.create<Lifecycle>()
    private val pendingChains = ArrayList<() -> Disposable>()

    val untilDestroy = CompositeDisposable()
    val untilUnbind = CompositeDisposable()

    val lifecycleObservable: Observable<Lifecycle> = lifecycle.hide()

    /** True while no view is bound (also before the first bind): the commands buffer their values meanwhile. */
    val unbind: Observable<Boolean> = lifecycle
        .map { it != Lifecycle.BINDED && it != Lifecycle.RESUMED && it != Lifecycle.PAUSED }
        .startWithItem(true)
        .distinctUntilChanged()

    val currentLifecycleState: Lifecycle? get() = lifecycle.value

    val isBound: Boolean
        get() = lifecycle.value.let { it == Lifecycle.BINDED || it == Lifecycle.RESUMED || it == Lifecycle.PAUSED }

    /** Moves the model to the given lifecycle state and runs its hook; the screen calls this. */
    val lifecycleConsumer = Consumer<Lifecycle> { state ->
        lifecycle.accept(state)
        when (state) {
            Lifecycle.CREATED -> {
                pendingChains.forEach { untilDestroy.add(it()) }
                pendingChains.clear()
                onCreate()
            }
            Lifecycle.BINDED -> onBind()
            Lifecycle.RESUMED -> onResume()
            Lifecycle.PAUSED -> onPause()
            Lifecycle.UNBINDED -> {
                untilUnbind.clear()
                onUnbind()
            }
            Lifecycle.DESTROYED -> {
                untilDestroy.clear()
                onDestroy()
            }
        }
    }

    internal fun whenCreated(subscribe: () -> Disposable) {
        if (lifecycle.value == null) pendingChains.add(subscribe) else untilDestroy.add(subscribe())
    }

    protected open fun onCreate() {}
    protected open fun onBind() {}
    protected open fun onResume() {}
    protected open fun onPause() {}
    protected open fun onUnbind() {}
    protected open fun onDestroy() {}

    fun Disposable.untilDestroy() {
        untilDestroy.add(this)
    }

    fun Disposable.untilUnbind() {
        untilUnbind.add(this)
    }
}

/** How a State decides that a new value differs from the last one. */
enum class DiffStrategy { EQUALITY, IDENTITY, NONE }

class State<T : Any> internal constructor(
    internal val pm: PresentationModel,
    initialValue: T?,
    private val diffStrategy: DiffStrategy
) {
    private val relay: BehaviorRelay<T> =
        if (initialValue != null) BehaviorRelay.createDefault(initialValue) else BehaviorRelay.create()

    val observable: Observable<T> = when (diffStrategy) {
        DiffStrategy.EQUALITY -> relay.distinctUntilChanged()
        DiffStrategy.IDENTITY -> relay.distinctUntilChanged { a, b -> a === b }
        DiffStrategy.NONE -> relay.hide()
    }

    val consumer: Consumer<T> = Consumer { accept(it) }

    val value: T get() = relay.value ?: throw UninitializedPropertyAccessException("State has no value yet")

    val valueOrNull: T? get() = relay.value

    fun hasValue(): Boolean = relay.hasValue()

    fun accept(value: T) = relay.accept(value)
}

class Action<T : Any> internal constructor(internal val pm: PresentationModel) {
    private val relay = PublishRelay.create<T>()

    val observable: Observable<T> = relay.hide()

    val consumer: Consumer<T> = relay

    fun accept(value: T) = relay.accept(value)
}

class Command<T : Any> internal constructor(internal val pm: PresentationModel) {
    private val relay = PublishRelay.create<T>()
    private val buffer = ArrayList<T>()

    init {
        pm.lifecycleObservable
            .filter { it == PresentationModel.Lifecycle.BINDED }
            .subscribe {
                val pending = buffer.toList()
                buffer.clear()
                pending.forEach(relay::accept)
            }
    }

    /** Emits only while a view is bound; values sent before that wait for the next bind. */
    val observable: Observable<T> = relay.hide()

    val consumer: Consumer<T> = Consumer { accept(it) }

    /** Emits Unit (a command of Unit, such as close). */
    @Suppress("UNCHECKED_CAST")
    fun trigger() = accept(Unit as T)

    fun accept(value: T) {
        if (pm.isBound && relay.hasObservers()) relay.accept(value) else buffer.add(value)
    }
}

fun <T : Any> PresentationModel.state(
    initialValue: T? = null,
    diffStrategy: DiffStrategy = DiffStrategy.EQUALITY
): State<T> = State(this, initialValue, diffStrategy)

/** The chain, if any, is subscribed once the model is created and lives until it is destroyed. */
fun <T : Any> PresentationModel.action(actionChain: (Observable<T>.() -> Observable<*>)? = null): Action<T> {
    val action = Action<T>(this)
    if (actionChain != null) {
        whenCreated { action.observable.actionChain().retry().subscribe() }
    }
    return action
}

fun <T : Any> PresentationModel.command(): Command<T> = Command(this)
