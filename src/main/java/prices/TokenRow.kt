package prices

import kinds.TokenKind
import java.math.BigDecimal
import java.math.BigInteger

/** A token of the token list with its values in fiat ([balanceValue], [nativeValue]), made from a tokens.TokenRecord. */
data class TokenRow(
    val id: String,
    val walletId: String,
    val displayName: String,
    val balanceValue: BigDecimal,
    val timestamp: Long,
    val name: String,
    val symbol: String,
    val nativeValue: BigDecimal,
    val rawAmount: String,
    val displaySymbol: String,
    val kind: TokenKind,
    val iconUrl: String,
    val description: String,
    val chain: String,
    val standard: String,
    val contract: String,
    val address: String,
    val balance: BigInteger,
    val decimals: Int,
    val nativeBalance: BigInteger,
    val extra: String?,
    val nativeDecimals: Int,
    val network: String
)
