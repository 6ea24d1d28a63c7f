/*
 * Turns a wallet or token item into a deferred send pipeline. apply picks a branch from the item's
 * runtime type and takes that branch's sender from the shared ModuleRegistry. It then builds a
 * Single that gathers the sender's form fields and network lookups, zips them by position into one
 * parameter object and flat-maps that object into the branch's final step. Eleven branches end in
 * FallbackSingle, which turns any upstream error into a success value from a chain-specific
 * function. The FixedFeeOption, CardanoToken, RippleWallet, TonWallet and TonToken branches have
 * no such stage, so their errors reach the subscriber. Only the EVM, ERC-20 and BTC branches read
 * the constructor's request.
 */
package app.wallet.balance

import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions
import wallet.bitcoin2.ReplacementTxSpec
import actions.TokenActionFunction
import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.bch.BchWallet
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction3.ReplaceTransactionCriteria
import app.evm.send.CombinerFunction
import app.evm.send.Erc20ChainIdLoader
import app.evm.send.Erc20ContractMapper
import app.evm.send.Erc20FeeMapper
import app.evm.send.Erc20GasLoader
import app.evm.send.Erc20NonceLoader
import app.evm.send.Erc20NonceMapper
import app.erc20.send.Erc20SendFunction
import app.evm.send.Erc20TxZipper
import app.evm.send.Erc20WalletMapper
import app.evm.send.EvmChainIdLoader
import app.evm.send.EvmFeeMapper
import app.evm.send.EvmGasCombiner
import app.evm.send.EvmGasLoader
import app.evm.send.EvmKeyMapper
import app.evm.send.EvmNonceLoader
import app.evm.send.EvmNonceMapper
import app.evm.send.EvmSendFallback
import app.evm.send.EvmTxZipper
import app.erc20.send.EvmWalletMapper
import app.evm.send.SendResultFunction
import app.evm.send.SendStepFunction
import app.bitcoin.LtcWallet
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.ton2.TonToken
import app.ton2.TonWallet
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.wallet.error.UnsupportedWalletError
import app.wallet11.XdcWallet
import bch.send.BchFeeMapper
import bch.send.BchUtxoLoader
import bch.BchWalletMapper
import btc.send.BtcFeeMapper
import btc.send.BtcTxZipper
import btc.send.BtcWalletMapper
import cardano.send.CardanoNetworkMapper
import cardano.send.CardanoParamsMapper
import app.wallet.ada.SendAdaFunction as CardanoSendFunction
import cardano.send.CardanoTokenFeeMapper
import cardano.send.CardanoTokenNetworkMapper
import app.wallet.ada.TokenSendFunction as CardanoTokenSendFunction
import cardano.send.CardanoTokenWalletMapper
import app.wallet.ada.SendParamsFactory as CardanoTxZipper
import cardano.send.CardanoWalletMapper
import chain.send.ChainFeeMapper
import chain.send.ChainTxZipper
import chain.send.ChainWalletMapper
import chainparams.ChainParamsFunction
import combine.SendParamsCombiner
import combiners.ParamsCombiner
import defaults.DefaultResultFunction
import errors.SendErrorMapper
import fallbacks.ErrorResultFunction
import flow.StreamAsSingle
import handlers.SendStepHandler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as MappingObservable
import observable.ObservableAsSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as WrappedObservable
import pipeline.BroadcastStepFunction
import pipeline.PublishStepFunction
import pipeline.SignStepFunction
import pipeline.SubmitStepFunction
import pipeline.TokenStepFunction
import pipeline.WalletStepFunction
import io.reactivex.rxjava3.functions.Function as ValueMapper
import recovery.RecoveryFunction
import ripple.RippleWallet
import ripple.receipt.RippleReceipt
import ripple.send.RippleAccountLoader
import ripple.send.RippleFeeLoader
import ripple.send.RippleLedgerLoader
import ripple.send.RippleSequenceLoader
import ripple.send.RippleTagMapper
import ripple.send.RippleWalletMapper
import rxzip.EightArgZipper
import rxzip.NineArgZipper
import rxzip.SingleZips
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn as FallbackSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap as FlatMappingSingle
import io.reactivex.rxjava3.internal.operators.single.SingleHide as SourceWrapperSingle
import app.rx.ObservableUtil as SingleHelpers
import solana.send.SolanaAccountCombiner
import solana.send.SolanaAddressMapper
import solana.send.SolanaBlockhashMapper
import solana.send.SolanaRentCombiner
import solana.send.SolanaRentMapper
import solana.send.SolanaSendFallback
import solana.send.SolanaSendFunction
import solana.send.SolanaTokenAccountMapper
import solana.send.SolanaTokenMapper
import solana.send.SolanaTokenSendFallback
import solana.send.SolanaTokenTxZipper
import solana.send.SolanaTokenWalletMapper
import solana.send.SolanaTxZipper
import steps.SendStepMapper
import app.rx.ObservableUtil as ObservableHelpers
import tasks.WalletTaskFunction
import ton.send.JettonSeqnoLoader
import ton.send.JettonTxZipper
import ton.send.JettonWalletLoader
import ton.send.JettonWalletMapper
import ton.send.TonSeqnoLoader
import ton.send.TonWalletLoader
import ton.send.TonWalletMapper
import tron.send.Trc20AccountLoader
import tron.send.Trc20BlockLoader
import tron.send.Trc20FeeMapper
import tron.send.Trc20ResourceLoader
import tron.send.Trc20TxZipper
import tron.send.Trc20WalletMapper
import tron.send.TronAccountLoader
import tron.send.TronBlockLoader
import tron.send.Trc20FeeMapper as TronFeeMapper
import tron.send.TronResourceLoader
import tron.send.TronTxZipper
import txchange.ChangeTxBase
import app.result.Outcome
import utxo.send.CommonSendFunction
import utxo.send.LtcChangeMapper
import utxo.send.LtcFeeMapper
import utxo.send.LtcSendFunction
import utxo.send.LtcUtxoFunction
import app.wallet.litecoin.LtcWalletMapper
import pipeline.PublishStepFunction as TokenSendFunction
import utxo.send.WalletFlatMapper
import app.wallet10.Wallet
import xdc.send.XdcFeeMapper
import xdc.send.XdcGasLoader
import xdc.send.XdcNonceLoader
import xdc.send.XdcNonceMapper
import xdc.send.XdcSendFallback
import xdc.send.XdcTxZipper

