package app.state2

/** The buy selection (an optional fiat amount and an optional selected asset) under the name app.di2.AssetPairSelector imports. */
typealias AssetSelection = PreviewSelectorModel
