package app.exchange4

import app.exchange4.AmountSendPresenter.WalletUnwrapper
import app.wallet10.Wallet
import common.Optional
import fees.FeeOption
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import me.dmdev.rxpm.Command
import pmkit.sendCommand
import pmkit.updateState
import sendmessages.FieldState
import sendmessages.SendMessage

// The steps of AmountSendPresenter's chains that its file names without declaring them.

/** Shows the wallet (name and balance) in the screen's header. */
class WalletBalanceConsumer(private val presenter: AmountSendPresenter) : Consumer<Wallet> {
    override fun accept(wallet: Wallet) = updateState(presenter.headerState, wallet)
}

/** A reloaded wallet: its info is read again. */
class WalletReloadConsumer(private val presenter: AmountSendPresenter) : Consumer<Wallet> {
    override fun accept(wallet: Wallet) = presenter.refreshWalletInfo(wallet)
}

/** The wallet that the info load gives back; an absent one fails the chain. */
object WalletInfoMapping {
    val result: Function<Optional<Wallet>, Wallet> = WalletUnwrapper
}

/** A balance change only as a tick: the header is priced again for the current wallet. */
object BalanceTick : Function<BigDecimal, Unit> {
    override fun apply(balance: BigDecimal) = Unit
}

/** The same balance twice in a row is one balance. */
object BalanceKey : Function<BigDecimal, BigDecimal> {
    override fun apply(balance: BigDecimal): BigDecimal = balance.stripTrailingZeros()
}

object WalletCombiner : BiFunction<Unit, Wallet, Wallet> {
    override fun apply(tick: Unit, wallet: Wallet): Wallet = wallet
}

/** The loading flag as the view shows it: the same flag twice is one change. */
object LoadingKey : Function<Boolean, Boolean> {
    override fun apply(loading: Boolean): Boolean = loading
}

/** Loading is shown only while it lasts longer than a moment, so quick loads do not flicker. */
class LoadingSwitch(private val presenter: AmountSendPresenter) : Function<Boolean, Observable<Boolean>> {
    override fun apply(loading: Boolean): Observable<Boolean> =
        if (loading) Observable.just(true).delay(300, TimeUnit.MILLISECONDS) else Observable.just(false)
}

class LoadingConsumer(private val presenter: AmountSendPresenter) : Consumer<Boolean> {
    override fun accept(loading: Boolean) = updateState(presenter.progressState, loading)
}

/** The typed amount as a number (zero for no number), checked against the wallet's balance. */
class AmountMapper(private val presenter: AmountSendPresenter) : Function<String, Single<Pair<BigDecimal, FieldState>>> {
    override fun apply(text: String): Single<Pair<BigDecimal, FieldState>> {
        val amount = text.replace(',', '.').toBigDecimalOrNull()
        return presenter.sendStore.balance().first(BigDecimal.ZERO).map { balance ->
            when {
                amount == null -> BigDecimal.ZERO to (if (text.isBlank()) FieldState.None else FieldState.Invalid)
                amount > balance -> amount to FieldState.Invalid
                else -> amount to FieldState.None
            }
        }
    }
}

class AmountConsumer(private val presenter: AmountSendPresenter) : Consumer<Pair<BigDecimal, FieldState>> {
    override fun accept(checked: Pair<BigDecimal, FieldState>) {
        presenter.sendStore.amount.accept(checked.first)
        updateState(presenter.amountErrorState, checked.second)
    }
}

/** A typed (custom) fee as a number; no number is an invalid fee. */
class FeeInputMapper(private val presenter: AmountSendPresenter) : Function<String, Single<Optional<BigDecimal>>> {
    override fun apply(text: String): Single<Optional<BigDecimal>> =
        Single.just(Optional(text.replace(',', '.').toBigDecimalOrNull()))
}

