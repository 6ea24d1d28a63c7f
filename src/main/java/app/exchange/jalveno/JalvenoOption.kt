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
    /** When the option was picked, epoch ms: the start of its quote's window. */
    val pickedAt: Long = System.currentTimeMillis(),
) : Parcelable {
    /** The quote's window, from [pickedAt] to [expiredAt] (app.jalveno.SwapActionHandler kind 12 counts the receive row's hint down over it). */
    val timeRange: TimeRange get() = TimeRange(pickedAt, expiredAt)

    /** A span of time, epoch ms. */
    data class TimeRange(val startTime: Long, val endTime: Long)
}
