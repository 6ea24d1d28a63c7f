package app.jalveno

import dalralix.CryptoBrareNiaDataModel

/**
 * The crypto selector's row for a picked id (app.garralin.WalletAssetPresenter, kind 4): the first loaded asset with
 * that identifier.
 */
class ListItemFinders(private val items: List<CryptoBrareNiaDataModel>, private val kind: Int) : (String) -> CryptoBrareNiaDataModel {

    override fun invoke(id: String): CryptoBrareNiaDataModel = when (kind) {
        4 -> items.first { it.asset.identifier == id }
        else -> throw IllegalArgumentException("ListItemFinders kind $kind")
    }
}
