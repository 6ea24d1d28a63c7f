package collect

/** app.util.ListUtils under the name app.di2.AssetPairSelector imports. */
typealias ListUtils = app.util.ListUtils
