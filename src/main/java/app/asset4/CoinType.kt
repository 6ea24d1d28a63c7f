package app.asset4

/**
 * The coin family of an asset or wallet: the chain it lives on and, for Bitcoin-like chains, its
 * address kind. [code] is the text the backend and the assets table use (`family` column),
 * [symbol] the family's ticker. The order matters: the code branches on the ordinal (Asset.toCellBytes:
 * token encodings of 2 ETH, 7 CARDANO, 9 EVM, 10 TRX, 11 SOLANA, 12 RIPPLE, 13 TON, as the token
 * wallets write them; AssetFeeMapper and GenerateAddressCoroutine: the gateway of each family).
 * EOS and BASE are families of the key scheme that no wallet of the app uses.
 */
enum class CoinType(val code: String, val symbol: String) {
    BTC("BTC", "btc"),
    BTC_SEGWIT("BTC_SEGWIT", "btc"),
    ETH("ETH", "eth"),
    EOS("EOS", "eos"),
    BCH("BCH", "bch"),
    DOGE("DOGE", "doge"),
    XDC("XDC", "xdc"),
    CARDANO("CARDANO", "ada"),
    LTC_SEGWIT("LTC_SEGWIT", "ltc"),
    EVM("EVM", "eth"),
    TRX("TRX", "trx"),
    SOLANA("SOLANA", "sol"),
    RIPPLE("RIPPLE", "xrp"),
    TON("TON", "ton"),
    BASE("BASE", "eth");

    val ticker: String get() = symbol

    /** Same coin family: a token's family and its chain coin's share the ticker (EVM, ETH and BASE are all 'eth'). */
    fun matches(other: CoinType): Boolean = symbol == other.symbol

    /** The text of the assets table's family column: the ticker where it names this family alone ('sol', 'xrp' ...), 'evm' (the token query's), else the code. */
    val storedValue: String get() = if (fromValue(symbol) == this) symbol else if (this == EVM) "evm" else code

    companion object {
        /**
         * The family stored as [value] (case ignored): its code, or the ticker the DAO queries use
         * ('sol', 'trx', 'xrp', 'ton' ...; 'btc'/'eth' read as BTC/ETH); an unknown text throws.
         */
        @JvmStatic
        fun fromValue(value: String): CoinType =
            entries.firstOrNull { it.code.equals(value, ignoreCase = true) }
                ?: entries.firstOrNull { it.symbol.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("unknown coin family: $value")
    }
}
