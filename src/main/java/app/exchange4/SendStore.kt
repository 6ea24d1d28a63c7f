package app.exchange4

import app.fee.FeeLevel
import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.wallet.send.StatusMessage
import app.wallet10.Wallet
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import fees.FeeOption
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

/**
 * What the user has entered on the amount-send screen (AmountSendPresenter): the wallet to send
 * from, the recipient, the amount, the memo and the fee. Each value is a relay that the screen's
 * chains read and write.
 */
class SendStore {
    val wallet: BehaviorRelay<Wallet> = BehaviorRelay.create()
    val recipientData: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault(Optional(null))
    val addressText: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    val amount: BehaviorRelay<BigDecimal> = BehaviorRelay.createDefault(BigDecimal.ZERO)
    val memo: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault(Optional(null))
    val feeLevel: BehaviorRelay<FeeLevel> = BehaviorRelay.createDefault(FeeLevel.OPTIMAL)
    val feeAmount: BehaviorRelay<BigDecimal> = BehaviorRelay.createDefault(BigDecimal.ZERO)
    val selectedFee: BehaviorRelay<Optional<FeeOption>> = BehaviorRelay.createDefault(Optional(null))

    /** This store under the name the send check reads it by (stateHolder.state in app.navigation.DispatchingFunctionAdapter). */
    val state: SendStore get() = this

    /** [addressText] and [wallet] under the names the first commit's send steps read them by (DispatchingFunctionAdapter, app.util2.ActionHandler kind 10). */
    val address: BehaviorRelay<String> get() = addressText
    val selectedWallet: BehaviorRelay<Wallet> get() = wallet
    /** [wallet] under the name the send check reads it by (app.erc20.send.MultiFunctionAdapter kind 14). */
    val walletRelay: BehaviorRelay<Wallet> get() = wallet
    /** [addressText] under the name a resolved address is put into by (DataAddressObserver). */
    val addressRelay: BehaviorRelay<String> get() = addressText
    /** The fee messages to confirm before sending (ListConsumer stores a non-empty list here). */
    val fees: BehaviorRelay<List<StatusMessage>> = BehaviorRelay.createDefault(emptyList())

    /** The estimate of the fee picked (DataStateObserver puts the default fee's estimate here). */
    val amountState: BehaviorRelay<CalculationResult<FeeAmount>> = BehaviorRelay.create()

    /** The wallet being sent from, once loaded (app.exchange4.AmountSendPresenter.walletStore). */
    fun currentWallet(): Wallet = wallet.value ?: throw IllegalStateException("no wallet loaded")
    /** [currentWallet] under the name the sync watch (SyncProgressHandler) reads it by. */
    fun get(): Wallet = currentWallet()
    /** [currentWallet] as a property (the amount mappers ToFiatAmountMapper / ToCryptoAmountMapper read it so). */
    val currentWallet: Wallet get() = currentWallet()

    /** The spendable balance of the selected wallet, in its coin; a new value on each wallet selected. */
    fun balance(): Observable<BigDecimal> = wallet.map { it.availableBalance.toBigDecimal().movePointLeft(it.decimals) }

    /** Picks [option] as the fee to pay; its level is kept for the next fee calculation. */
    fun selectFee(option: FeeOption) {
        selectedFee.accept(Optional(option))
        feeLevel.accept(option.level)
    }

    /** The balance the last send-all answer was worked out from (app.exchange4.SendModelConsumer). */
    val sentAllBalance: BehaviorRelay<BigDecimal> = BehaviorRelay.createDefault(BigDecimal.ZERO)

    fun updateBalance(balance: BigDecimal) = sentAllBalance.accept(balance)

    /** How the amount is taken: SEND_ALL once the whole balance was asked for. */
    val flags: BehaviorRelay<messaging.SendMode> = BehaviorRelay.createDefault(messaging.SendMode.REGULAR)

    /**
     * Stands in for [state]'s estimate relay: SendModelConsumer puts the send-all answer's estimate through
     * `sendStore.state.accept(...)`, and [state] is this store, so the estimate is handed on to [amountState].
     */
    fun accept(estimate: CalculationResult<FeeAmount>) = amountState.accept(estimate)
}
