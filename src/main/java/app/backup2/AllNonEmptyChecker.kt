package app.backup2

import app.input.InputListItem

object AllNonEmptyChecker :
    io.reactivex.rxjava3.functions.Function<List<InputListItem>, Boolean> {
    /**
     * True only when every item has non-empty text; vacuously true for an empty list.
     */
    override fun apply(t: List<InputListItem>): Boolean {
        return t.all { it.text.isNotEmpty() }
    }
}
