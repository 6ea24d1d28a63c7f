package app.cardano

/** The first Shelley wallet emission's ADA wallet (as the fee estimate reads it) under the name the send router uses. */
typealias FirstAddressMapper = app.text.FeeEstimator.WalletExtractor
