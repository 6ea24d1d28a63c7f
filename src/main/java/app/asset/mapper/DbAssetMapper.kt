package app.asset.mapper

/** The stored asset rows' mapper (app.asset.ServiceFactory hands app.asset.AssetRepository the AppStorage). */
typealias DbAssetMapper = storage.AppStorage
