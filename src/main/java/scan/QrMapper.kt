package scan

import io.reactivex.rxjava3.functions.Function

/** A scanned code as its result (kind 1, app.wallet5.WalletHelper kind 4): the code while the scanner is enabled, else nothing. */
class QrMapper(private val data: String, private val kind: Int) : Function<Boolean, String> {
    override fun apply(enabled: Boolean): String = if (enabled) data else ""
}
