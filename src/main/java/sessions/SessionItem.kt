/*
 * Holds one session row's display data and tells the list diffing whether an old row and a new one
 * count as the same item.
 */
package sessions

import app.list.Typed

import app.list.LoadingItemModel
import session2.SignState

class SessionItem(
    val imageUrl: String?,
    val title: String,
    val state: SignState.Sign,
    val subtitle: String
) : LoadingItemModel() {

    /**
     * All four fields must match, so any change in title, subtitle, image or state makes the row
     * count as a different item.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is SessionItem &&
                newItem.imageUrl == imageUrl &&
                newItem.state == state &&
                newItem.title == title &&
                newItem.subtitle == subtitle
    }

    override val content: Typed get() = sessions.Typed.WC_SESSION
}
