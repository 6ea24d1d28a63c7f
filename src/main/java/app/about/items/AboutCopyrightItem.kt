package app.about.items

import app.about.ui.AboutItemType
import app.alerts5.RecyclerModel
import app.list.LoadingItemModel
import app.list.Typed

data class AboutCopyrightItem(
    val copyright: String
) : RecyclerModel() {
    override val type: Typed
        get() = AboutItemType.COPYRIGHT

    override fun isSameItem(newItem: LoadingItemModel): Boolean {
        return newItem is AboutCopyrightItem && copyright == newItem.copyright
    }
}