/**
 * Builds the send pipeline that matches the given wallet type.
 * Unsupported wallet types produce a failure result instead of an error.
 */
class TxRequestMapper<T, R>(
    @JvmField val deps: ModuleRegistry,
    @JvmField val request: ChangeTxBase
) : ValueMapper<Any, Any> {

    /**
     * Returns the pipeline without running it. The rxSingle loaders and the flat-mapped steps do
     * their work only when the caller subscribes. Calls such as form.observeFee() or
     * repository.networkInfo() are made here, at assembly time. Each subscription runs the whole
     * chain again, including every loader.
     */
    override fun apply(item: Any): Any {
        // The unchecked cast means item must be a Wallet. Any other object throws
        // ClassCastException here, before any branch is chosen, instead of reaching the else
        // branch.
        val asset = item as Wallet
        // asset is used only to pick a branch and, in else, to build the error. No branch passes
        // it into its pipeline, and every input comes from the registry's sender for that type.
        // Branches are tested from top to bottom, so a value that matches more than one type takes
        // the first matching branch.
        return when (asset) {
            is EvmWallet -> {
                // The EVM inputs are the form's address, amount, wallet and fee, plus nonce, gas
                // and chain id loaded through evmSend.
                val evmSend = deps.historySource
                // This is a safe cast, so a request of any other type gives null. That null is
                // passed on to EvmTxZipper.
                val criteria = request as? ReplaceTransactionCriteria
                val form = evmSend.form
                val address = form.address
                // The form fields are read through ObservableUtil's observe and then turned into
                // Singles. The zip can produce its params only after every one of these sources
                // has emitted a value.
                val addressStream = ObservableHelpers.observe(address, address)
                val addressSingle = ObservableAsSingle(addressStream)
                val amount = form.amount
                val amountStream = ObservableHelpers.observe(amount, amount)
                val amountSingle = ObservableAsSingle(amountStream)
                // rxSingle runs the loader as a coroutine on each subscription. Without a
                // dispatcher in its context, it runs on Dispatchers.Default, and an exception
                // thrown by the loader becomes this Single's error. EvmNonceMapper then reshapes
                // the loaded value.
                val nonce = rxSingle(block = EvmNonceLoader(evmSend, null)).map(EvmNonceMapper.INSTANCE)
                val walletHolder = form.wallet
                val walletStream = ObservableHelpers.observe(walletHolder, walletHolder)
                // gas depends on two things: the form's wallet, mapped by EvmWalletMapper, and the
                // gas loaded from the network. EvmGasCombiner merges the two, so neither source
                // alone yields the gas input.
                val gas = SingleZips.zip2(
                    ObservableAsSingle(walletStream).map(EvmWalletMapper),
                    rxSingle(block = EvmGasLoader(evmSend, null)), EvmGasCombiner(evmSend, 0)
                )
                // observeFee is called now, while apply runs, not at subscription.
                // WrappedObservable hides the source's concrete type from the operators that
                // follow.
                val feeStream = form.observeFee()
                val wrappedFee = WrappedObservable(feeStream)
                // This zip has seven sources in a fixed order: address, amount, nonce, gas, fee,
                // chain id and key. EvmTxZipper receives them in exactly this order, so reordering
                // the arguments would feed the zipper the wrong values. The key is read from the
                // raw wallet holder, not from walletStream.
                val params = SingleZips.zip7(
                    addressSingle, amountSingle, nonce, gas, ObservableAsSingle(wrappedFee).map(EvmFeeMapper.INSTANCE),
                    rxSingle(block = EvmChainIdLoader(evmSend, null)),
                    ObservableAsSingle(walletHolder).map(EvmKeyMapper.INSTANCE),
                    EvmTxZipper(criteria)
                )
                val sendStep = SendStepFunction(evmSend, 0)
                // SendStepFunction gets the zipped params only after all seven inputs have
                // succeeded. The Single it returns becomes the result of this pipeline.
                val sent = FlatMappingSingle(params, sendStep)
                val fallback = EvmSendFallback()
                // Any error reaching this stage, from a loader, the zip or SendStepFunction, goes
                // to EvmSendFallback. Its return value is emitted as a normal success, and if it
                // returns null, RxJava signals a NullPointerException instead. For example, if
                // EvmGasLoader throws, SendStepFunction never runs and the caller receives
                // EvmSendFallback's value.
                FallbackSingle(sent, fallback, null)
            }
            is EvmErc20Token -> {
                // The ERC-20 branch has the same shape as the EVM one, but it uses rateSource and
                // adds a contract input taken from the wallet.
                val erc20Send = deps.rateSource
                val criteria = request as? ReplaceTransactionCriteria
                // The nonce is loaded and mapped first, but the zip below still waits for every
                // source before it builds params.
                val nonce = rxSingle(block = Erc20NonceLoader(erc20Send, null)).map(Erc20NonceMapper.INSTANCE)
                val form = erc20Send.form
                val walletHolder = form.wallet
                val walletStream = ObservableHelpers.observe(walletHolder, walletHolder)
                // CombinerFunction merges the mapped wallet with the loaded gas into the single
                // gas input.
                val gas = SingleZips.zip2(
                    ObservableAsSingle(walletStream).map(Erc20WalletMapper.INSTANCE),
                    rxSingle(block = Erc20GasLoader(erc20Send, null)), CombinerFunction(erc20Send, 0)
                )
                val feeStream = form.observeFee()
                val wrappedFee = WrappedObservable(feeStream)
                val fee = ObservableAsSingle(wrappedFee).map(Erc20FeeMapper.INSTANCE)
                // contract reads the same form.wallet holder that gas uses. Erc20ContractMapper
                // derives a different value from it.
                val contractHolder = form.wallet
                val contractStream = ObservableHelpers.observe(contractHolder, contractHolder)
                val contract = ObservableAsSingle(contractStream).map(Erc20ContractMapper.INSTANCE)
                val address = form.address
                val addressStream = ObservableHelpers.observe(address, address)
                val addressSingle = ObservableAsSingle(addressStream)
                val amount = form.amount
                val amountStream = ObservableHelpers.observe(amount, amount)
                // The order here differs from the EVM branch: nonce, gas, fee, contract, address,
                // amount, chain id. Erc20TxZipper depends on this order, and the amount is passed
                // without a mapper.
                val params = SingleZips.zip7(
                    nonce, gas, fee, contract, addressSingle, ObservableAsSingle(amountStream),
                    rxSingle(block = Erc20ChainIdLoader(erc20Send, null)), Erc20TxZipper(criteria, 0)
                )
                val sendFunction = Erc20SendFunction(erc20Send, 0)
                val sent = FlatMappingSingle(params, sendFunction)
                val fallback = SendResultFunction(0)
                // SendResultFunction turns any upstream error into the emitted value, so this
                // Single does not fail on network or send errors.
                FallbackSingle(sent, fallback, null)
            }
            is BtcWallet -> {
                // The BTC branch reads each form field with ObservableUtil's first, under the
                // SingleHelpers alias. These fields are taken as Singles directly, without an
                // observe step.
                val btcSend = deps.balanceSource
                // A request that is not a ReplacementTxSpec becomes null and is passed to
                // BtcTxZipper that way.
                val spec = request as? ReplacementTxSpec
                val form = btcSend.form
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val feeOption = form.feeOption
                val fee = SingleHelpers.first(feeOption, feeOption).map(BtcFeeMapper.INSTANCE)
                val address = form.address
                val addressSingle = SingleHelpers.first(address, address)
                val walletHolder = form.wallet
                val walletSingle = SingleHelpers.first(walletHolder, walletHolder).map(BtcWalletMapper.INSTANCE)
                // walletSource wraps the raw holder. WalletTaskFunction is flat-mapped onto it, so
                // the fifth zip input is the result of the inner Single it returns, not the wallet
                // itself.
                val walletSource = ObservableAsSingle(walletHolder)
                val walletTask = WalletTaskFunction(btcSend, 10)
                // Five sources go to BtcTxZipper in this order: amount, fee, address, wallet and
                // wallet task. The zipper also gets btcSend and the spec from the request.
                val params = SingleZips.zip5(
                    amountSingle, fee, addressSingle, walletSingle,
                    FlatMappingSingle(walletSource, walletTask), BtcTxZipper(spec, btcSend)
                )
                // SendStepMapper runs only once the zipped params exist.
                val sendStep = SendStepMapper(btcSend, 8)
                val sent = FlatMappingSingle(params, sendStep)
                val fallback = SendErrorMapper(5)
                // SendErrorMapper turns any failure in the chain above into a success value.
                FallbackSingle(sent, fallback, null)
            }
            is ChainOptions -> {
                // The ChainOptions branch mirrors the BTC branch, but it uses priceSource,
                // WalletStepFunction and ChainTxZipper, and it takes no request.
                val chainSend = deps.priceSource
                val form = chainSend.form
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val feeOption = form.feeOption
                val fee = SingleHelpers.first(feeOption, feeOption).map(ChainFeeMapper.INSTANCE)
                val address = form.address
                val addressSingle = SingleHelpers.first(address, address)
                val walletHolder = form.wallet
                val walletSingle = SingleHelpers.first(walletHolder, walletHolder).map(ChainWalletMapper.INSTANCE)
                val walletSource = ObservableAsSingle(walletHolder)
                val walletStep = WalletStepFunction(chainSend, 22)
                // ChainTxZipper receives amount, fee, address, wallet and the wallet step's
                // result, in that order.
                val params = SingleZips.zip5(
                    amountSingle, fee, addressSingle, walletSingle,
                    FlatMappingSingle(walletSource, walletStep), ChainTxZipper(chainSend)
                )
                val broadcast = BroadcastStepFunction(chainSend, 15)
                val sent = FlatMappingSingle(params, broadcast)
                val fallback = ErrorResultFunction(2)
                // ErrorResultFunction supplies the value emitted when any earlier stage fails.
                FallbackSingle(sent, fallback, null)
            }
            is BchWallet -> {
                // The BCH branch adds a sixth input, UTXOs loaded through BchUtxoLoader. The send
                // itself runs in WalletTaskFunction after the zip.
                val bchSend = deps.feeSource
                val form = bchSend.form
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val feeOption = form.feeOption
                val fee = SingleHelpers.first(feeOption, feeOption).map(BchFeeMapper.INSTANCE)
                val address = form.address
                val addressSingle = SingleHelpers.first(address, address)
                val walletHolder = form.wallet
                val walletSingle = SingleHelpers.first(walletHolder, walletHolder).map(BchWalletMapper)
                val walletSource = ObservableAsSingle(walletHolder)
                val walletHandler = SendStepHandler(bchSend, 17)
                // SendParamsCombiner builds the params from six sources: amount, fee, address,
                // wallet, the handler's result and the UTXOs. The UTXO lookup runs as a coroutine
                // each time the pipeline is subscribed.
                val params = SingleZips.zip6(
                    amountSingle, fee, addressSingle, walletSingle,
                    FlatMappingSingle(walletSource, walletHandler),
                    rxSingle(block = BchUtxoLoader(bchSend, null)), SendParamsCombiner()
                )
                // Here WalletTaskFunction is the final step, while in the BTC branch the same
                // class supplies a zip input.
                val walletTask = WalletTaskFunction(bchSend, 9)
                val sent = FlatMappingSingle(params, walletTask)
                val fallback = SendErrorMapper(4)
                // SendErrorMapper turns errors into the emitted value, as in the BTC branch.
                FallbackSingle(sent, fallback, null)
            }
            is FixedFeeOption -> {
                // This branch builds its parameters with RxJava's Single.zip directly, from four
                // form fields: amount, address, wallet and network.
                val cardanoSend = deps.transactionSend
                val form = cardanoSend.form
                val amount = form.amount
                val amountStream = ObservableHelpers.observe(amount, amount)
                val amountSingle = ObservableAsSingle(amountStream)
                val address = form.address
                val addressStream = ObservableHelpers.observe(address, address)
                val addressSingle = ObservableAsSingle(addressStream)
                val walletHolder = form.wallet
                val walletStream = ObservableHelpers.observe(walletHolder, walletHolder)
                val walletSingle = ObservableAsSingle(walletStream).map(CardanoWalletMapper.INSTANCE)
                val network = form.network
                val networkStream = ObservableHelpers.observe(network, network)
                val networkSingle = ObservableAsSingle(networkStream).map(CardanoNetworkMapper.INSTANCE)
                val zipper = CardanoTxZipper()
                // Each source is wrapped in SourceWrapperSingle, which hides its identity from the
                // zip. CombinerFunction adapts CardanoTxZipper to the four-argument zip function.
                val params = Single.wrap(
                    Single.zip(
                        SourceWrapperSingle(amountSingle), SourceWrapperSingle(addressSingle),
                        SourceWrapperSingle(walletSingle), SourceWrapperSingle(networkSingle),
                        CombinerFunction(zipper, 3)
                    )
                )
                val sendFunction = CardanoSendFunction(cardanoSend)
                // There is no FallbackSingle, so a failure in any input or in CardanoSendFunction
                // reaches the subscriber as an error.
                FlatMappingSingle(params, sendFunction)
            }
            is CardanoToken -> {
                // The token branch adds protocol parameters and the form's fee to the four form
                // fields used by the FixedFeeOption branch.
                val tokenSend = deps.cardanoTokenSend
                val form = tokenSend.form
                val amount = form.amount
                val amountStream = ObservableHelpers.observe(amount, amount)
                val amountSingle = ObservableAsSingle(amountStream)
                val address = form.address
                val addressStream = ObservableHelpers.observe(address, address)
                val addressSingle = ObservableAsSingle(addressStream)
                val walletHolder = form.wallet
                val walletStream = ObservableHelpers.observe(walletHolder, walletHolder)
                val walletSingle = ObservableAsSingle(walletStream).map(CardanoTokenWalletMapper.INSTANCE)
                val network = form.network
                val networkStream = ObservableHelpers.observe(network, network)
                val networkSingle = ObservableAsSingle(networkStream).map(CardanoTokenNetworkMapper.INSTANCE)
                // The era is fixed to SHELLY here, so the protocol parameters always come from
                // that era's source.
                val era = FixedFeeOption.Era.SHELLY
                // observeProtocolParams is called during apply. StreamAsSingle then adapts its
                // result into a Single for the zip.
                val protocolParams = tokenSend.eraSource.observeProtocolParams(era)
                val paramsSingle = StreamAsSingle(protocolParams).map(CardanoParamsMapper.INSTANCE)
                val feeStream = form.observeFee()
                // ParamsCombiner receives six sources in this order: amount, address, wallet,
                // network, protocol params and fee.
                val params = SingleZips.zip6(
                    amountSingle, addressSingle, walletSingle, networkSingle, paramsSingle,
                    ObservableAsSingle(feeStream).map(CardanoTokenFeeMapper.INSTANCE), ParamsCombiner(3)
                )
                val sendFunction = CardanoTokenSendFunction(tokenSend)
                // Like the FixedFeeOption branch, this one has no fallback, so errors propagate to
                // the subscriber.
                FlatMappingSingle(params, sendFunction)
            }
            is LtcWallet -> {
                // The LTC branch derives change from the wallet and flat-maps it into UTXOs, so
                // UTXO loading depends on the change value.
                val ltcSend = deps.litecoinSend
                val form = ltcSend.form
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val feeOption = form.feeOption
                val fee = SingleHelpers.first(feeOption, feeOption).map(LtcFeeMapper.INSTANCE)
                val address = form.address
                val addressSingle = SingleHelpers.first(address, address)
                val walletHolder = form.wallet
                val walletSingle = SingleHelpers.first(walletHolder, walletHolder).map(LtcWalletMapper)
                val walletSource = ObservableAsSingle(walletHolder)
                val walletFlatMapper = WalletFlatMapper(ltcSend, 0)
                // Generics are erased at runtime, so this cast checks only that WalletFlatMapper
                // is a ValueMapper. The String element type is not checked.
                val walletStep = FlatMappingSingle(walletSource, walletFlatMapper as ValueMapper<Any, Single<String>>)
                // change reads the raw wallet holder, separately from walletSingle, and
                // LtcUtxoFunction turns it into the UTXO input.
                val change = ObservableAsSingle(walletHolder).map(LtcChangeMapper.INSTANCE)
                val utxoFunction = LtcUtxoFunction(ltcSend, 0)
                // SendResultFunction(ltcSend) combines the six values in this order: amount, fee,
                // address, wallet, wallet step and UTXOs.
                val params = SingleZips.zip6(
                    amountSingle, fee, addressSingle, walletSingle, walletStep,
                    FlatMappingSingle(change, utxoFunction), SendResultFunction(ltcSend)
                )
                val sendFunction = LtcSendFunction(ltcSend, 0)
                val sent = FlatMappingSingle(params, sendFunction)
                val fallback = CommonSendFunction()
                // CommonSendFunction acts as the error fallback here, while the TonWallet branch
                // uses the same class as its zipper.
                FallbackSingle(sent, fallback, null)
            }
            is XdcWallet -> {
                // The XDC branch loads nonce and gas through coroutines. It also derives a
                // wallet-dependent chain value through the sender's chainParams.
                val xdcSend = deps.xdcSend
                val nonce = rxSingle(block = XdcNonceLoader(xdcSend, null)).map(XdcNonceMapper.INSTANCE)
                val gasSource = rxSingle(block = XdcGasLoader(xdcSend, null))
                val gasStep = SendStepFunction(xdcSend, 4)
                // The gas loader's result passes through SendStepFunction, the same class that
                // performs the EVM send, before it enters the zip.
                val gas = FlatMappingSingle(gasSource, gasStep)
                val form = xdcSend.form
                val feeStream = form.observeFee()
                val fee = ObservableAsSingle(feeStream).map(XdcFeeMapper.INSTANCE)
                val address = form.address
                val addressSingle = SingleHelpers.first(address, address)
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val walletHolder = form.wallet
                val walletSingle = SingleHelpers.first(walletHolder, walletHolder)
                // ChainParamsFunction is flat-mapped onto walletSingle, so the chain input waits
                // for the wallet's first value.
                val chainParams = xdcSend.chainParams
                val chainStep = ChainParamsFunction(chainParams, 2)
                // XdcTxZipper gets seven values in this order: nonce, gas, fee, address, amount,
                // chain value and the raw wallet holder as a Single.
                val params = SingleZips.zip7(
                    nonce, gas, fee, addressSingle, amountSingle, FlatMappingSingle(walletSingle, chainStep),
                    ObservableAsSingle(walletHolder), XdcTxZipper()
                )
                val signStep = SignStepFunction(xdcSend, 1)
                val sent = FlatMappingSingle(params, signStep)
                val fallback = XdcSendFallback()
                // XdcSendFallback supplies the success value on any upstream error.
                FallbackSingle(sent, fallback, null)
            }
            is TronWallet -> {
                // The Tron branch loads account, latest block and resources as coroutines. These
                // run alongside the form fields once the pipeline is subscribed.
                val tronSend = deps.tronSend
                val account = rxSingle(block = TronAccountLoader(tronSend, null))
                val form = tronSend.form
                val feeStream = form.observeFee()
                val fee = ObservableAsSingle(feeStream).map(TronFeeMapper.INSTANCE)
                val address = form.address
                val addressSingle = SingleHelpers.first(address, address)
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val block = rxSingle(block = TronBlockLoader(tronSend, null))
                val walletHolder = form.wallet
                // TronTxZipper receives account, fee, address, amount, block, wallet and
                // resources. Unlike the Trc20 branch, the wallet is passed unmapped.
                val params = SingleZips.zip7(
                    account, fee, addressSingle, amountSingle, block, SingleHelpers.first(walletHolder, walletHolder),
                    rxSingle(block = TronResourceLoader(tronSend, null)), TronTxZipper()
                )
                val sendHandler = SendStepHandler(tronSend, 1)
                val sent = FlatMappingSingle(params, sendHandler)
                val fallback = RecoveryFunction()
                // RecoveryFunction converts any failure into the emitted result.
                FallbackSingle(sent, fallback, null)
            }
            is Trc20Token -> {
                // The Trc20 branch matches the Tron branch input for input, except that the wallet
                // is mapped by Trc20WalletMapper. The final step is TokenActionFunction.
                val trc20Send = deps.trc20Send
                val account = rxSingle(block = Trc20AccountLoader(trc20Send, null))
                val form = trc20Send.form
                val feeStream = form.observeFee()
                val fee = ObservableAsSingle(feeStream).map(Trc20FeeMapper.INSTANCE)
                val address = form.address
                val addressSingle = SingleHelpers.first(address, address)
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val block = rxSingle(block = Trc20BlockLoader(trc20Send, null))
                val walletHolder = form.wallet
                // The order matches the Tron branch, and Trc20TxZipper depends on it.
                val params = SingleZips.zip7(
                    account, fee, addressSingle, amountSingle, block,
                    SingleHelpers.first(walletHolder, walletHolder).map(Trc20WalletMapper.INSTANCE),
                    rxSingle(block = Trc20ResourceLoader(trc20Send, null)), Trc20TxZipper()
                )
                val tokenAction = TokenActionFunction(trc20Send, 2)
                val sent = FlatMappingSingle(params, tokenAction)
                val fallback = DefaultResultFunction(1)
                // DefaultResultFunction is the error fallback for the token send.
                FallbackSingle(sent, fallback, null)
            }
            is SolanaWallet -> {
                // The Solana branch takes network, fee and account info from the sender's
                // repository, not from rxSingle loaders.
                val solanaSend = deps.solanaSend
                val form = solanaSend.form
                val address = form.address
                val addressSingle = SingleHelpers.first(address, address)
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val walletHolder = form.wallet
                val walletSingle = SingleHelpers.first(walletHolder, walletHolder)
                val repository = solanaSend.repository
                // The repository calls run while apply runs. Their Singles feed the zip after
                // address, amount and wallet.
                val params = SingleZips.zip6(
                    addressSingle, amountSingle, walletSingle, repository.networkInfo(), repository.feeInfo(),
                    repository.accountInfo(), SolanaTxZipper()
                )
                val sendFunction = SolanaSendFunction(solanaSend, 0)
                val sent = FlatMappingSingle(params, sendFunction)
                val fallback = SolanaSendFallback(0)
                // SolanaSendFallback supplies the success value when any stage fails.
                FallbackSingle(sent, fallback, null)
            }
            is SolanaToken -> {
                // The token branch needs two extra derived inputs: the recipient's token account
                // and the rent.
                val tokenSend = deps.solanaTokenSend
                val form = tokenSend.form
                val address = form.address
                // The destination is the form address after SolanaAddressMapper. The same address
                // field is read again, unmapped, for the token account below.
                val destination = SingleHelpers.first(address, address).map(SolanaAddressMapper())
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val walletHolder = form.wallet
                val walletSingle = SingleHelpers.first(walletHolder, walletHolder).map(SolanaTokenWalletMapper.INSTANCE)
                val repository = tokenSend.repository
                val networkInfo = repository.networkInfo()
                val feeInfo = repository.feeInfo()
                val accountInfo = repository.accountInfo()
                val recipient = form.address
                // tokenAccount pairs the recipient address with the token account from the wallet.
                // SolanaAccountCombiner, which holds tokenSend, combines the two.
                val tokenAccount = SingleZips.zip2(
                    SingleHelpers.first(recipient, recipient),
                    ObservableAsSingle(walletHolder).map(SolanaTokenAccountMapper.INSTANCE),
                    SolanaAccountCombiner(tokenSend)
                )
                // rent calls repository.networkInfo() a second time rather than reusing
                // networkInfo. The blockhash comes from that call, and the token comes from the
                // wallet. SolanaRentCombiner combines them, and SolanaRentMapper maps the result.
                val rent = SingleZips.zip2(
                    repository.networkInfo().map(SolanaBlockhashMapper.INSTANCE),
                    ObservableAsSingle(walletHolder).map(SolanaTokenMapper.INSTANCE), SolanaRentCombiner(repository, 0)
                ).map(SolanaRentMapper.INSTANCE)
                val zipper = SolanaTokenTxZipper()
                // There are eight wrapped sources, and EightArgZipper adapts SolanaTokenTxZipper
                // to them in this order: destination, amount, wallet, network, fee, account, token
                // account and rent.
                val params = SingleZips.zip8(
                    SourceWrapperSingle(destination), SourceWrapperSingle(amountSingle),
                    SourceWrapperSingle(walletSingle), SourceWrapperSingle(networkInfo),
                    SourceWrapperSingle(feeInfo), SourceWrapperSingle(accountInfo),
                    SourceWrapperSingle(tokenAccount), SourceWrapperSingle(rent), EightArgZipper(zipper)
                )
                val tokenStep = TokenStepFunction(tokenSend, 1)
                val sent = FlatMappingSingle(params, tokenStep)
                val fallback = SolanaTokenSendFallback(0)
                // SolanaTokenSendFallback turns any failure, including one from rent or the token
                // account lookup, into the emitted value.
                FallbackSingle(sent, fallback, null)
            }
            is RippleWallet -> {
                // The Ripple branch zips nine inputs into a RippleReceipt and then submits it.
                val rippleSend = deps.rippleSend
                // Account, fee, sequence and ledger each run as a separate coroutine when the
                // pipeline is subscribed.
                val account = rxSingle(block = RippleAccountLoader(rippleSend, null))
                val fee = rxSingle(block = RippleFeeLoader(rippleSend, null))
                val sequence = rxSingle(block = RippleSequenceLoader(rippleSend, null))
                val ledger = rxSingle(block = RippleLedgerLoader(rippleSend, null))
                val form = rippleSend.form
                val walletHolder = form.wallet
                val walletSingle = SingleHelpers.first(walletHolder, walletHolder).map(RippleWalletMapper.INSTANCE)
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val address = form.address
                val addressSingle = SingleHelpers.first(address, address)
                val feeStep = WalletFlatMapper(rippleSend, 2)
                val feeOption = form.feeOption
                // ObservableMap applies WalletFlatMapper to each item of form.feeOption, and
                // ObservableAsSingle then takes the mapped stream as a Single.
                val feeOptionStream = MappingObservable(feeOption, feeStep)
                val feeOptionSingle = ObservableAsSingle(feeOptionStream)
                val tag = form.destinationTag
                val tagStream = ObservableHelpers.observe(tag, tag)
                val tagSingle = ObservableAsSingle(tagStream).map(RippleTagMapper.INSTANCE)
                val receiptFactory = RippleReceipt.Companion
                // A bound reference to the companion's create function acts as the nine-argument
                // combiner.
                val createReceipt = receiptFactory::create
                // Each of the nine inputs is wrapped so that its identity is hidden from zip9.
                val accountSource = SourceWrapperSingle(account)
                val feeSource = SourceWrapperSingle(fee)
                val sequenceSource = SourceWrapperSingle(sequence)
                val ledgerSource = SourceWrapperSingle(ledger)
                val walletSource = SourceWrapperSingle(walletSingle)
                val amountSource = SourceWrapperSingle(amountSingle)
                val addressSource = SourceWrapperSingle(addressSingle)
                val feeOptionSource = SourceWrapperSingle(feeOptionSingle)
                val tagSource = SourceWrapperSingle(tagSingle)
                val zipper = NineArgZipper(createReceipt)
                // The order must match create's parameters: account, fee, sequence, ledger,
                // wallet, amount, address, fee option and tag. ZipFunction adapts NineArgZipper to
                // the zip.
                val params = Single.wrap(
                    SingleZips.zip9(
                        accountSource, feeSource, sequenceSource, ledgerSource, walletSource, amountSource,
                        addressSource, feeOptionSource, tagSource, SingleZips.ZipFunction(zipper)
                    )
                )
                val submitStep = SubmitStepFunction(rippleSend, 1)
                // No fallback is added, so any failure, from a loader or from SubmitStepFunction,
                // reaches the subscriber as an error.
                FlatMappingSingle(params, submitStep)
            }
            is TonWallet -> {
                // The TON branch loads wallet info and seqno as coroutines. The sender's
                // sendConfig is passed as an already-completed Single.
                val tonSend = deps.tonSend
                val walletInfo = rxSingle(block = TonWalletLoader(tonSend, null))
                val seqno = rxSingle(block = TonSeqnoLoader(tonSend, null))
                val form = tonSend.form
                val walletHolder = form.wallet
                val walletSingle = SingleHelpers.first(walletHolder, walletHolder).map(TonWalletMapper.INSTANCE)
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val address = form.address
                // CommonSendFunction combines six values in this order: wallet info, seqno,
                // wallet, amount, address and config. The zip is passed through SingleZips.shared
                // before the publish step.
                val params = SingleZips.shared(
                    SingleZips.zip6(
                        walletInfo, seqno, walletSingle, amountSingle, SingleHelpers.first(address, address),
                        Single.just(tonSend.sendConfig), CommonSendFunction()
                    )
                )
                val publishStep = PublishStepFunction(tonSend, 2)
                // There is no error fallback, so failures propagate to the subscriber.
                FlatMappingSingle(params, publishStep)
            }
            is TonToken -> {
                // The jetton branch mirrors the TON branch, but it uses jettonSend's loaders,
                // JettonWalletMapper and JettonTxZipper.
                val jettonSend = deps.jettonSend
                val walletInfo = rxSingle(block = JettonWalletLoader(jettonSend, null))
                val seqno = rxSingle(block = JettonSeqnoLoader(jettonSend, null))
                val form = jettonSend.form
                val walletHolder = form.wallet
                val walletSingle = SingleHelpers.first(walletHolder, walletHolder).map(JettonWalletMapper.INSTANCE)
                val amount = form.amount
                val amountSingle = SingleHelpers.first(amount, amount)
                val address = form.address
                // The inputs arrive in the same six-value order as the TonWallet branch, and
                // JettonTxZipper combines them.
                val params = SingleZips.shared(
                    SingleZips.zip6(
                        walletInfo, seqno, walletSingle, amountSingle, SingleHelpers.first(address, address),
                        Single.just(jettonSend.sendConfig), JettonTxZipper(jettonSend, 0)
                    )
                )
                val tokenSendFunction = TokenSendFunction(jettonSend, 1)
                // TokenSendFunction is an alias of PublishStepFunction, so this final step is the
                // same class the TonWallet branch uses, built with jettonSend. Errors are not
                // caught here.
                FlatMappingSingle(params, tokenSendFunction)
            }
            else -> {
                // Any Wallet that matches none of the types above ends up here.
                val error = UnsupportedWalletError(asset)
                // The unsupported case still succeeds: the Single emits an Outcome.Failure
                // wrapping UnsupportedWalletError, so subscribers see a value, not an error
                // signal.
                Single.just(Outcome.Failure<Any>(error))
            }
        }
    }
}
