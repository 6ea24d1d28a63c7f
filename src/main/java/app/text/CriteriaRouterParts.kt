package app.text

import app.ada.CardanoTransferCriteria
import app.ada.FixedFeeOption
import app.api2.ApiClient
import app.balance2.CardanoSendUseCase
import app.balance2.CardanoTransferUseCase
import app.balance2.TransactionService
import app.btc.wallet.BtcTransferCriteria
import app.di.txReceiptProcessor
import app.solana.transfer.SolanaTransferUseCase
import app.solana.transfer.TokenTransferUseCase
import app.sendlimit.ReceiptTransactionUseCase
import app.ton.data.AddressEncoder
import app.ton2.CreateJettonTransferTransaction
import app.ton2.CreateTonTransferTransaction
import app.ton2.JettonTransferCriteria
import app.ton2.TonToken
import app.transfer.BaseTransferCriteria
import app.transfer.TxReceipt
import app.wallet10.Wallet
import address.AddressType
import address.TxInput
import app.bitcoin.BitcoinGateway2
import app.xdc.criteria.XdcTransferCriteria
import common.Optional
import currency3.BtcCreateTransferTransaction
import fee.FeeLevel
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult
import address.BalanceFilter
import wallet.data2.WalletDataSource
import java.math.BigDecimal
import java.math.BigInteger

/*
 * What app.text.CriteriaRouter and its steps (JalvenoSendTransfer, SendTransferTx*Step) read under their own names.
 */

/** The wallet a send is made from; an unsupported one is named by it (UnsupportedWalletError). */
fun BaseTransferCriteria.currencyCode(): Wallet = sendWallet

/** The receipt poster that saves a sent transaction with the backend (JalvenoSendTransfer). */
internal val CriteriaRouter.accountHandler: ReceiptTransactionUseCase
    get() = ReceiptTransactionUseCase(App.appComponent.txReceiptProcessor())

/** The TRX sender (SendTransferTxFirstStep). */
internal val CriteriaRouter.marketHandler get() = tronTokenTransfer

/** The TRC-20 sender (SendTransferTxSecondStep). */
internal val CriteriaRouter.pricingHandler get() = tronTransfer

/** The XRP sender (SendTransferTxThirdStep). */
internal val CriteriaRouter.historyHandler get() = rippleTransfer

/** The Bitcoin gateway the send reads the wallet's available outputs from. */
internal val BtcCreateTransferTransaction.unspentRepository: BitcoinGateway2 get() = bitcoinModernGateway

/** The address type of the sending wallet, whose addresses' outputs the send spends. */
internal val BtcTransferCriteria.address: AddressType get() = sendWallet.addressType

/** The available outputs of the wallet's addresses of [addressType]. */
internal fun BitcoinGateway2.loadUnspent(addressType: AddressType): Single<List<TxInput>> =
    rxSingle { getUtxos(addressType, BalanceFilter.AVAILABLE) }

/** The ADA send's transaction builder. */
internal val CardanoTransferUseCase.transactionFactory: TransactionService get() = helper

/** Whether the ADA send spends the whole balance, its fee included. */
internal val CardanoTransferCriteria.includeFee: Boolean get() = sendAll

/** The Cardano gateway the token send reads the ADA wallet from. */
internal val CardanoSendUseCase.addressRepository: ApiClient get() = cardanoGateway

/** The ADA wallet of [era], each time it changes. */
internal fun ApiClient.observeAddresses(era: FixedFeeOption.Era): Flowable<Optional<*>> = getWalletStream(era)

/** The TON gateway of the coin send. */
internal val CreateTonTransferTransaction.repository: WalletDataSource get() = tonGateway

/** The TON gateway of the jetton send. */
internal val CreateJettonTransferTransaction.repository: WalletDataSource get() = tonGateway

/** The wallet's own address. */
internal fun WalletDataSource.wallet(): Single<String> = rxSingle { getAddress() }

