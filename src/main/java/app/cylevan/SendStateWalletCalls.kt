package app.cylevan

import app.wallet10.Wallet
import java.math.BigDecimal

/* What the send screen's fee detail builder (SendStateFactory) reads of the wallet sent from. */

/** The price of one coin in the selected fiat currency: the amount times it is the fiat total. */
fun Wallet.rate(): BigDecimal = fiatPrice

/** The coin's icon (the light theme's), shown beside the wallet's name in the fee detail. */
fun Wallet.imageUrl(): String = lightIconUrl
