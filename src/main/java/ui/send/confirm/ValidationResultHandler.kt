/*
 * Reports a validation result through the owner's events. Success sends ShowSuccessEvent and
 * Failure sends ShowFailureEvent, each carrying the result's value.
 */
package ui.send.confirm

import app.feedback.ShowFailureEvent
import app.feedback.ShowSuccessEvent
import app.validation.ValidationResult
import io.reactivex.rxjava3.functions.Consumer

class ValidationResultHandler(private val owner: ConfirmXrpDeleteAccountPm) : Consumer<ValidationResult> {
    override fun accept(validationResult: ValidationResult) {
        if (validationResult is ValidationResult.Success) {
            owner.events.accept(ShowSuccessEvent(validationResult.value))
        } else {
            // Any result type other than these two throws NoWhenBranchMatchedException instead of
            // being ignored.
            if (validationResult !is ValidationResult.Failure) {
                throw NoWhenBranchMatchedException()
            }
            owner.events.accept(ShowFailureEvent(validationResult.value))
        }
    }

}
