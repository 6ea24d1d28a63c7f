/*
 * Adapts several view models and presenters to RxJava callbacks through one class, where the
 * integer id decides how the holder is cast and which operation runs. accept handles ids 1, 3 and
 * 5 and treats every other id as a notification-choice pair. The one-argument apply handles ids 0,
 * 2, 4, 6, 8, 9, 11 and 12 and treats every other id as a market load state. The three-argument
 * apply ignores the id and builds the provider selector list. Holder and id must match, because
 * each branch casts holder and value unchecked, and a mismatch throws ClassCastException when the
 * callback runs.
 */
package app.navigation

import app.R
import app.action.Action
import app.action.Category
import app.alerts2.WalletAndAssets
import app.alerts3.SendViewModel
import app.asset2.AssetsViewModel
import app.core.ApproveExchangeViewModel
import app.exchange3.ApproveResultModel
import app.home.BalanceViewModel
import app.mainscreen.MainPresenter
import app.notifications.NotificationAvailability
import app.notifications2.TransactionNotificationsPm
import app.wallet.WalletModule
import app.wallet.ada.AdaWalletSync
import app.wallet.balance.BitcoinWalletDependencies
import app.wallet.balance.CexPriceSource
import app.buy.model.AvailableProvider
import app.buy.model.CreateOrderTx
import app.buy.model.OfferStatus
import app.buy.providers.ProviderSelection as StringUtils
import app.exchange.ui2.PaymentMethodSelectorDataModel
import app.exchange.ui2.ProviderSelectorDataModel
import app.exchange.ui2.ProviderSelectorItem
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.alerts.model.TransactionViewModel
import loading.LoadState as FeeState
import app.common.NotificationChoice
import app.common.Optional
import app.list.EmptyRow
import zg.MarketPresenter
import app.market.data.MarketEntity
import dialogs.LoadingListItem as LoadingItem
import app.market.state.MarketState
import app.relay.ActionUtils
import app.rx.ObservableUtil
import app.rx3.SendViewModel as SendAmountViewModel
import alerts2.EditNotificationSettingsModel
import app.tasks3.TorchEnableTask
import app.transaction.DetailedTransaction
import cryptochoose.ChooseCryptoPm
import cardano.CardanoExtendedKey
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import wallet.bitcoin2.TransactionDetails

