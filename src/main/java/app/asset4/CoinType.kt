package app.asset4

/**
 * The coin family of an asset or wallet: the chain it lives on and, for Bitcoin-like chains, its
 * address kind. [code] is the text the backend and the assets table use (`family` column),
 * [symbol] the family's ticker. The order matters: Asset.toCellBytes keys token encodings on the
 * ordinal (2 ETH, 7 TRX, 9 EVM, 10 SOLANA, 11 TON, 12 CARDANO).
 */
enum class CoinType(val code: String, val symbol: String) {
    BTC("BTC", "btc"),
    BTC_SEGWIT("BTC_SEGWIT", "btc"),
    ETH("ETH", "eth"),
    LTC_SEGWIT("LTC_SEGWIT", "ltc"),
    BCH("BCH", "bch"),
    DOGE("DOGE", "doge"),
    RIPPLE("RIPPLE", "xrp"),
    TRX("TRX", "trx"),
    XDC("XDC", "xdc"),
    EVM("EVM", "eth"),
    SOLANA("SOLANA", "sol"),
    TON("TON", "ton"),
    CARDANO("CARDANO", "ada");

    val ticker: String get() = symbol

    companion object {
        /** The family stored as [value] (case ignored); an unknown text throws. */
        @JvmStatic
        fun fromValue(value: String): CoinType =
            entries.firstOrNull { it.code.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("unknown coin family: $value")
    }
}
