package binding

import io.reactivex.rxjava3.functions.Predicate as ItemPredicate
import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State

class ActionUtils {
    companion object {
        /** Sets a presentation model's state from Java (WalletDisconnectTask clears the send form's progress). */
        @JvmStatic
        fun <T : Any> setValue(state: State<T>, value: T) = state.accept(value)

        /** [setValue] under the name the exchange details base posts its button states by (AlertController2.resetLoading). */
        @JvmStatic
        fun <T : Any> post(state: State<T>, value: T) = state.accept(value)

        /** An action's stream, as the exchange details base reads its retry and refresh clicks (AlertController2.bindStreams). */
        @JvmStatic
        fun <T : Any> observe(action: Action<T>): Observable<T> = action.observable

        /** Hands the picked lock option to the PIN model's action (app.flow3.ValueDispatcher kind 5). */
        @JvmStatic
        fun <T : Any> updateLockOption(action: Action<T>, option: T) = app.util.ActionUtils.send(action, option)

        /** Shows [words] as the recovery phrase's numbered rows, as the phrase screen's own load does (BackupViewModel2.onCreate). */
        @JvmStatic
        fun updateRecovery(rows: app.backupscreen.BackupListObserver, words: String) =
            rows.accept(app.backupscreen.BackupViewModel2.phraseRows(words))

        /**
         * Matches only the DESTROYED state, compared by equality.
         */
        object DestroyedStatePredicate : ItemPredicate<PresentationModel.Lifecycle> {
            override fun test(state: PresentationModel.Lifecycle): Boolean = state == PresentationModel.Lifecycle.DESTROYED
        }
    }
}
