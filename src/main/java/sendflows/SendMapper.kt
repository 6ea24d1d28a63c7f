package sendflows

import app.exchange4.AmountSendPresenter
import app.exchange4.SendRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/**
 * Send: what the screen holds as one request. It fails without a wallet, an address or an amount
 * above zero, and the error reaches the send's error consumer. [kind] 9: the amount-send screen.
 */
class SendMapper(private val presenter: AmountSendPresenter, private val kind: Int) : Function<Any, Single<SendRequest>> {
    override fun apply(click: Any): Single<SendRequest> = Single.fromCallable {
        val store = presenter.sendStore
        val wallet = requireNotNull(store.wallet.value) { "No wallet selected" }
        val address = store.addressText.value.orEmpty()
        require(address.isNotBlank()) { "No address" }
        val amount = store.amount.value ?: BigDecimal.ZERO
        require(amount.signum() > 0) { "No amount" }
        SendRequest(wallet, address, amount, store.selectedFee.value?.value, store.memo.value?.value)
    }
}
