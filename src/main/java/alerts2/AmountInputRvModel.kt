/*
 * Describes an amount-input list row whose content is always RvModelType.AMOUNT_INPUT. Another row
 * counts as the same item only when it is also an AmountInputRvModel and its amount, fiatPrefix
 * and validationParams all match.
 */
package alerts2

import alert.details.ui.RvModelType
import app.list.LoadingItemModel
import app.list.Typed
import validation.ValidationParams

data class AmountInputRvModel(
    val amount: String?,
    val fiatPrefix: String,
    val validationParams: ValidationParams
) : LoadingItemModel() {

    override val content: Typed get() = RvModelType.AMOUNT_INPUT

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        // A null amount matches only another null amount.
        return newItem is AmountInputRvModel && amount == newItem.amount
                && fiatPrefix == newItem.fiatPrefix && validationParams == newItem.validationParams
    }
}
