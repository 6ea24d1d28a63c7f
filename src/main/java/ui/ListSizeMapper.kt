/*
 * Maps any list to its element count, giving 0 for empty.
 */
package ui

import io.reactivex.rxjava3.functions.Function as l_2

internal object ListSizeMapper : l_2<List<*>, Int> {
    override fun apply(t: List<*>): Int = t.size
}
