package dialog

import io.noone.androidwallet.R
import app.event.UiEvent
import formatting.AmountFormatter
import resources.ResourcesRepository
import wallets.WalletViewModel2
import java.util.concurrent.TimeUnit

class BalanceLoader(
    val context: ResourcesRepository,
    val repository: WalletViewModel2,
    val assetId: String
) : DialogScreen() {
    override fun loadBalance() {
        disposables.b(
            sn.f_2(
                repository.observeBalances(assetId),
                TimeUnit.MILLISECONDS,
                Gn.a_2.b
            )
                .o { optional ->
                    val wallet = optional.value!!
                    // The same template serves both lines, so spendable and unavailable amounts
                    // differ only by value; each is trimmed between 0 and 7 fraction digits.
                    val text = context.getString(R.string.spendable_template)
                    LabelValuePair(
                        String.format(
                            text,
                            AmountFormatter.formatTrimmed(wallet.availableBalance(), 0, 7),
                            wallet.symbol()
                        ),
                        String.format(
                            text,
                            AmountFormatter.formatTrimmed(wallet.unavailableBalance(), 0, 7),
                            wallet.symbol()
                        )
                    )
                }
                .q(
                    consumer(balanceState),
                    { send(navigationCommand, UiEvent.Back) },
                    on.a_2.c
                )
        )
    }
}
