package app.alerts5

import app.list.Typed

/**
 * Row kinds of the alerts list; [getType] is the row's RecyclerView view type, the one
 * AlertsAdapter.onCreateViewHolder creates its holder for (and ItemSpacingDecoration pads).
 */
enum class AlertItemType(private val viewType: Int) : Typed {
    TITLE(0),
    TEXT(1),
    BALANCE_ALERT(2),
    PRICE_ALERT(3),
    BALANCE_ALERT_LOADER(4),
    PRICE_ALERT_LOADER(5),
    TITLE_FULL_SCREEN(6);

    override fun getType(): Int = viewType
}
