/*
 * A list item of the TITLE type holding only a title; its content counts as unchanged when the
 * titles match.
 */
package exchange.preview

import app.adapter.AdapterItem
import app.adapter.AdapterItemType

class TitleOnly(
    val title: String
) : AdapterItem() {
    override fun isContentSame(other: AdapterItem): Boolean = other is TitleOnly && other.title == title

    override fun getAction(): AdapterItemType = AdapterItemType.TITLE
}
