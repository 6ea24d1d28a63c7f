package scan

import io.reactivex.rxjava3.functions.Function

/** A scanned code with the scanner's current state (kind 1, app.wallet5.WalletHelper kind 4): the pair (code, enabled). */
class QrMapper(private val data: String, private val kind: Int) : Function<Boolean, Pair<String, Boolean>> {
    override fun apply(enabled: Boolean): Pair<String, Boolean> = Pair(data, enabled)
}
