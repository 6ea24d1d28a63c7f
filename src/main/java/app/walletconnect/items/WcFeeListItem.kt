/*
 * A fee row with a value and loading, enabled and error flags. areItemsTheSame compares feeValue,
 * isLoading and isEnabled. So a row that only goes from loading to loaded counts as a different
 * item.
 */
package app.walletconnect.items

import app.list.Typed

import app.list.JsonObject
import decoration.ViewType

data class WcFeeListItem(
    val feeValue: String,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val hasError: Boolean
) : JsonObject() {

    override fun areItemsTheSame(newItem: JsonObject) = newItem is WcFeeListItem && newItem.isLoading == isLoading &&
            newItem.feeValue == feeValue && newItem.isEnabled == isEnabled

    override val content: Typed get() = ViewType.FEE
}
