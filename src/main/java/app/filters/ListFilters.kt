package app.filters

import dalralix.CryptoBrareNiaDataModel

/**
 * The crypto selector's search (app.garralin.WalletAssetPresenter's createFilter, kind 1): the assets whose name,
 * ticker or network name contains the query, in any case; an empty query keeps all.
 */
class ListFilters(private val items: List<CryptoBrareNiaDataModel>, private val kind: Int) : (String) -> List<CryptoBrareNiaDataModel> {

    override fun invoke(query: String): List<CryptoBrareNiaDataModel> = when (kind) {
        1 -> items.filter {
            it.asset.name.contains(query, true) || it.asset.shortName.contains(query, true) || it.asset.familyName.contains(query, true)
        }
        else -> throw IllegalArgumentException("ListFilters kind $kind")
    }
}
