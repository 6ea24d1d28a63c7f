package quote

import app.exchange.jalveno.JalvenoOption
import java.math.BigDecimal

/**
 * A swap quote option as the fee preview reads it (jalverex.JalveRexModel.buildPreview) and as the quote timer
 * reads it (app.backup2.TaskRunnable kind 1, the exchange details presenter's offer): its [estimate].
 */
class FeeOption(@JvmField val estimate: Estimate) {
    /**
     * The quoted exchange [rate] and the [amount] it applies to; the quote was made at [createdAt] and holds until
     * [expiresAt], in seconds (both 0 for a quote with no time limit).
     */
    class Estimate @JvmOverloads constructor(
        val rate: BigDecimal,
        val amount: BigDecimal,
        @JvmField val createdAt: Long = 0L,
        @JvmField val expiresAt: Long = 0L,
    )

    companion object {
        /** The picked swap option's quote: its amounts, from the pick to the quote's expiry (0 for a floating option). */
        @JvmStatic
        fun of(option: JalvenoOption): FeeOption = FeeOption(
            Estimate(option.amountFrom, option.amountTo, option.pickedAt / 1000, if (option.expiredAt > 0) option.expiredAt / 1000 else 0L)
        )
    }
}
