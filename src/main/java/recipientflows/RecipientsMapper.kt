package recipientflows

import app.exchange4.AmountSendPresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The saved recipients' addresses for the selected wallet; none while no wallet is selected. [kind] 20: the amount-send screen. */
class RecipientsMapper(private val presenter: AmountSendPresenter, private val kind: Int) : Function<Any, Single<List<String>>> {
    override fun apply(click: Any): Single<List<String>> {
        val wallet = presenter.sendStore.wallet.value ?: return Single.just(emptyList())
        return presenter.contactsUseCase.addresses(wallet)
    }
}
