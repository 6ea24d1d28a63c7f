package app.exchange4

import app.alerts2.Fee
import app.bundle.ReactiveStateUtil
import app.fee2.FeeModel
import app.fee4.CalculationResult
import app.fee4.DefaultAmountFee
import app.misc.Amounts
import app.result.EvmResult
import app.result.Optional
import app.wallet10.Wallet
import app.wallet.balance.networkAddress
import app.fee.FeeLevel as FeeMode
import app.rx.ObservableUtil
import java.math.BigDecimal
import app.transaction.TransactionBase
import app.fee4.FeeAmount
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * Holds the send form's reactive state: fee mode, wallet, address, amount, memo, selected fee and
 * fees.
 */
class SendState {
    constructor()

    /**
     * The send screen's state as its factory (app.transfer2.SendScreenFactory) makes it, with the screen's arguments and
     * its use cases; the form starts with the address it was opened with.
     */
    internal constructor(
        args: SendArgs,
        sendAnalytics: app.analytics.SendAnalytics,
        walletProvider: app.usecase.WalletProvider,
        sendRepository: app.send.SendRepository,
        sendInputMapper: app.mapping.SendInputMapper,
        sendAmountMapper: app.mapping.SendAmountMapper,
        transactionBuilder: app.transaction.TransactionBuilder,
        getFeeUseCase: app.usecase.GetFeeUseCase,
        resourcesRepository: resources.ResourcesRepository,
        sendOutputMapper: app.mapping.SendOutputMapper,
        sendFeeMapper: app.mapping.SendFeeMapper,
        syncManager: app.wallet.sync.SyncManager,
        walletController: app.wallet.WalletController,
        currencyFormatter: app.currency.CurrencyFormatter,
        analyticsParamProvider: analytics.AnalyticsParamProvider,
        transactionValidator: app.transaction.TransactionValidator,
        sendInputValidator: app.send.SendInputValidator,
        checkHasPendingTransactionUseCase: app.usecase.CheckHasPendingTransactionUseCase,
        addressValidator: app.address.AddressValidator,
        transactionSigner: app.transaction.TransactionSigner,
        getBalanceUseCase: app.usecase.GetBalanceUseCase,
    ) {
        args.address?.let(address::accept)
    }
    /**
     * The fee mode starts at REGULAR; address and memo start empty, and the amount starts at zero.
     */
    val feeLevel = BehaviorRelay.createDefault(FeeMode.REGULAR)
    val wallet = BehaviorRelay.create<Wallet>()
    val address: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    val amount = BehaviorRelay.createDefault(BigDecimal.ZERO)
    /**
     * Seeded with a successful zero fee, so subscribers get a value before any calculation has
     * run.
     */
    val amountState = BehaviorRelay.createDefault<CalculationResult<FeeAmount>>(
        CalculationResult.Success(
            DefaultAmountFee(BigDecimal.ZERO)
        )
    )
    val memo = BehaviorRelay.createDefault("")
    /**
     * The selected fee, address error and data-address state all start as null optionals.
     */
    val selectedFee =
        Amounts.stateOf<Optional<Fee>>(
            null
        )
    val addressError = Amounts.stateOf<Optional<String>>(
        null
    )
    val pendingAction = BehaviorRelay.create<FeeModel>()
    val dataAddressState =
        Amounts.stateOf<Optional<EvmResult<TransactionBase>>>(
            null
        )

    val fees = BehaviorRelay.create<List<Fee>>()

    val amountFlow
        get() = ObservableUtil.observe(amount, amount)

    /** The form's wallet, its calculated fee state and its wallet again for the balance (app.cylevan.RequestDispatcher kind 0). */
    fun assetObservable(): io.reactivex.rxjava3.core.Observable<Wallet> = ObservableUtil.observe(wallet, wallet)
    val feeRelay get() = amountState
    fun balanceObservable(): io.reactivex.rxjava3.core.Observable<Wallet> = ObservableUtil.observe(wallet, wallet)

