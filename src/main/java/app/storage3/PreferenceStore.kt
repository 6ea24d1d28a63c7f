package app.storage3

import android.content.Context
import android.content.SharedPreferences
import app.relay.StateHolder
import app.state.FeeState

/**
 * Base class for a store kept in the [SharedPreferences] file named by [preferencesName].
 * The no-argument constructor keeps a [StateHolder] of [FeeState] in [context] instead of a [Context].
 */
abstract class PreferenceStore {
    @JvmField
    val context: Any

    constructor() {
        context = StateHolder.createDefault(FeeState<Any>())
    }

    constructor(
        context: Context
    ) {
        this.context = context
    }

    /**
     * Only valid on a store built with a Context; after the no-argument constructor the cast
     * throws ClassCastException.
     */
    open fun getPreferences(): SharedPreferences = (context as Context)
        .applicationContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    /**
     * Passes null as the value, so the relay keeps its current value and only error and loading
     * can change.
     */
    fun <T> updateRelayOptionalError(
        stateHolder: StateHolder<FeeState<T>>,
        error: Throwable? = null,
        loading: Boolean?
    ) = stateHolder.updateRelay(null, error, loading)

    /** The [StateHolder] of [FeeState] that a store built with the no-argument constructor keeps (in [context]). */
    @Suppress("UNCHECKED_CAST")
    val relay: StateHolder<FeeState<Any?>> get() = context as StateHolder<FeeState<Any?>>

    /** [relay] under the name the swap's fee step reads it by (swap.SuccessValueConsumer). */
    val stateRelay: StateHolder<FeeState<Any?>> get() = relay

    /** No store of the first commit names its file: a store's file is named after its class. */
    open val preferencesName: String get() = javaClass.name

    companion object {
        /**
         * The static default-argument form the first commit's Java callers use (swap.ResetRunnable): bit 2 of [mask]
         * leaves [error] out.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> updateRelayOptionalError(store: PreferenceStore, stateHolder: app.relay.StateRelay<*>, error: Throwable?, loading: Boolean?, mask: Int) =
            store.updateRelayOptionalError(stateHolder as StateHolder<FeeState<T>>, if (mask and 2 != 0) null else error, loading)

        /** [updateRelayOptionalError] under the name the end of a ratio load calls it by (app.swap2.DeferredTask). */
        @JvmStatic
        fun update(store: PreferenceStore, stateHolder: Any?, error: Throwable?, loading: Boolean?, mask: Int) =
            updateRelayOptionalError(store, stateHolder, error, loading, mask)

        /** The same with the store's own relay passed untyped (its [context]: app.cylevan.WalletActionHandler kind 10). */
        @JvmStatic
        fun updateRelayOptionalError(store: PreferenceStore, stateHolder: Any?, error: Throwable?, loading: Boolean?, mask: Int) =
            updateRelayOptionalError<Any?>(store, stateHolder as app.relay.StateRelay<*>, error, loading, mask)

        /**
         * Replaces the relay's state; every argument left null keeps the old state's part.
         */
        @JvmStatic
        @Suppress("SameParameterValue")
        fun <T> StateHolder<FeeState<T>>.updateRelay(
            value: T?,
            error: Throwable?,
            loading: Boolean?
        ) = synchronized(this) {
            // Throws if the holder has no current state yet. The lock makes the read and the
            // accept one step.
            val oldState = this.value!!
            // Because null means "keep", no argument can clear a part back to null; an old error
            // stays until replaced.
            val newValue = value ?: oldState.value
            val newError = error ?: oldState.error
            val newLoading = loading ?: oldState.loading
            this.accept(FeeState(newValue, newError, newLoading))
        }
    }
}
