package app.about.ui

import app.list.Typed

/**
 * Row kinds of the About screen; [getType] is the row's RecyclerView view type.
 */
enum class AboutItemType(private val viewType: Int) : Typed {
    APP_INFO_ITEM(0),
    ITEM(1),
    RATE_ITEM(2),
    COPYRIGHT(3);

    override fun getType(): Int = viewType
}
