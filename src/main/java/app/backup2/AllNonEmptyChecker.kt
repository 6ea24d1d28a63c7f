/*
 * Reports whether every input item has non-empty text; an empty list passes.
 */
package app.backup2

import app.input.InputListItem

object AllNonEmptyChecker :
    mn.l_2<List<InputListItem>, Boolean> {
    override fun apply(t: List<InputListItem>): Boolean {
        return t.all { it.text.isNotEmpty() }
    }
}
