package app.wallet.request

import android.util.Log
import actions.ExchangeViewModel
import app.analytics2.AnalyticsProperty
import app.bundle.parseDecimalOrZeroNullable
import app.sybevia.CreateFloatTxResponse
import app.common.Optional
import app.exchange.jalveno.CreateFloatTransactionEntity
import app.exchange.jalveno.ExchangeStatus
import app.exchange.jalveno.TransactionType
import app.eltetro.DetailsPresenter
import app.rx4.AssetDetailViewModel
import app.send2.TransactionDependencies
import app.settings2.AppSettings
import app.shimmer.CollectionUtils
import app.state2.SelectedAssetModel
import app.transaction3.EvmWallet
import app.transactions.model.BaseTransaction2
import app.ui2.ScanViewModel
import app.util.ActionUtils
import app.wallet.assets.AssetsViewModel
import app.wallet.balance.WalletBalanceAggregator
import app.wallet.balance.WalletSyncUseCaseImpl
import wallet.doge.DogeTransaction
import app.wallet.sync.SyncManager
import app.wallet.sync.TxAddressResolver
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import swap.SwapViewModel

/** Shared Rx callback; [mode] selects which mapping or side effect runs on [target]. */
class CompositeStepHandler(val target: Any, val mode: Int) :
    Function<Any, Any>, Consumer<Any> {
    /**
     * Function modes: 0, 2, 4, 6, 10, 11, 12; any other mode, including consumer-only ones, falls
     * to the Doge branch and casts the input.
     */
    override fun apply(it: Any): Any {
        return when (mode) {
            0 -> {
                // Resolves the asset by contract address, so assets sharing an address resolve
                // alike.
                val selectedAssetModel = it as SelectedAssetModel

                (target as Dependencies).sessionStore.resolveAsset(
                    selectedAssetModel.asset.contractAddress
                )
            }

            // Maps the exchange response to an entity; unparsable or missing amounts become zero
            // rather than failing.
            2 -> {
                val createFloatTxResponse = it as CreateFloatTxResponse
                val id = createFloatTxResponse.id
                val fromAsset = createFloatTxResponse.fromAsset
                val toAsset = createFloatTxResponse.toAsset
                val createdAt = createFloatTxResponse.createdAt
                val trackUrl = createFloatTxResponse.trackUrl
                val transactionType = TransactionType.parse(createFloatTxResponse.type)
                val status = createFloatTxResponse.status

                val amountFrom =
                    parseDecimalOrZeroNullable(createFloatTxResponse.amountExpectedFrom)
                val payoutAddress =
                    createFloatTxResponse.payoutAddress
                val refundAddress =
                    createFloatTxResponse.refundAddress
                val amountTo =
                    parseDecimalOrZeroNullable(createFloatTxResponse.amountExpectedTo)

                CreateFloatTransactionEntity(
                    id = id,
                    fromAsset = fromAsset,
                    toAsset = toAsset,
                    time = createdAt,

                    trackUrl = trackUrl,
                    type = transactionType,
                    status = if (status == "new") ExchangeStatus.NEW else ExchangeStatus.UNKNOWN,

                    payinAddress = createFloatTxResponse.payinAddress,
                    amountFrom = amountFrom,
                    payoutAddress = payoutAddress,

                    refundAddress =  refundAddress,
                    amountTo = amountTo,
                    payinExtraId = createFloatTxResponse.payinExtraId ?: "",
                )
            }

            // Expects an Optional holding an EvmWallet; an empty Optional or other type throws
            // here.
            4 -> {
                (target as SyncManager).feeRowFactory.create(
                    (it as Optional<*>).get() as EvmWallet
                )
            }

            6 -> {
                val appSettings = target as AppSettings

                val themeName = AppSettings.getThemeName(appSettings)
                val canPostNotifications = AppSettings.canPostNotifications(appSettings)

                // Only theme and notification permission come from settings; remaining fields are
                // fixed values.
                AnalyticsProperty(

                    "",
                    themeName,
                    canPostNotifications,
                    false,
                    0,
                    false,
                    "hidden",
                    false
                )
            }

            // Maps each list element; any element that is not a BaseTransaction2 throws
            // ClassCastException.
            10 -> {
                val mapper = (target as WalletBalanceAggregator).mapper
                (it as List<*>).map { item -> mapper.mapTx(item as BaseTransaction2) }
            }

            11 -> {
                val walletSyncUseCase = target as WalletSyncUseCaseImpl
                walletSyncUseCase.walletsRepository.syncWallet(it as Wallet)
            }

            12 -> {
                (target as AssetsViewModel).assetRepository.observe()
                    .firstOrError()
            }

            else -> {
                // Fetches using a one-element collection of this transaction, then chains the same
                // transaction into the result.
                val dogeTransaction = it as DogeTransaction
                (target as TransactionDependencies).dogeGateway.fetch(
                    CollectionUtils.wrapSingleton(dogeTransaction)
                ).toSingleDefault(dogeTransaction)
            }
        }
    }

    /**
     * Consumer modes: 1, 3, 5, 7, 8; any other mode falls to the progress branch.
     */
    override fun accept(value: Any) {
        when (mode) {
            // Error path: loading must be hidden before logging so the view does not stay stuck.
            1 -> {
                (target as DetailsPresenter).resetLoading()
                Log.i("FLOATING_DETAILS", "error: $value")
            }

            3 -> {
                (target as TxAddressResolver).latestValue = value as Optional<*>
            }

            5 -> {
                (target as ScanViewModel).ready = true
            }

            7 -> {
                val quoteData = (target as ExchangeViewModel).quoteSubject
                quoteData.accept(value as Optional<*>)
            }

            8 -> {
                val swapViewModel = target as SwapViewModel
                // Passes the error with no value so gas state reflects the failure.
                swapViewModel.updateState(swapViewModel.gasFeeSubject, null, value as Throwable, false)
            }

            else -> {
                val assetDetailViewModel = target as AssetDetailViewModel
                ActionUtils.setValue(assetDetailViewModel.progress, true)
            }
        }
    }
}
