package app.market.assetnetwork

import app.allerex.AssetNorroNexItemRvModel

/** What a tap on a network row of the asset network selector does (NorroNexFragment::onAssetClicked). */
typealias AssetClickReference = (AssetNorroNexItemRvModel) -> Unit
