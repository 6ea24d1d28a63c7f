/*
 * Holds static helpers for URL encoding, reading a configuration's locale, asset coin checks and
 * random ints over an inclusive range. It also shortens stack traces by collapsing repeated frame
 * cycles. The helpers keep no state. Each trimming call works only on its own maps and buffers.
 */
package app.support2

import android.content.res.Configuration
import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.CoinType
import marker.MarkerInterface
import stacktrace.StackTraceTrimmer
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale
import kotlin.random.Random

class ApproveResponseMapper() : StackTraceTrimmer, MarkerInterface {
    constructor(mode: Int) : this()

    companion object {
        @JvmStatic
        fun randomRangeEmptyMessage(from: Number, until: Number): String =
            "Random range is empty: [${from}, $until)."

        @JvmStatic
        fun urlEncode(webpage: String): String {
            return try {
                // URLEncoder produces form encoding, so spaces are turned from "+" into "%20" and
                // !'()~ are restored. For example, "a b(c)" becomes "a%20b(c)".
                val encodeAnyway = URLEncoder.encode(webpage, "UTF-8").replace("+", "%20")
                encodeAnyway.replace("%21", "!") .replace("%27", "'") .replace("%28", "(") .replace("%29", ")") .replace("%7E", "~")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e) }
        }

        @JvmStatic
        fun getLocaleCompat(config: Configuration): Locale = config.locales[0]

        @JvmStatic
        fun isBitcoin(coinType: CoinType): Boolean {
            return coinType == CoinType.BTC_SEGWIT || coinType == CoinType.BTC
        }

        @JvmStatic
        fun Asset.isSelectedEvmAccount(chainId: Long?): Boolean {
            if (chainId == null) {
                return false
            }
            // True only for a wallet-category EVM or ETH asset whose evm chain id equals chainId.
            // An asset with no evm data gives false.
            return isWalletAccount && (family == CoinType.EVM || family == CoinType.ETH) && evm?.chainId == chainId
        }

        @JvmStatic
        val Asset.isWalletAccount: Boolean
            get() = category == AssetCategory.WALLET

        @JvmStatic
        fun Random.Default.nextRandomInt(range: IntRange): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range") }
            val from = range.first
            val until = range.last
            // nextInt excludes its upper bound, so last + 1 is used. When last is Int.MAX_VALUE
            // that would overflow, so the range is shifted down by one and 1 is added back. For
            // example, 1..MAX becomes nextInt(0, MAX) + 1. The full Int range falls through to
            // nextInt().
            return if (until < Int.MAX_VALUE) {
                Random.nextInt(from, until + 1)
            } else if (from > Int.MIN_VALUE) {
                Random.nextInt(from - 1, until) + 1
            } else {
                Random.nextInt()
            }
        }
    }

    /**
     * seen records the most recent index of each frame. When a frame reappears `length` frames
     * later, and the next `length` frames match the ones that came after its earlier copy, that
     * block counts as one more repeat of a cycle. For example, A B A B: at index 2, A was last
     * seen at 0, and [A,B] equals [A,B].
     */
    override fun trimRepeatedFrames(stack: Array<StackTraceElement>): Array<StackTraceElement> {
        val seen = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(stack.size)
        // Number of consecutive copies of the current repeating sequence; at most 10 are kept.
        var repeatCount = 1
        var size = 0
        var index = 0
        while (index < stack.size) {
            val frame = stack[index]
            val previousIndex = seen[frame]
            var lastIndex = index
            // This is the cycle length: the distance back to the frame's previous occurrence, or 0
            // if the frame is new.
            val length = if (previousIndex != null) index - previousIndex else 0
            // The frames since the last occurrence of this frame repeat right after it.
            if (previousIndex != null && index + length <= stack.size &&
                (0 until length).all { offset -> stack[previousIndex + offset] == stack[index + offset] }
            ) {
                if (repeatCount < 10) {
                    System.arraycopy(stack, index, buffer, size, length)
                    size += length
                    repeatCount++
                }
                // The whole matched block is skipped even when it was not copied, which is how
                // repeats beyond the limit are dropped.
                lastIndex = index + length - 1
            } else {
                buffer[size] = stack[index]
                size++
                repeatCount = 1
            }
            seen[frame] = index
            index = lastIndex + 1
        }
        val trimmed = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(buffer, 0, trimmed, 0, size)
        @Suppress("UNCHECKED_CAST")
        return if (size < stack.size)
            trimmed as Array<StackTraceElement>
        else
            stack
    }
}
