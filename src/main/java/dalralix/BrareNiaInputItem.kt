/*
 * Defines the two list rows of the input screen, a spacer and an amount input, and both report
 * ItemType.INPUT as their content type.
 */
package dalralix

import app.list.LoadingItemModel
import app.list.Typed
import calviLio.ItemType

sealed class BrareNiaInputItem : LoadingItemModel() {
    object SpacerItem : BrareNiaInputItem() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is SpacerItem
        }
    }

    class InputItem(
        val position: Int,
        val input: String,
    ) : BrareNiaInputItem() {
        /**
         * currencyCode, flagUrl and flagSize hold the same values in every instance, so their
         * checks in areItemsTheSame always pass between two InputItems.
         */
        val currencyCode = "USD"
        val flagUrl = "https://api.wallet.example/static/pay/flags/USD.png"
        val flagSize = 12

        /** The amount the row's field is filled with when empty (calviLio.InputViewHolder). */
        val inputText get() = input

        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            // Two input rows therefore match only when both position and input are equal.
            return newItem is InputItem &&
                    newItem.currencyCode == currencyCode &&
                    newItem.flagUrl == flagUrl &&
                    newItem.flagSize == flagSize &&
                    newItem.position == position &&
                    newItem.input == input
        }
    }

    override val content: Typed
        get() = ItemType.INPUT
}
