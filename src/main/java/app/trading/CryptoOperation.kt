package app.trading

/** The trading operation the asset screen offers for its crypto (app.asset2.AssetItemsCombiner hands it to the header rows). No line reads a member of it. */
class CryptoOperation
