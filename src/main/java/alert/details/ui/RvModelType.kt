package alert.details.ui

import app.list.Typed

/**
 * Row kinds of the alert details screen; [getType] is the row's RecyclerView view type.
 */
enum class RvModelType(private val viewType: Int) : Typed {
    HEADER(0),
    DROPDOWN(1),
    AMOUNT_INPUT(2),
    CONTROL_CHEVRON(3);

    override fun getType(): Int = viewType
}
