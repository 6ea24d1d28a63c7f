package binding

import io.reactivex.rxjava3.functions.Predicate as ItemPredicate
import me.dmdev.rxpm.PresentationModel

class ActionUtils {
    companion object {
        /**
         * Matches only the DESTROYED state, compared by equality.
         */
        object DestroyedStatePredicate : ItemPredicate<PresentationModel.Lifecycle> {
            override fun test(state: PresentationModel.Lifecycle): Boolean = state == PresentationModel.Lifecycle.DESTROYED
        }
    }
}
