/*
 * Lets a wallet list through only when its balance text differs from the one last stored in
 * preferences, and stores the new text on every call.
 */
package app.settings2

import app.bundle.selectValues
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Predicate as ItemPredicate

internal class BalanceChangeFilter<T : Any>(val appSettings: AppSettings) : ItemPredicate<T> {
    override fun test(t: T): Boolean {
        val latest = appSettings.sharedPreferences.getString("coins_last_balance_key", null)
        val current = (t as List<Wallet>).selectValues { balance() }.toString()

        // if balance has changed
        appSettings.sharedPreferences.edit().putString("coins_last_balance_key", current).apply()
        // With nothing stored, latest is null and the result is false, so the first list seen is
        // filtered out.
        return latest?.equals(current) == false
    }
}
