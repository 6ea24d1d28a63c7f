package rows

import app.ui.factory.RowsFragment

/** The rows of [fragment]'s list (app.ui.factory.ViewSupplier kind 0 builds it); [submit] hands it the row to show. */
class RowAdapter(val fragment: RowsFragment) {
    var item: RowItem? = null
        private set

    fun submit(item: RowItem) {
        this.item = item
    }
}
