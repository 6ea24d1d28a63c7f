package app.dapp

import app.list.Typed

/**
 * Row kinds of the dapp list: a dapp (DappItem) and a loading placeholder (LoadingItem); [getType]
 * is the row's RecyclerView view type.
 */
enum class DappItemType(private val viewType: Int) : Typed {
    Dapp(0),
    Loading(1);

    override fun getType(): Int = viewType
}
