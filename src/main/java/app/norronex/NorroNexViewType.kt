package app.norronex

import app.list.Typed

/** Row kinds of the network selector list; [getType] is the row's RecyclerView view type. */
enum class NorroNexViewType(private val viewType: Int) : Typed {
    ITEM(0);

    override fun getType(): Int = viewType
}
