package buy.views

import app.list.Typed

/**
 * Row kinds of the buy form; [getType] is the row's RecyclerView view type.
 */
enum class BuyItemType(private val viewType: Int) : Typed {
    TEXT(0),
    INPUT(1),
    ERROR_TEXT(2);

    override fun getType(): Int = viewType
}
