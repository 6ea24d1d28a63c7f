/*
 * Carries an inbox row marked for deletion, with its id and indexByPaginator value.
 */
package inbox.item

import app.model3.BaseItem

data class DeletingItemModel(
    val id: String,
    val indexByPaginator: Int,
    val model: BaseItem
)