class FeeInputConsumer(private val presenter: AmountSendPresenter) : Consumer<Optional<BigDecimal>> {
    override fun accept(fee: Optional<BigDecimal>) {
        fee.value?.let { presenter.sendStore.feeAmount.accept(it) }
        updateState(presenter.feeErrorState, if (fee.value != null) FieldState.None else FieldState.Invalid)
    }
}

/** An address the wallet can't send to is marked; an empty field is not. */
class AddressConsumer(private val presenter: AmountSendPresenter) : Consumer<String> {
    override fun accept(address: String) {
        val wallet = presenter.sendStore.wallet.value
        val valid = address.isBlank() || wallet == null || presenter.addressValidator.isValid(wallet, address)
        updateState(presenter.addressErrorState, if (valid) FieldState.None else FieldState.Invalid)
    }
}

/** A new wallet or message list: the notice is shown again with it. */
class StateRefreshConsumer(private val presenter: AmountSendPresenter) : Consumer<Any> {
    override fun accept(changed: Any) {
        presenter.noticeState.valueOrNull?.let { sendCommand(presenter.noticeCommand, it.type) }
    }
}

/** The saved recipients the view offers to pick from. */
class RecipientsConsumer(private val presenter: AmountSendPresenter) : Consumer<List<String>> {
    override fun accept(addresses: List<String>) {
        presenter.recipientsRelay.accept(common.Optional(addresses))
        sendCommand(presenter.dialogCommand, addresses)
    }
}

/** The wallet policy changed: the selected wallet is checked again (warning, balance). */
class PolicyConsumer(private val presenter: AmountSendPresenter) : Consumer<Unit> {
    override fun accept(changed: Unit) {
        presenter.sendStore.wallet.value?.let { presenter.selectWallet(it) }
    }
}

/** Back from the wallet's screen: the wallet, read again, is selected. */
class NavigationConsumer(private val presenter: AmountSendPresenter) : Consumer<Wallet> {
    override fun accept(wallet: Wallet) = presenter.selectWallet(wallet)
}

/** A send the user asked for, with what the screen holds. */
class SendRequest(
    val wallet: Wallet,
    val address: String,
    val amount: BigDecimal,
    val fee: FeeOption?,
    val memo: String?
)

/** The checked send goes to the confirmation screen. */
class SendConsumer(private val presenter: AmountSendPresenter) : Consumer<SendRequest> {
    override fun accept(request: SendRequest) = sendCommand(presenter.openScreenCommand, request)
}

/** The wallet's fee options. */
class RefreshConsumer(private val presenter: AmountSendPresenter) : Consumer<List<FeeOption>> {
    override fun accept(fees: List<FeeOption>) = presenter.eventRelay.accept(fees)
}

class MessagesConsumer(private val presenter: AmountSendPresenter) : Consumer<List<SendMessage>> {
    override fun accept(messages: List<SendMessage>) = sendCommand(presenter.messageCommand, messages)
}

class CloseConsumer(private val presenter: AmountSendPresenter) : Consumer<Any> {
    override fun accept(click: Any) = sendCommand(presenter.closeCommand, Unit)
}

/** A scanned address is in the field: any earlier address error is gone. */
class ScanResultConsumer(private val presenter: AmountSendPresenter) : Consumer<Any> {
    override fun accept(result: Any) = updateState(presenter.addressErrorState, FieldState.None)
}

/** The fee options of [wallet]. */
class FeeSingleMapper(private val presenter: AmountSendPresenter) : Function<Wallet, SingleSource<List<FeeOption>>> {
    override fun apply(wallet: Wallet): SingleSource<List<FeeOption>> = presenter.feeUseCase.fees(wallet)
}

/** The command through which the presenter asks the view for another screen. */
val AmountSendPresenter.routerCommand: Command<Any> get() = openScreenCommand

/** Only an amount check that differs from what the amount field shows passes on. [kind] 11. */
class BalanceFilter(private val presenter: AmountSendPresenter, private val kind: Int) : Predicate<FieldState> {
    override fun test(state: FieldState): Boolean = state != presenter.amountErrorState.valueOrNull
}
