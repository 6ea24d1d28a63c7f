package mapper

/** The stored tokens' mapper (app.mapping.AssetMapper2, which the EVM gateway's provider hands in). */
typealias TokenMapper = app.mapping.AssetMapper2
