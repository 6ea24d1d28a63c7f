package alert.details.ui

import app.list.Typed

/**
 * Row kinds of the alert details screen; [getType] is the row's RecyclerView view type.
 */
enum class RvModelType(private val viewType: Int) : Typed {
    HEADER(1),
    DROPDOWN(4),
    AMOUNT_INPUT(0),
    CONTROL_CHEVRON(2),
    SWITCHER(3);

    override fun getType(): Int = viewType
}
