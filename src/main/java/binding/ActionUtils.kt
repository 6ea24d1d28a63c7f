package binding

import rxfunctions.ItemPredicate

class ActionUtils {
    companion object {
        /**
         * Matches only the DESTROYED state, compared by equality.
         */
        object DestroyedStatePredicate : ItemPredicate<PresentationModel.State> {
            override fun test(state: PresentationModel.State): Boolean = state == PresentationModel.State.DESTROYED
        }
    }
}
