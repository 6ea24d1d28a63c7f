package coins

/** The asset (app.asset4.Asset), under the package app.erc20.send.ChainFeeFunction imports it from. */
typealias Asset = app.asset4.Asset
