/*
 * Holds a titled, described list of row models, with equality and hash code based on the values of
 * title, columnDescription and coins.
 */
package app.dalralix

import app.list.LoadingItemModel

class BrareNiaUiModel(
    val title: String, val columnDescription: String, val coins: List<LoadingItemModel>,
) {
    /** The line under the title (RowBinder reads it so). */
    val subtitle get() = columnDescription

    /** The rows (RowBinder reads them so). */
    val items get() = coins

    override fun toString(): String {
        return "BrareNiaUiModel(title=$title, columnDescription=$columnDescription, coins=$coins)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrareNiaUiModel) return false

        if (title != other.title) return false
        if (columnDescription != other.columnDescription) return false
        // coins is compared with List equality, so element order and each element's own equals
        // both matter.
        if (coins != other.coins) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the three hashes with multiplier 31, e.g. hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026, and uses the same fields that equals compares.
        var result = title.hashCode()
        result = 31 * result + columnDescription.hashCode()
        result = 31 * result + coins.hashCode()
        return result
    }
}
