/*
 * Builds an RxJava chain that creates, signs or sends a transfer, choosing the branch by the
 * runtime type of the transfer criteria. Each branch takes one of the constructor's use-case
 * fields and builds request Singles, most of them coroutine blocks made with rxSingle. It then
 * chains them through step functions, and most branches wrap the result in FallbackSingle with a
 * failure function. Whatever branch runs, its Single then passes through TransactionResultFunction
 * and OrderTransactionFunction. Coroutine requests run only when the chain is subscribed, but
 * plain method calls made while a branch is built run during route itself.
 */
package app.text

import app.ada.FixedFeeOption as CardanoAddress
import app.ada.CardanoTokenTransferCriteria
import app.ada.CardanoTransferCriteria
import app.bitcoin.LtcTransferCriteria
import currency3.BtcCreateTransferTransaction
import app.btc.BtcFailureFunction
import app.btc.BtcTransactionBuilder
import app.btc.wallet.BtcTransferCriteria
import app.cardano.CardanoResultFunction
import app.cardano.CardanoTokenTransferFunction
import app.cardano.CardanoTokenTransferUseCase
import app.balance2.CardanoTransferUseCase
import app.cardano.FirstAddressMapper
import app.chain.ChainedSendFunction
import app.chain.SolanaZipFunction
import app.combine.SingleZips
import app.common.ErrorResultFunction
import app.defaults.DefaultResultFunction
import app.dispatch.DispatchFunction
import app.doge.DogeCreateTransferTransaction
import app.doge.DogeWalletRequest
import wallet.doge.DogeTransferCriteria
import app.eth.Erc20CreateTransferTransaction
import app.eth.Erc20NonceRequest
import app.eth.Erc20TransactionBuilder
import evm.transfer.EthCreateTransferTransaction
import app.eth.EthNonceRequest
import app.eth.EthTransactionBuilder
import app.eth.criteria.Erc20TransferCriteria
import app.eth.criteria.EthTransferCriteria
import app.failure.TransferFailureFunction
import app.fallback.FallbackFunction
import app.fallbacks.EmptyResultFunction
import doge.fee.FeeEstimateInput
import app.flow.StepFunction
import app.flow.TransferZipFunction
import app.flowable.FirstOrErrorSingle
import app.handlers.BroadcastFunction
import app.handlers.PublishFunction
import app.jettons.JettonStepFunction
import app.ltc.LtcCreateTransferTransaction
import app.ltc.LtcFailureFunction
import app.ltc.LtcFeeRateRequest
import app.ltc.LtcTransferCombiner
import app.ltc.LtcUnspentRequest
import app.mapping.TransferMapFunction
import app.pipeline.PipelineFunction
import app.pipeline.PipelineStep
import app.receipt.ReceiptAccountRequest
import app.sendlimit.ReceiptTransactionUseCase
import app.bitcoincash.fee.BchCreateTransferTransaction
import app.receipt.criteria.ReceiptTransferCriteria
import app.recover.RecoverFunction
import app.results.ResultFallback
import app.ripple.criteria.XrpTransferCriteria
import app.ripple.usecase.RippleAccountRequest
import app.ripple.usecase.RippleReserveRequest
import app.ripple.usecase.RippleTransferTransactionUseCase
import app.rx.FallbackSingle
import app.rx.FlatMapSingle
import app.sending.TransferSendFunction
import app.signer.SignFunction
import app.signing.SignStepFunction
import app.solana.transfer.SolSplTransferCriteria
import app.solana.transfer.SolTransferCriteria
import app.solana.transfer.SolanaBalanceRequest
import app.solana.transfer.SolanaFeeRequest
import app.solana.transfer.SolanaTransferUseCase
import app.solana.transfer.TokenBalanceRequest
import app.solana.transfer.TokenFeeRequest
import app.solana.transfer.TokenTransferUseCase
import app.steps.FailureStep
import app.ton2.JettonTransferCriteria
import app.ton.TonTransferCriteria
import app.ton2.CreateJettonTransferTransaction
import app.ton2.CreateTonTransferTransaction
import app.ton2.JettonTransferCombiner
import app.ton2.JettonWalletMapper
import app.ton2.TonStateMapper
import app.ton2.TonWalletMapper
import app.tokens.TokenZipFunction
import app.tokensign.TokenSignFunction
import app.transfer.TransferCriteria
import app.tron.criteria.TronTokenTransferCriteria
import app.tron.criteria.TronTransferCriteria
import app.tron.transfer.TronTokenSender
import app.tron.transfer.TronTransactionSender
import app.wallet.error.UnsupportedWalletError
import app.renlelix.transfer.XdcCreateTransferTransaction
import app.xdc.criteria.XdcTransferCriteria
import app.zip.TonZipFunction
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * Routes transfer criteria to their handlers.
 */
