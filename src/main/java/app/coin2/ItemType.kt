package app.coin2

import app.list.Typed

/** The rows of the wallet details list; [type] is the view type WalletDetailsAdapter builds each row for. */
enum class ItemType(private val viewType: Int) : Typed {
    BALANCE(0),
    TX(1),
    GRAPH(2),
    EXPLORER(3),
    DETAILS(4),
    LOCKED_BALANCE(5);

    override fun getType(): Int = viewType
}
