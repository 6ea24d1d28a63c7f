package app.wallet.request

import app.state2.UiState
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only Idle and Error states; every other state is dropped.
 */
object ActiveStateFilter : Predicate<UiState> {

    override fun test(it: UiState): Boolean {
        return it is UiState.Idle || it is UiState.Error
    }
}
