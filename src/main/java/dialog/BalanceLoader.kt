/*
 * Presenter that loads one asset's balances for the balance dialog. It watches the wallet
 * controller's stream for the asset and emits only after 500 ms without a new value, timed on the
 * computation scheduler. It formats the spendable and unavailable amounts with one string template
 * and pushes the pair into balanceState. Any stream error sends a Back navigation command instead.
 */
package dialog

import io.noone.androidwallet.R
import app.event.UiEvent
import app.bundle.formatTrimmed
import wallet.bitcoin2.BtcWallet
import resources.ResourcesRepository
import app.wallet3.WalletController
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BalanceLoader(
    val context: ResourcesRepository,
    val repository: WalletController,
    val assetId: String
) : DialogScreen() {
    override fun loadBalance() {
        disposables.add(
            repository.findByAssetId(assetId).debounce(
                500,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
                .map { optional ->
                    val wallet = optional.value!!
                    val text = context.getString(R.string.spendable_template)
                    LabelValuePair(
                        String.format(
                            text,
                            wallet.balance.formatTrimmed(0, 7),
                            wallet.shortName
                        ),
                        String.format(
                            text,
                            ((wallet as? BtcWallet)?.getUnavailableBalance() ?: java.math.BigDecimal.ZERO).formatTrimmed(0, 7),
                            wallet.shortName
                        )
                    )
                }
                .subscribe(
                    balanceState.consumer,
                    { sendCommand(navigationCommand, UiEvent.Back) },
                    Functions.EMPTY_ACTION
                )
        )
    }
}
