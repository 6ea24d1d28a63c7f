package app.di2

/** CryptoUtils under the name this package's EmojiEditTextHelper calls it by (di3.AssetsRepositoryProvider imports it so too). */
typealias TxSelector = CryptoUtils