// The id selects which holder type and which operation this instance stands for.
class ConsumerFunction(
    private val holder: Any,
    private val id: Int,
) : Consumer<Any>, Function<Any, Any>, Function3<Any, Any, Any, Any> {

    /**
     * As an Rx Consumer this returns nothing, so each branch pushes its result into a relay,
     * subject or navigator held by the holder.
     */
    override fun accept(value: Any): Unit {
        when (id) {
            1 -> {
                val result = value as ApproveResultModel
                val target = holder as ApproveExchangeViewModel
                ActionUtils.updateValue(target.uiModelRelay, result.uiModelList)
            }
            3 -> {
                val target = holder as BalanceViewModel
                // The incoming value is ignored, and both the stored updated date and the screen
                // data are reset to an empty Optional.
                target.repository.setUpdatedDate(Optional(null))
                target.screenDataRelay.accept(Optional(null))
            }
            5 -> {
                // The element type is not checked at runtime, so a list of another type fails only
                // later, where an element is read as a String.
                val list = value as List<String>
                (holder as ChooseCryptoPm).assetIds.accept(list)
            }
            else -> {
                // The fallback branch expects a Pair of availability and NotificationChoice, with
                // a TransactionNotificationsPm as holder.
                val pair = value as Pair<*, *>
                val choice = pair.second as NotificationChoice
                val pm = holder as TransactionNotificationsPm
                val availability = pair.first
                // Dispatches on the enum ordinal. 0 emits the availability with permission
                // granted, 1 emits it with permission denied, and 2 opens the permission settings
                // without emitting a result. Any other constant throws
                // NoWhenBranchMatchedException.
                when (choice.ordinal) {
                    0 -> pm.resultSubject.accept(
                        NotificationAvailability.copyWithPermission(availability as NotificationAvailability, true)
                    )
                    1 -> pm.resultSubject.accept(
                        NotificationAvailability.copyWithPermission(availability as NotificationAvailability, false)
                    )
                    2 -> ActionUtils.sendValue(
                        pm.navigator,
                        Action(Category.OPEN_NOTIFICATIONS_SETTINGS_PERMISSION)
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * As an Rx Function each branch returns its result, and several branches return a Single or
     * Observable that the caller has to flatten.
     */
    override fun apply(value: Any): Any = when (id) {
        0 -> {
            val amount = value as DetailedTransaction
            (holder as CexPriceSource).cexGateway.saveOrder(amount)
        }
        2 -> {
            val walletAndAssets = value as WalletAndAssets
            val wallet = walletAndAssets.wallet
            // A null wallet skips the balance lookup and yields a Single of Pair(walletAndAssets,
            // null), so both paths return a Single.
            if (wallet != null) {
                (holder as AssetsViewModel).balanceSource.repository.getBalances(wallet)
                    .map(WalletModule(walletAndAssets, 4))
            } else {
                Single.just(Pair(walletAndAssets, null))
            }
        }
        4 -> {
            val model = value as EditNotificationSettingsModel
            val target = holder as SendViewModel
            target.bluetoothStatus.createStatus(
                model.availability.channelAvailability,
                model.availability.permissionIsGranted
            )
        }
        // Returns the holder itself and ignores the value.
        6 -> holder as CreateOrderTx
        8 -> {
            val permission = value as NotificationChoice
            val locked = holder as MainPresenter
            val state = locked.notificationStateRelay
            ObservableUtil.toObservable(state, state).map(WalletModule(permission, 9))
        }
        9 -> {
            val target = holder as SendAmountViewModel
            val balances = ObservableUtil.toObservable(
                target.amountProps.balancePrice,
                target.amountProps.balancePrice
            )
            val txAmount = ObservableUtil.toObservable(
                target.amountProps.fiatPrice,
                target.amountProps.fiatPrice
            )
            val bitcoinFee = ObservableUtil.toObservable(
                target.amountProps.cryptoAmount,
                target.amountProps.cryptoAmount
            )
            val ltcFee = ObservableUtil.toObservable(
                target.amountProps.fiatAmount,
                target.amountProps.fiatAmount
            )
            // Single.zip combines the four values through TorchEnableTask(target). The cast
            // assumes that combiner returns a Single, which Single.merge then flattens into one
            // result.
            Single.merge(Single.zip(balances, txAmount, bitcoinFee, ltcFee, TorchEnableTask(target)) as Single<Single<Any>>)
        }
        11 -> {
            val input = value as TransactionDetails
            val mapped = (holder as BitcoinWalletDependencies).transactionViewModelMapper
                .mapTx(input)
            mapped as TransactionViewModel
        }
        12 -> {
            val addrs = value as CardanoExtendedKey
            val syncAdaWallet2 = holder as AdaWalletSync
            // Fetching starts at index 0 and only the first emission is kept. A source that
            // completes empty fails with NoSuchElementException.
            AdaWalletSync.fetchAddresses(syncAdaWallet2, addrs, 0).firstOrError()
        }
        else -> {
            // The fallback branch maps a load state to a MarketState. isLoading is checked first,
            // so any items or error present while loading are ignored.
            val state = value as FeeState<*>
            val target = holder as MarketPresenter
            if (state.isLoading) {
                // Shows ten placeholder rows numbered 0 to 9, with the flag set to true.
                val list = ArrayList<LoadingItem>(10)
                for (i in 0 until 10) {
                    list.add(LoadingItem(i))
                }
                MarketState(list, true)
            } else {
                val data = state.items
                if (data != null) {
                    // Loaded entities are mapped one by one through the holder's marketInteractor,
                    // with the flag false.
                    MarketState(
                        (data as List<MarketEntity>).map { target.marketInteractor.map(it) },
                        false
                    )
                } else if (state.error != null) {
                    // An error with no items gives a single EmptyRow with the flag true. Having
                    // neither items nor an error gives an empty list with the flag false.
                    MarketState(listOf(EmptyRow), true)
                } else {
                    MarketState(emptyList(), false)
                }
            }
        }
    }

    /**
     * Combines the provider list, the current selection and the payment method, each wrapped in
     * Optional. An empty provider Optional gives an empty item list. Only SUCCESS and OUT_OF_RANGE
     * offers appear, and offers with any other status are dropped.
     */
    override fun apply(a: Any, b: Any, c: Any): Any {
        val providers = a as Optional<*>
        val selected = b as Optional<*>
        val paymentOpt = c as Optional<*>
        val selectedValue = selected.value as ProviderSelectorDataModel?
        val list = providers.value as List<AvailableProvider>?
        val paymentMethod = paymentOpt.value as PaymentMethodSelectorDataModel?
        val pm = paymentMethod?.paymentMethod
        val res = (holder as StringUtils).formatter.resources
        // Order: providers supporting the chosen payment method, then out-of-range offers, then the rest.
        val items = list?.let { availableProviders ->
            val successStatus = availableProviders.filter { it.status == OfferStatus.SUCCESS }
            // Splits SUCCESS offers by whether they support the chosen payment type. With no
            // payment method chosen, every offer lands in the true group.
            val sortedProvidersPair = successStatus.groupBy { provider ->
                pm?.let { paymentMethod -> provider.paymentMethods.contains(paymentMethod.type) } ?: true
            }
            // The best offer is simply the first supporting provider in input order, because
            // nothing here sorts by rate or amount.
            val sortedArrays = sortedProvidersPair[true]?.mapIndexed { index, provider ->
                val toAsset = provider.toAsset
                val providerText = String.format(res.getString(R.string.buy_sell_quote_amount_crypto), formatTrimmed(provider.amountTo, 0, 7), toAsset.shortName)
                val exchangeRateCrypto = String.format(res.getString(R.string.buy_sell_quote_single_rate_crypto), toAsset.shortName, provider.invertedRate.formatSigned(false, 7), provider.fromFiat)
                // Selection is matched by provider name, so two offers sharing a name would both
                // be marked as selected.
                val providerName = provider.providerName
                ProviderSelectorItem.Data(
                    providerSelectorDataModel = ProviderSelectorDataModel(provider.provider, providerName, provider.termsOfUseUrl, provider.privacyPolicyUrl),
                    providerIcon = provider.logos,
                    receiveCrypto = providerText,
                    priceCrypto = exchangeRateCrypto,
                    isBestOffer = index == 0,
                    isSelected = selectedValue?.providerName?.equals(providerName) ?: false
                )
            }?: listOf()
            // SUCCESS offers that lack the chosen payment method become default error items.
            val providerSuspendedItemList = sortedProvidersPair[false]?.map { it ->
                ProviderSelectorItem.ErrorItem.ErrorItemDefault(it.logos, it.providerName, res.getString(R.string.buy_sell_quote_error_provider_unavailable))
            } ?: listOf()
            // For example, A (SUCCESS, card), B (SUCCESS, bank only) and C (OUT_OF_RANGE) with
            // card chosen give Data A marked best, then Alternate C, then Default B.
            sortedArrays + availableProviders.filter { it.status == OfferStatus.OUT_OF_RANGE }.map { ProviderSelectorItem.ErrorItem.ErrorItemAlternate(it.logos, it.providerName, res.getString(R.string.buy_sell_quote_error_provider_unavailable_datetime)) } + providerSuspendedItemList
        } ?: emptyList()

        // The selection is returned as the Optional itself, not its unwrapped value.
        return Pair(selected, items)
    }
}
