package app.exchange.processing

import app.list.Typed

/**
 * Row kinds of the exchange processing screen; [getType] is the row's RecyclerView view type.
 */
enum class ItemType(private val viewType: Int) : Typed {
    TITLE(0),
    AMOUNT(1),
    PARAM(2),
    PROMPT(3),
    LOADER(4),
    TEXT(5),
    ERROR(6),
    BTN_MAIN_ACTION(7),
    BTN_BACK(8),
    BTN_FAIL(9);

    override fun getType(): Int = viewType
}
