/*
 * Defines the balance card variants, all of list type BALANCE_CARD; isSameAs decides whether two
 * items show the same content. The placeholder, empty and detail cards match by kind alone, so any
 * two EmptyBalanceCard instances match. The change card compares its displayed fields.
 */
package app.transfer.items

sealed class BalanceCardItem : ActionEventB(ActionEventB.Type.BALANCE_CARD) {
    object BalanceCardPlaceholder : BalanceCardItem() {
        override fun isSameAs(other: ActionEventB): Boolean = other is BalanceCardPlaceholder
    }

    class EmptyBalanceCard : BalanceCardItem() {
        override fun isSameAs(other: ActionEventB): Boolean = other is EmptyBalanceCard
    }

    /**
     * The card while its balance details load (app.ui.adapters.MainCardViewHolder: the loading section pulses, the
     * buttons are dimmed and do nothing); like the placeholder, one object.
     */
    object BalanceCardDetail : BalanceCardItem() {
        override fun isSameAs(other: ActionEventB): Boolean = other is BalanceCardDetail
    }

    class BalanceChangeCard(
        val balance: String?,
        val balanceChangeText: String,
        val changeIcon: Int,
        val changePercent: Int?,
        val titleRes: Int,
    ) : BalanceCardItem() {
        /**
         * Both flags are fixed true, so these checks in isSameAs never tell two change cards
         * apart.
         */
        val showBadge: Boolean = true
        val enabled: Boolean = true

        /**
         * changePercent and titleRes are not compared, so cards that differ only in those count as
         * the same.
         */
        override fun isSameAs(other: ActionEventB): Boolean =
            other is BalanceChangeCard &&
                changeIcon == other.changeIcon &&
                balanceChangeText == other.balanceChangeText &&
                balance == other.balance &&
                showBadge == other.showBadge &&
                enabled == other.enabled
    }
}
