package app.functions

import app.bundle.formatTrimmed
import app.elneren.confirm.WpConfirmViewModel
import app.wallet.balance.networkAddress
import app.wallet10.Wallet
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function5
import java.math.BigDecimal

/**
 * Joins five values read once from a screen's form; [kind] says which screen.
 * - 2: the paper wallet confirm dialog ([owner], a WpConfirmViewModel) after a send: the sent wallet, the wallet the fee
 *   was paid from, the amount, the receiver's address and the hash (the form's memo, StateResultHandler) become the
 *   text to share, in the explorer share message's words (as TransactionShareUseCase writes it; this dialog holds no
 *   explorer link, so that place is left empty).
 */
class ZipFunction(private val owner: Any, private val kind: Int) : Function5<Any, Any, Any, Any, Any, Single<String>> {
    override fun apply(wallet: Any, feeWallet: Any, amount: Any, address: Any, hash: Any): Single<String> {
        val sent = wallet as Wallet
        val resources = (owner as WpConfirmViewModel).resourcesHolder.resourcesRepository
        return Single.just(
            String.format(
                resources.getString(R.string.explorer_share_message),
                sent.name,
                (feeWallet as Wallet).networkAddress.orEmpty(),
                address as String,
                hash as String,
                (amount as BigDecimal).formatTrimmed(minFractionDigits = 0, significantDigits = 7),
                sent.shortName,
                "",
            )
        )
    }
}
