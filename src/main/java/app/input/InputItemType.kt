package app.input

import app.list.Typed

/** Row kinds of the word input list; [getType] is the row's RecyclerView view type. */
enum class InputItemType(private val viewType: Int) : Typed {
    Word(0);

    override fun getType(): Int = viewType
}
