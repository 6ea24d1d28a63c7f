/*
 * A title-only row. matches compares just the title against another FullscreenTitleRvModel, and
 * any other item type never matches.
 */
package app.listmodels

import predicate.Predicate2

import predicate.RowType

data class FullscreenTitleRvModel(
    val title: String
) : Predicate2() {

    override fun matches(newItem: Predicate2): Boolean = when (newItem) {
        is FullscreenTitleRvModel -> title == newItem.title
        else -> false
    }

    override fun getOutcome(): RowType = RowType.FULLSCREEN_TITLE
}
