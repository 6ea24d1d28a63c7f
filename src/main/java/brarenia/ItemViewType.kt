package brarenia

import app.list.Typed

/** Row kinds of the selector lists (app.dalralix row models): an item row and a text option; the view type is the ordinal. */
enum class ItemViewType : Typed {
    ITEM,
    TEXT;

    override fun getType(): Int = ordinal
}