    val selectedFeeFlow
        get() = ReactiveStateUtil.observe(
            selectedFee,
            selectedFee
        )

    val dataAddressFlow
        get() = ReactiveStateUtil.observe(
            dataAddressState,
            dataAddressState
        )

    /**
     * Throws if no wallet has been emitted yet.
     */
    fun currentWallet(): Wallet {
        return wallet.value!!
    }

    val walletFlow
        get() = ReactiveStateUtil.observe(
            wallet,
            wallet
        )

    /** The memo under the name the paper wallet confirm dialog gives it: a completed send's hash goes in (StateResultHandler). */
    val feeStream
        get() = memo

    /** The chosen fee, under the names the per-chain send pipelines (TxRequestMapper) read it by. */
    val feeOption get() = selectedFee

    fun observeFee() = selectedFeeFlow

    fun selectFee(fee: Fee) {
        selectedFee.accept(Optional(fee))
    }

    // The same relays under the names the replacement sheet's model (app.cylevan.SendViewModel) reads.
    fun selectedWallet() = walletFlow

    /** The selected wallet's relay (app.wallet.litecoin.MultiplexHandler kind 1 takes its first value). */
    val selectedWallet: BehaviorRelay<Wallet> get() = wallet

    fun rawTxData() = dataAddressFlow

    val targetAddress: BehaviorRelay<String>
        get() = address

    val feeOptions: BehaviorRelay<List<Fee>>
        get() = fees

    fun selectFeeOption(fee: Fee) = selectFee(fee)

    // The chosen fee and its cost under the names the paper wallet's send steps (send.flow.SendRequestMapper) use.
    fun setFee(fee: Fee) = selectFee(fee)

    val estimate: BehaviorRelay<CalculationResult<FeeAmount>>
        get() = amountState

    /** Whether the whole balance is sent (the ADA sends' isMaxAmount / sendAll); a fixed amount until set. */
    val sendAll: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // The form's streams under the names the replacement sheet's model (app.cylevan.SendViewModel) combines them by.
    /** The selected fee as it changes (empty until one is chosen). */
    fun assetState() = selectedFeeFlow

    /** The amount's fee calculation as it changes. */
    fun amountState() = ObservableUtil.observe(amountState, amountState)

    /** The recipient address as typed. */
    val inputText: BehaviorRelay<String>
        get() = address

    // The same relays under the names the paper wallet confirm step reads them by (app.elneren.confirm.FeeStreamFactory):
    // the wallet, the chosen fee and the receiver address, each read once.
    fun walletFlow() = walletFlow

    /** The Solana key info of the send's wallet, stored once the sheet's mode is picked (app.cylevan.WalletTxConsumer). */
    val pubkeyInfo: BehaviorRelay<pubkeyinfo.SolanaPubkeyInfo> = BehaviorRelay.create()

    /** The raw-data and amount streams as calls (app.fee2.WalletBalanceMapper). */
    fun dataAddressFlow() = dataAddressFlow
    fun amountFlow() = amountFlow

    fun currentWalletFlow() = selectedFee

    val feeLevelFlow: BehaviorRelay<String>
        get() = address

    fun combine(source: BehaviorRelay<String>, name: Any?) = ObservableUtil.combine(source, name)

    /** The sending wallet's hash (its id) and its address on the chain, read by the Litecoin send (LitecoinActionHandler). */
    fun getWalletHash(): String = currentWallet().id

    fun getFromAddress(): String = currentWallet().networkAddress.orEmpty()

    /**
     * The sending account's key as loaded (a common.LoadResult of an accounts.KeyAccount or an external.ExternalAccount),
     * empty until one is: the replacement sheet pairs it with its tx mode (app.cylevan.ActionHandler kind 0).
     */
    val accountKey: BehaviorRelay<Optional<common.LoadResult>> = BehaviorRelay.createDefault(Optional(null))

    fun observe() = ObservableUtil.observe(accountKey, accountKey)
}
