/*
 * One RxJava function whose step is picked by an integer kind, with the untyped slots first and
 * second holding that step's collaborators. Kind 0 builds a wallets-and-assets model, kind 1
 * follows Solana transaction cursors page by page, kind 2 builds a Bitcoin request from a seed and
 * kind 3 fetches transaction details. Kind 4 hands off to a wallet action handler, and any other
 * kind prepares an order submission with an error fallback.
 */
package app.asset2

import app.gateway.BitcoinTransactionGateway

import app.gateway.ExtractorFunction

import app.bitcoin.TransactionSource

import solana.data.SolanaDataGateway

import solana.data.ResponseMerger

import app.api3.TransactionRepository

import backup.BackupUiController

import app.balance.DataStoreGateway

import address.AddressType

import app.alerts2.WalletAndAssets

import app.wallet10.Wallet

import app.solana.response.TransactionsResponse

import io.reactivex.rxjava3.core.Observable

import actions.ExchangeViewModel

import actions.SubmitOrderFunction

import actions.CombineOfferInputs

import actions.FallbackOnError

import app.buy.model.CreateOrderTx

import app.navigation.ConsumerFunction

import app.cylevan.WalletActionHandler

import io.reactivex.rxjava3.functions.Function as l_2

class MultiStepFunction : l_2<Any, Any> {

    private var kind: Int = 0
    /**
     * first is exposed as a plain Java field. Kind 4 passes this whole object to its handler, with
     * the gateway in first and its data store in second.
     */
    @JvmField var first: Any? = null
    private var second: Any? = null

    constructor(kind: Int, arg1: Any?, arg2: Any?) {
        this.kind = kind
        this.first = arg1
        this.second = arg2
    }

    constructor(credentialGateway: TransactionRepository, googleAuthenticationGateway: BackupUiController) :
        this(5, credentialGateway, googleAuthenticationGateway)

    /**
     * Kind 4 stores a rating in the data store gateway and tells its trend (WalletActionHandler kind 13).
     */
    constructor(dataStoreGateway: DataStoreGateway) : this(4, dataStoreGateway, dataStoreGateway.dataStore())

    // The step applied depends on the kind given at construction.
    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                val parentWalletFamilyFullName = t as String
                val pair1 = first as WalletAndAssets
                val wallet = second as Wallet
                return WalletsAndAssetsModel(
                    pair1.wallet,
                    wallet.availableBalance,
                    wallet.shortName,
                    parentWalletFamilyFullName,
                    pair1.asset,
                    pair1.detectedBalanceAsset
                )
            }
            1 -> {
                val response = t as TransactionsResponse
                // A response with no cursor is emitted on its own, which ends the recursion.
                val combined: Observable<*> = if (response.cursor() == null) Observable.just(response)
                else {
                    val s1 = Observable.just(response)
                    val nextCursor = response.cursor()!!
                    val service = first as SolanaDataGateway
                    val api = service.solanaApi
                    val address = second as String
                    // Each next page goes through a new kind-1 function, so pages are fetched
                    // recursively until one has no cursor. zip then combines this response with
                    // the already combined rest through ResponseMerger. For pages A, B and C, C
                    // stands alone, B is merged with C, and A with that result.
                    api.getTransactions(address, nextCursor).toObservable()
                        .concatMap { MultiStepFunction(1, service, address).apply(it) as Observable<TransactionsResponse> }
                        .let { s2 -> Observable.zip(s1, s2, ResponseMerger) }
                }
                return combined
            }
            2 -> {
                val seed = t as ByteArray
                val type = first as AddressType
                val provider = second as BitcoinTransactionGateway
                // Used as an expression, this when must be exhaustive, so these two branches cover
                // every AddressType.
                return when (type) {
                    // P2WPKH takes the BIP84 path 84'/0'/0' and P2PKH the BIP44 path 44'/0'/0',
                    // both for account 0 of coin type 0.
                    AddressType.P2WPKH -> provider!!.createBtcRequest(seed, "84'/0'/0'", true)
                    AddressType.P2PKH -> provider!!.createBtcRequest(seed, "44'/0'/0'", true)
                }
            }
            3 -> {
                val walletId = t as String
                val txHash = first as TransactionSource
                val tickerName = second as String
                // Details are requested for the input wallet id and the stored ticker name, and
                // each result is mapped through ExtractorFunction.
                val store = txHash.api.getTransactionDetails(walletId, tickerName)
                val mapped = store.map(ExtractorFunction.INSTANCE)
                return mapped
            }
            4 -> return WalletActionHandler(this, 13).apply(t)
            else -> {
                val orderTx = t as CreateOrderTx
                val baseQty = first as ExchangeViewModel
                val balanceObs = baseQty.balanceRepository.observe()
                // Only the first balance value is used, as a Single. An empty balance stream gives
                // an error here, which the fallback below also handles.
                val volumeObs = balanceObs.firstOrError()
                val orderObs = second as SubmitOrderFunction
                val prim = volumeObs.flatMap(CombineOfferInputs(baseQty, orderObs, orderTx))
                    .map(ConsumerFunction(orderTx, 6))
                val fallback = FallbackOnError(orderTx)
                // An error anywhere in the chain is replaced by the value FallbackOnError returns
                // for this same order. This covers the balance lookup, the input combining and the
                // mapping.
                return prim.onErrorReturn(fallback)
            }
        }
    }
}
