package app.transfer.items

/**
 * One row of the main screen's card list. [type] tells the row's kind (null for rows without one,
 * such as spacers); the list asks [isSameAs] whether two rows stand for the same item, and a row
 * that does not say otherwise is only the same as itself.
 */
abstract class ActionEventB(val type: Type?) {

    enum class Type {
        BALANCE_CARD, SMALL_ACTION_CARD, DETECTED_ASSETS, HEADER, BACKUP_POPUP;

        /** The row's view type in the wallet list (app.dalnelia.BalanceListAdapter): its place in this list. */
        val id: Int get() = ordinal
    }

    /** The row's kind, under the name the wallet list's adapter and layout read it by. */
    val kind: Type get() = type!!

    open fun isSameAs(other: ActionEventB): Boolean = other === this

    /** What the list (app.dalnelia.ItemDiffCallback) compares by identity to tell a row's content unchanged: the row itself. */
    open val id: Any get() = this
}
