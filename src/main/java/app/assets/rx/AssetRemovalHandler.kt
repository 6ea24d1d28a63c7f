/*
 * Turns a removed asset into a Remove action paired with an Optional of that asset and sends it to
 * the presenter's actions relay.
 */
package app.assets.rx

import app.asset4.Asset
import functions.Consumer
import optional.Optional

class AssetRemovalHandler(
    val viewModel: ImportPresenter
) : Consumer<Asset> {
    override fun accept(t: Asset) {
        viewModel.actions.accept(ImportPresenter.Change.Remove to Optional(t))
    }
}
