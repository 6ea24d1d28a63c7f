/*
 * A list row holding only a text and reported as the SUBTITLE item type; content sameness,
 * equality and hash all depend on that text alone.
 */
package filter

import app.adapter.AdapterItem
import app.adapter.AdapterItemType

class FilterSubtitleRvModel(val text: String) : AdapterItem() {

    /**
     * A row of any other class is treated as different content.
     */
    override fun isContentSame(newItem: AdapterItem): Boolean {
        return when (newItem) {
            is FilterSubtitleRvModel -> text == newItem.text
            else -> false
        }
    }

    override fun getAction(): AdapterItemType {
        return AdapterItemType.SUBTITLE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterSubtitleRvModel

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "FilterSubtitleRvModel(text=$text)"
    }
}
