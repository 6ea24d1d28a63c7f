package binding

import io.reactivex.rxjava3.functions.Predicate as ItemPredicate
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State

class ActionUtils {
    companion object {
        /** Sets a presentation model's state from Java (WalletDisconnectTask clears the send form's progress). */
        @JvmStatic
        fun <T : Any> setValue(state: State<T>, value: T) = state.accept(value)

        /**
         * Matches only the DESTROYED state, compared by equality.
         */
        object DestroyedStatePredicate : ItemPredicate<PresentationModel.Lifecycle> {
            override fun test(state: PresentationModel.Lifecycle): Boolean = state == PresentationModel.Lifecycle.DESTROYED
        }
    }
}
