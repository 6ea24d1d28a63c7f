package app.allerex

import app.list.Typed

/** Row kinds of the asset network list; [getType] is the row's RecyclerView view type. */
enum class AssetNorroNexViewType(private val viewType: Int) : Typed {
    ITEM(0);

    override fun getType(): Int = viewType
}
