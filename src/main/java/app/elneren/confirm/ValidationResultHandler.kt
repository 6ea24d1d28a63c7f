/*
 * Maps a validation result to the screen: Idle fires dismissEvent, while an Error shows the error
 * view.
 */
package app.elneren.confirm

import io.noone.androidwallet.R
import app.uistate.ErrorState as ValidationResult
import app.state.ViewState
import app.base.ActionUtils
import io.reactivex.rxjava3.functions.Consumer

internal class ValidationResultHandler(
        private val presenter: WpConfirmViewModel
) : Consumer<ValidationResult> {
    override fun accept(result: ValidationResult) {
        when (result) {
            is ValidationResult.Idle -> presenter.dismissEvent.accept(Unit)
            is ValidationResult.Error -> {
                // Only a set error can be mapped to a message.
                if (result.error == null) throw NoWhenBranchMatchedException()
                // Every non-null error shows the same token_invalid_error text with isVisible
                // true; a null error has already thrown NoWhenBranchMatchedException.
                ActionUtils.sendState(presenter.errorState, ViewState(presenter.resourcesHolder.resourcesRepository.getString(R.string.token_invalid_error), null, isVisible = true))
            }
        }
    }
}
