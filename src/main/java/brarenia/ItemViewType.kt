package brarenia

import app.list.Typed

/** Row kinds of the selector lists (app.dalralix row models): an item row, a text option and a message (messages.MessageItem); the view type is the ordinal. */
enum class ItemViewType : Typed {
    ITEM,
    TEXT,
    MESSAGE;

    override fun getType(): Int = ordinal
}
