/*
 * Reduces an asset entity to the identifier of the asset it wraps; SelectedWalletMapper uses it to
 * turn a selected asset into a selected id.
 */
package wallet

import app.exchange.jalveno.AssetFullEntity

class SelectorItemMapper : (AssetFullEntity) -> String {

    override fun invoke(assetFullEntity: AssetFullEntity): String {
        val id = assetFullEntity.asset.identifier
        return id
    }

}
