package app.settings.ui

import app.list.Typed

/**
 * Row kinds of the settings list; [getType] is the view type ItemAdapter inflates for each: a text
 * row (TextItem, 0), the security level (SecurityItem, 1), a settings row (ButtonItem, 2) and a row
 * with one line (SingleButtonItem, 3, the same layout).
 */
enum class ItemType(private val viewType: Int) : Typed {
    TEXT(0),
    SECURITY(1),
    BUTTON(2),
    SINGLE_BUTTON(3);

    override fun getType(): Int = viewType
}
