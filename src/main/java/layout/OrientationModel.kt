package layout

/**
 * Where a row stands in a group of rows, which picks its background: rounded on top, in the
 * middle, rounded at the bottom, or rounded all round when it is alone.
 */
enum class OrientationModel {
    TOP, MIDDLE, BOTTOM, SINGLE;

    companion object {
        /** The place of index in the rows first..last. */
        fun fromPosition(first: Int, index: Int, last: Int): OrientationModel = when {
            first == last -> SINGLE
            index == first -> TOP
            index == last -> BOTTOM
            else -> MIDDLE
        }
    }
}
