package app.fee

import dalralix.FiatBrareNiaDataModel

/**
 * The fiat selector's search (app.garralin.FiatListPresenter's createFilter, kind 1): every row it shows is the US
 * dollar ("US Dollar", "USD"), so a row stays when that name or code contains the query; an empty query keeps all.
 */
class SearchFilters(private val items: List<FiatBrareNiaDataModel>, private val kind: Int) : (String) -> List<FiatBrareNiaDataModel> {

    override fun invoke(query: String): List<FiatBrareNiaDataModel> = when (kind) {
        1 -> items.filter { "US Dollar".contains(query.trim(), true) || "USD".contains(query.trim(), true) }
        else -> throw IllegalArgumentException("SearchFilters kind $kind")
    }
}