class CriteriaRouter(
    val btcTransfer: BtcCreateTransferTransaction,
    val ethTransfer: EthCreateTransferTransaction,
    val erc20Transfer: Erc20CreateTransferTransaction,
    val cardanoTransfer: CardanoTransferUseCase,
    val cardanoTokenTransfer: CardanoTokenTransferUseCase,
    val dogeTransfer: DogeCreateTransferTransaction,
    val ltcTransfer: LtcCreateTransferTransaction,
    val rippleTransfer: RippleTransferTransactionUseCase,
    val receiptTransfer: ReceiptTransactionUseCase,
    val feeEstimateInput: FeeEstimateInput,
    val tronTransfer: TronTransactionSender,
    val tronTokenTransfer: TronTokenSender,
    val tonTransfer: CreateTonTransferTransaction,
    val jettonTransfer: CreateJettonTransferTransaction,
    val xdcTransfer: XdcCreateTransferTransaction,
    val solanaTransfer: SolanaTransferUseCase,
    val solanaTokenTransfer: TokenTransferUseCase,
    val bchTransfer: BchCreateTransferTransaction,
) {

    /**
     * The Kotlin when picks the first matching is check. A criteria type with no branch makes
     * route throw UnsupportedWalletError with criteria.currencyCode(). That throw happens
     * synchronously, before any Single is built, so callers must catch it around the call and not
     * as a stream error. Nothing inside an rxSingle block runs until the returned FlatMapSingle is
     * subscribed.
     */
    @Throws(UnsupportedWalletError::class)
    fun route(criteria: TransferCriteria, orderId: String): FlatMapSingle<*, *> {
        // Typed Single<*> because each branch yields a different value type; only the shared
        // result and order steps below see it.
        val single: Single<*> = when (criteria) {
            is DogeTransferCriteria -> {
                val creator = dogeTransfer
                // DogeWalletRequest runs as a coroutine. TransferMapFunction maps its result using
                // the criteria and creator, and TransferSendFunction then sends the mapped value.
                val mapped = rxSingle(block = DogeWalletRequest(creator, criteria))
                    .map(TransferMapFunction(3, criteria, creator))
                val sendStep = TransferSendFunction(creator, 18)
                val sent = FlatMapSingle(mapped, sendStep)
                val failure = TransferFailureFunction(3)
                FallbackSingle(sent, failure, null)
            }
            is XrpTransferCriteria -> {
                val creator = rippleTransfer
                // zip2 joins the coroutine account and reserve requests through
                // TransferZipFunction, so StepFunction receives one value built from both results.
                val zipped = SingleZips.zip2(
                    rxSingle(block = RippleAccountRequest(creator, criteria)),
                    rxSingle(block = RippleReserveRequest(creator)),
                    TransferZipFunction(criteria, creator)
                )
                val sendStep = StepFunction(creator, 5)
                val sent = FlatMapSingle(zipped, sendStep)
                val failure = FailureStep(5)
                FallbackSingle(sent, failure, null)
            }
            is LtcTransferCriteria -> {
                val creator = ltcTransfer
                // Litecoin combines the unspent and fee-rate requests, both built from the
                // criteria, in LtcTransferCombiner. The next step is SignStepFunction rather than
                // a send function.
                val zipped = SingleZips.zip2(
                    rxSingle(block = LtcUnspentRequest(creator, criteria)),
                    rxSingle(block = LtcFeeRateRequest(creator, criteria)),
                    LtcTransferCombiner(criteria, creator)
                )
                val signStep = SignStepFunction(creator, 1)
                val signed = FlatMapSingle(zipped, signStep)
                val failure = LtcFailureFunction(0)
                FallbackSingle(signed, failure, null)
            }
            is BtcTransferCriteria -> {
                val creator = btcTransfer
                // loadUnspent is called with criteria.address while route runs, not inside a
                // coroutine. Its result is mapped by BtcTransactionBuilder and then handed to
                // BroadcastFunction.
                val built = creator.unspentRepository.loadUnspent(criteria.address)
                    .map(BtcTransactionBuilder(creator, criteria))
                val broadcast = BroadcastFunction(creator, 1)
                val sent = FlatMapSingle(built, broadcast)
                val failure = BtcFailureFunction()
                FallbackSingle(sent, failure, null)
            }
            is EthTransferCriteria -> {
                val creator = ethTransfer
                // The nested FlatMapSingle calls fix the order: the nonce request first, then
                // EthTransactionBuilder, then SignFunction with the criteria.
                val nonce = rxSingle(block = EthNonceRequest(creator))
                val builder = EthTransactionBuilder(creator, criteria)
                val built = FlatMapSingle(nonce, builder)
                val signStep = SignFunction(2, creator, criteria)
                val signed = FlatMapSingle(built, signStep)
                val failure = FallbackFunction(3)
                FallbackSingle(signed, failure, null)
            }
            is Erc20TransferCriteria -> {
                val creator = erc20Transfer
                // Same nonce, build and sign order as the Ether branch, using the ERC-20 builder,
                // TokenSignFunction and DefaultResultFunction.
                val nonce = rxSingle(block = Erc20NonceRequest(creator))
                val builder = Erc20TransactionBuilder(creator, criteria)
                val built = FlatMapSingle(nonce, builder)
                val signStep = TokenSignFunction(2, creator, criteria)
                val signed = FlatMapSingle(built, signStep)
                val failure = DefaultResultFunction(2)
                FallbackSingle(signed, failure, null)
            }
            is CardanoTransferCriteria -> {
                val creator = cardanoTransfer
                val factory = creator.transactionFactory
                val includeFee = criteria.includeFee
                // factory.create is called during route with sender, receiver and amount, followed
                // by fixed null and false arguments and the criteria's includeFee flag in last
                // position.
                val created = factory.create(
                    criteria.senderAddress,
                    criteria.receiverAddress,
                    criteria.amount,
                    null,
                    false,
                    includeFee
                )
                val resultStep = CardanoResultFunction(0, creator, criteria)
                val mapped = FlatMapSingle(created, resultStep)
                val failure = ErrorResultFunction(2)
                FallbackSingle(mapped, failure, null)
            }
            is CardanoTokenTransferCriteria -> {
                val creator = cardanoTokenTransfer
                // Token transfers look up stored addresses of era CardanoAddress.Era.SHELLY. These
                // pass through FirstOrErrorSingle and FirstAddressMapper into
                // CardanoTokenTransferFunction, and unlike most branches this one is not wrapped
                // in FallbackSingle.
                val type = CardanoAddress.Era.SHELLY
                val addresses = creator.addressRepository.observeAddresses(type)
                val firstAddress = FirstOrErrorSingle(addresses).map(FirstAddressMapper)
                val transferStep = CardanoTokenTransferFunction(creator, criteria)
                FlatMapSingle(firstAddress, transferStep)
            }
            is ReceiptTransferCriteria -> {
                // Receipt criteria run on bchTransfer. The coroutine account request feeds
                // PipelineFunction with the criteria, its output goes to PipelineStep, and
                // RecoverFunction is the failure function.
                val creator = bchTransfer
                val account = rxSingle(block = ReceiptAccountRequest(creator))
                val buildStep = PipelineFunction(2, creator, criteria)
                val built = FlatMapSingle(account, buildStep)
                val sendStep = PipelineStep(creator, 10)
                val sent = FlatMapSingle(built, sendStep)
                val failure = RecoverFunction(1)
                FallbackSingle(sent, failure, null)
            }
            is TronTransferCriteria -> {
                // The Tron, Tron token and XDC branches hand the router itself and the criteria to
                // a coroutine request. They add no step or fallback here, only the shared result
                // and order steps after the when.
                rxSingle(block = TronTransferRequest(this, criteria))
            }
            is TronTokenTransferCriteria -> {
                rxSingle(block = TronTokenTransferRequest(this, criteria))
            }
            is TonTransferCriteria -> {
                val creator = tonTransfer
                val repository = creator.repository
                // wallet(), seqno() and balance() are all called on the repository during route,
                // and zip3 combines their Singles through TonZipFunction with the criteria.
                val zipped = SingleZips.zip3(
                    repository.wallet(),
                    repository.seqno(),
                    repository.balance(),
                    TonZipFunction(criteria)
                )
                val sendStep = ChainedSendFunction(creator, 5)
                val sent = FlatMapSingle(zipped, sendStep)
                val failure = ResultFallback(1)
                FallbackSingle(sent, failure, null)
            }
            is JettonTransferCriteria -> {
                val creator = jettonTransfer
                val repository = creator.repository
                // repository.wallet() is called twice in this branch. One call is a direct zip
                // input; the other becomes tonWallet, which is mapped by TonWalletMapper, passed
                // through JettonStepFunction and TonStateMapper, and used as the fifth zip input.
                val wallet = repository.wallet()
                val seqno = repository.seqno()
                val balance = repository.balance()
                val jetton = criteria.jetton
                val masterAddress = jetton.masterAddress
                val ownerAddress = criteria.ownerAddress
                // The jetton wallet is looked up by owner address and the jetton's master address,
                // then mapped with the owner address and jetton.
                val jettonWallet = repository.jettonWallet(ownerAddress, masterAddress)
                    .map(JettonWalletMapper(ownerAddress, jetton))
                val tonWallet = repository.wallet().map(TonWalletMapper)
                val jettonStep = JettonStepFunction(1, creator, jetton)
                // zip5 joins wallet, seqno, balance, jetton wallet and the TON state.
                // JettonTransferCombiner is given only the amount, jetton and owner address from
                // the criteria.
                val zipped = SingleZips.zip5(
                    wallet,
                    seqno,
                    balance,
                    jettonWallet,
                    FlatMapSingle(tonWallet, jettonStep).map(TonStateMapper),
                    JettonTransferCombiner(criteria.amount, jetton, ownerAddress)
                )
                val publishStep = PublishFunction(creator, 4)
                val sent = FlatMapSingle(zipped, publishStep)
                val failure = EmptyResultFunction()
                FallbackSingle(sent, failure, null)
            }
            is XdcTransferCriteria -> {
                rxSingle(block = XdcTransferRequest(this, criteria))
            }
            is SolTransferCriteria -> {
                val creator = solanaTransfer
                // The whole zip is wrapped by SingleZips.subscribeOnIo. Single.just captures
                // creator.asset while route runs, so the chain keeps that value even if asset
                // changes before subscription.
                val zipped = SingleZips.subscribeOnIo(
                    SingleZips.zip3(
                        rxSingle(block = SolanaBalanceRequest(creator)),
                        rxSingle(block = SolanaFeeRequest(creator)),
                        Single.just(creator.asset),
                        SolanaZipFunction(criteria)
                    )
                )
                // Both Solana branches end with their send step and are not wrapped in
                // FallbackSingle.
                val sendStep = ChainedSendFunction(creator, 4)
                FlatMapSingle(zipped, sendStep)
            }
            is SolSplTransferCriteria -> {
                val creator = solanaTokenTransfer
                // SPL tokens follow the Solana path with token balance and fee requests,
                // TokenZipFunction, and DispatchFunction as the final step.
                val zipped = SingleZips.subscribeOnIo(
                    SingleZips.zip3(
                        rxSingle(block = TokenBalanceRequest(creator)),
                        rxSingle(block = TokenFeeRequest(creator)),
                        Single.just(creator.asset),
                        TokenZipFunction(criteria)
                    )
                )
                val sendStep = DispatchFunction(creator, 2)
                FlatMapSingle(zipped, sendStep)
            }
            else -> throw UnsupportedWalletError(criteria.currencyCode())
        }
        // Every transfer result is mapped first and then bound to the order.
        val resultStep = TransactionResultFunction()
        val mapped = FlatMapSingle(single, resultStep)
        // OrderTransactionFunction receives the router itself as well as orderId.
        val orderStep = OrderTransactionFunction(orderId, this)
        return FlatMapSingle(mapped, orderStep)
    }
}
