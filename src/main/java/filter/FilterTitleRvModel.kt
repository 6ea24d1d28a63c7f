/*
 * A list row of the TITLE item type carrying a filter counter already formatted as a string;
 * content sameness, equality and hash all depend on that string alone.
 */
package filter

import app.adapter.AdapterItem
import app.adapter.AdapterItemType

class FilterTitleRvModel(val filterCounter: String) : AdapterItem() {

    /**
     * A row of any other class never has the same content, even with the same counter text.
     */
    override fun isContentSame(newItem: AdapterItem): Boolean {
        return when (newItem) {
            is FilterTitleRvModel -> filterCounter == newItem.filterCounter
            else -> false
        }
    }

    override fun getAction(): AdapterItemType {
        return AdapterItemType.TITLE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterTitleRvModel

        if (filterCounter != other.filterCounter) return false

        return true
    }

    override fun hashCode(): Int {
        return filterCounter.hashCode()
    }

    override fun toString(): String {
        return "FilterTitleRvModel(filterCounter=$filterCounter)"
    }
}
