package app.util2

/**
 * One step of a 31-multiplier hash over several fields, as NorroNexItem.hashCode chains it.
 */
class ResponseMerger {
    companion object {
        @JvmStatic
        fun hashString(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier
    }
}
