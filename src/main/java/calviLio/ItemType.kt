package calviLio

import app.list.Typed

/** Row kinds of the buy screen's list (CalviLioAdapter); the view type is the ordinal. */
enum class ItemType : Typed {
    INPUT,
    TEXT,
    CURRENCY;

    override fun getType(): Int = ordinal
}
