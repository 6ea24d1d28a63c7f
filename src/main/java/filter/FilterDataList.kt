/*
 * An item paired with a selected flag. The item also serves as the MessageRouter node.
 */
package filter

class FilterDataList<T>(
    val item: T,
    val isSelected: Boolean,
) : MessageRouter(item) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterDataList<*>) return false

        if (item != other.item) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterDataList(item=$item, isSelected=$isSelected)"
    }

    /**
     * Returning null ends the chain after the item. A message the item does not handle makes
     * dispatch throw MessageHandlerMissingException.
     */
    override fun getNext(current: Any?): Any? = null

    companion object {
        /**
         * Builds a new instance with the same item and the given flag, leaving the original
         * unchanged.
         */
        fun <T> copyWithSelection(filterDataList: FilterDataList<T>, isSelected: Boolean): FilterDataList<T> {
            return FilterDataList(item = filterDataList.item, isSelected = isSelected)
        }
    }
}
