package decoration

import app.list.Typed

/**
 * Row kinds of the wallet-connect request dialog (WalletConnectAdapter); [getType] is the view type
 * the adapter builds each row for (8 is left to the base adapter).
 */
enum class ViewType(private val viewType: Int) : Typed {
    HEADER(0),
    DAPP(1),
    FEE(2),
    BLOCKCHAIN(3),
    RECIPIENT(4),
    CLOSE_BUTTON(5),
    SUCCESS_BUTTONS(6),
    CENTER_TEXT(7),
    MESSAGE(9);

    override fun getType(): Int = viewType
}