/** The wallet's seqno, the number its next message must carry. */
internal fun WalletDataSource.seqno(): Single<BigInteger> = rxSingle { getNonce() }

/** The wallet's TON balance in nanotons (none yet: zero). */
internal fun WalletDataSource.balance(): Single<BigInteger> = rxSingle { getTonWallet()?.availableBalance ?: BigInteger.ZERO }

/**
 * The jetton master address under which [ownerAddress]'s jetton wallet is worked out (JettonWalletMapper); both
 * addresses must parse, so a malformed receiver fails the send before anything is signed.
 */
internal fun WalletDataSource.jettonWallet(ownerAddress: String, masterAddress: String): Single<String> =
    Single.fromCallable {
        AddressEncoder.parse(ownerAddress)
        AddressEncoder.parse(masterAddress)
        masterAddress
    }

/** The jetton sent. */
internal val JettonTransferCriteria.jetton: TonToken get() = sendWallet

/** The jetton's master contract. */
internal val TonToken.masterAddress: String get() = contract

/** The receiver, the jetton's new owner. */
internal val JettonTransferCriteria.ownerAddress: String get() = receiveAddress

/** The amount of the jetton sent. */
internal val JettonTransferCriteria.amount: BigDecimal get() = sendAmount

/** The level of Solana's one fee (a fixed amount per signature), which the SOL send's fee option takes. */
internal val SolanaTransferUseCase.asset: FeeLevel get() = FeeLevel.OPTIMAL

/** The level of Solana's one fee, which the SPL token send's fee option takes. */
internal val TokenTransferUseCase.asset: FeeLevel get() = FeeLevel.OPTIMAL

/** The TRX send of [criteria] (SendTransferTxFirstStep). */
internal class TronTransferRequest(private val router: CriteriaRouter, private val criteria: BaseTransferCriteria) :
    suspend (CoroutineScope) -> EvmResult<TxReceipt> {
    override suspend fun invoke(scope: CoroutineScope): EvmResult<TxReceipt> = SendTransferTxFirstStep(router, criteria)()
}

/** The TRC-20 send of [criteria] (SendTransferTxSecondStep). */
internal class TronTokenTransferRequest(private val router: CriteriaRouter, private val criteria: BaseTransferCriteria) :
    suspend (CoroutineScope) -> EvmResult<TxReceipt> {
    override suspend fun invoke(scope: CoroutineScope): EvmResult<TxReceipt> = SendTransferTxSecondStep(router, criteria)()
}

/** The XDC send of [criteria] through the gateway, which prices the gas at the node's gas price; its receipt, or the failure. */
internal class XdcTransferRequest(private val router: CriteriaRouter, private val criteria: XdcTransferCriteria) :
    suspend (CoroutineScope) -> EvmResult<TxReceipt> {
    override suspend fun invoke(scope: CoroutineScope): EvmResult<TxReceipt> = try {
        val gateway = router.xdcTransfer.renleLixGateway
        val from = gateway.getXdcAddress()
        val hash = gateway.sendTransaction(criteria.sendAmount, criteria.receiveAddress)
        EvmResult.EvmSuccess(TxReceipt(from, criteria.receiveAddress, hash, criteria.sendAmount, BigDecimal.ZERO, "", criteria.sendWallet, null))
    } catch (e: Exception) {
        EvmResult.EvmFailure(e)
    }
}

/** The send's result as the order step takes it: each branch gives an EvmResult (a receipt, or the failure). */
internal class TransactionResultFunction : Function<Any, Single<EvmResult<*>>> {
    override fun apply(result: Any): Single<EvmResult<*>> = when (result) {
        is EvmResult<*> -> Single.just(result)
        else -> Single.error(IllegalStateException("Not a send result: $result"))
    }
}

/** Binds a sent transaction to the exchange order [orderId] and posts it (JalvenoSendTransfer). */
internal typealias OrderTransactionFunction = JalvenoSendTransfer
