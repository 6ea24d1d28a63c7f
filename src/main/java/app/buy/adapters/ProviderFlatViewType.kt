package app.buy.adapters

import app.list.Typed

/**
 * Row kinds of the flat provider list; [getType] is the row's RecyclerView view type.
 */
enum class ProviderFlatViewType(private val viewType: Int) : Typed {
    TEXT(0),
    ITEM(1);

    override fun getType(): Int = viewType
}
