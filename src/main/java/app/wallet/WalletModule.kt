package app.wallet

import app.wallet.balance.completeDetails
import io.reactivex.rxjava3.functions.Function

/**
 * Merged one-kind mapping of the first commit (app.navigation.ConsumerFunction builds it); [kind]
 * selects the mapping:
 * - 4: the balances loaded for a wallet, paired with the wallet and assets they were loaded for
 *   ([owner]), as ConsumerFunction's kind 2 pairs a wallet-less input with null;
 * - 9: the notification availability, paired with the user's notification choice ([owner]), the
 *   pair ConsumerFunction's notification branch takes apart;
 * - 11: a stored Bitcoin transaction, completed for its details screen from the wallet's gateway ([owner], the
 *   app.wallet.balance.BitcoinWalletDependencies of app.wallet.balance.TransactionLoadMapper).
 */
class WalletModule(private val owner: Any?, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        4 -> Pair(owner, value)
        9 -> Pair(value, owner)
        11 -> (owner as app.wallet.balance.BitcoinWalletDependencies).completeDetails(value as wallet.bitcoin2.TransactionDetails)
        else -> throw IllegalStateException("kind $kind of WalletModule is not built")
    }
}
