package app.exchange.jalveno

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * The swap option picked on the swap screen, handed to its details screen (the "option_key" argument of
 * TransferFragment, ElteTroFragment): the wallet sent from and the wallet received to, the amount sent
 * and the quoted amount received; a fixed-rate option also names its quote ([quoteId]) and when the
 * quote expires.
 */
@Parcelize
data class JalvenoOption(
    val sendWalletId: String,
    val getWalletId: String,
    val amountFrom: BigDecimal,
    val amountTo: BigDecimal,
    val quoteId: String? = null,
    val expiredAt: Long = 0,
) : Parcelable
