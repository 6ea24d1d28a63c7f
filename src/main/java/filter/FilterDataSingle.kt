package filter

/**
 * A filter's single choice (for the date filter an Optional range); item is the router node.
 */
class FilterDataSingle<T>(
    val item: T,
) : MessageRouter(item) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterDataSingle<*>) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        // A null item hashes to 0, consistent with equals treating two nulls as equal.
        return item?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FilterDataSingle(item=$item)"
    }

    /**
     * No next hop, so an unhandled message throws at once.
     */
    override fun getNext(current: Any?): Any? = null
}
