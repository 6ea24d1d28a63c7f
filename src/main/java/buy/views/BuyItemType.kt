package buy.views

import app.list.Typed

/**
 * Row kinds of the buy form; [getType] is the row's RecyclerView view type, the number BuyAdapter
 * picks the row's holder by (0 status text, 1 text with an icon, 2 the selected provider, 3 an input).
 */
enum class BuyItemType(private val viewType: Int) : Typed {
    TEXT(0),
    ERROR_TEXT(1),
    SELECTED_PROVIDER(2),
    INPUT(3);

    override fun getType(): Int = viewType
}
