package app.asset.domain.model

import app.asset4.Asset

/** The stored assets at one moment (app.asset.AssetRepository's cache entry). */
data class AssetSnapshot(val assets: List<Asset>)
