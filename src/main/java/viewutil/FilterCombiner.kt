package viewutil

import app.list.LoadingItemModel
import dialogs.MarketListItem
import io.reactivex.rxjava3.functions.BiFunction
import zg.MarketPresenter

/**
 * The rows the search text leaves: all of them for an empty text, else the markets whose name or
 * ticker contains it (case ignored).
 */
class FilterCombiner(private val presenter: MarketPresenter, private val kind: Int) :
    BiFunction<String, List<LoadingItemModel>, List<LoadingItemModel>> {

    override fun apply(query: String, items: List<LoadingItemModel>): List<LoadingItemModel> {
        val text = query.trim()
        if (text.isEmpty()) return items
        return items.filter {
            it is MarketListItem && (it.name.contains(text, ignoreCase = true) || it.shortName.contains(text, ignoreCase = true))
        }
    }
}
