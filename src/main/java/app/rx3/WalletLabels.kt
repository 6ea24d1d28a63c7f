package app.rx3

import app.wallet10.Wallet
import java.math.BigDecimal

/* What the send confirm sheet's state builders (ConfirmStateCombiner, ConfirmResultMapper) read of a wallet. */

/** The wallet's coin code, e.g. "TRX". */
fun Wallet.ticker(): String = shortName

/** The price of one coin in the selected fiat currency. */
fun Wallet.fiatRate(): BigDecimal = fiatPrice

/** The selected fiat currency's symbol, e.g. "$". */
fun Wallet.fiatSymbol(): String = fiatSymbol

/** The coin's icon for the dark theme. */
fun Wallet.image(): String = darkIconUrl

/** The coin's icon for the light theme. */
fun Wallet.icon(): String = lightIconUrl
