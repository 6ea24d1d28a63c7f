package app.alerts5

import app.list.Typed

/**
 * Row kinds of the alerts list; [getType] is the row's RecyclerView view type.
 */
enum class AlertItemType(private val viewType: Int) : Typed {
    TITLE_FULL_SCREEN(0),
    PRICE_ALERT(1),
    PRICE_ALERT_LOADER(2),
    BALANCE_ALERT(3),
    BALANCE_ALERT_LOADER(4);

    override fun getType(): Int = viewType
}
