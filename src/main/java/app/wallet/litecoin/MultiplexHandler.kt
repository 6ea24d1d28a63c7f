/*
 * Routes many unrelated Rx and Retrofit callbacks through one class: the integer variant picks a
 * branch, and delegate is cast to whatever object that branch needs. As a Function it maps input
 * to a value, often a Single built from the first emission of a relay or stream. As a Consumer it
 * pushes data into relays, stores or presenters, and as a Callback it resumes a coroutine
 * continuation with the Retrofit outcome. Variant numbers are read separately per interface, so 11
 * re-registers the push token in apply but dispatches a view action in accept. A delegate or data
 * of the wrong type fails with ClassCastException at the cast.
 */
package app.wallet.litecoin

import about.AboutDependencies
import app.about.items.AboutAction
import app.about.items.AboutAppInfoRvModel
import app.about.items.AboutCopyrightItem
import app.about.items.AboutItemRvModel
import app.about.items.AboutRateItemRvModel
import actions.ExchangeViewModel
import actions.FlagPredicate
import actions.UnwrapStringMapper
import activityfilter.ActivityFilterPm
import app.ada.AssetMetadata
import app.alertdetails.AlertDetailsPm
import alerts2.AlertMapModel
import app.alerts2.BalanceAlert
import alerts2.NotificationModel
import app.base.BasePresenter
import app.bitcoin.LtcWallet
import app.bundle.formatAmount
import common.ConfigState
import app.common.EvmResult
import app.common.Optional
import app.exchange.jalveno.AmountRange
import app.exchange.jalveno.JalvenoFullEntity
import app.exchange.ui.SendViewModel
import app.exchange2.ConverterHost
import app.exchange3.SwapCombiner
import app.gateway.BalanceAlertDataGateway
import layout.OrientationModel
import app.mapping.MultiplexMapper
import filters.OptionalFilters.presentValues
import app.pages.PageRegistry
import app.relays.acceptAll
import app.relays.acceptValue
import app.relays.asObservable
import app.remote.dto.AssetInfo
import app.cylevan.CyleVanMapper
import app.cylevan.CyleVanViewModel
import app.cylevan.ViewActionMapper
import singles.firstValue
import app.rx4.AssetDetailViewModel
import solana.data.SolanaDataGateway
import app.solana.steps.AccountLookupFunction
import app.state.publishState
import db.UserProfile as CredentialEntity
import app.support.ListRowWithAction
import app.support.SupportChat
import app.support.UrlLink
import swap.DetailStore
import app.transaction.settings.SlippageController
import app.transaction.settings.SlippageValidator
import app.ui.txdetails.TxDetailsViewModel
import wallet.WalletSelectorPm
import app.alerts2.WalletCredential
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.rx3.rxSingle
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Shared handler whose behaviour is selected by [variant] at each call site.
class MultiplexHandler(

    val delegate: Any?,
    val variant: Int

) : Function<Any, Any>, Callback<Any?>, Consumer<Any> {

    override fun apply(
        data: Any,
    ): Any {
        // Variants with no branch of their own, such as 6 and 8, fall through to the else branch
        // that builds the About screen list.
        return when (variant) {
            0 -> {
                val wallet = data as LtcWallet
                val useCase = delegate as LitecoinSendContext
                // Returns a Single rather than a receipt, so callers flatMap it; the send
                // continuation runs as a coroutine once the Single is subscribed.
                rxSingle { SendLitecoinWalletContinuation(useCase, wallet).invoke() }
            }

            1 -> {
                val receipt = data as EvmResult<*>
                val viewModel = delegate as CyleVanViewModel
                val walletRelay = viewModel.walletStore.selectedWallet
                // Waits for the first selected wallet, then lets CyleVanMapper combine that wallet
                // with the incoming result.
                firstValue(walletRelay, walletRelay).map(CyleVanMapper(0, viewModel, receipt))
            }

            2 -> {
                val list = data as List<AssetInfo>
                val result = ArrayList<AssetMetadata>()
                for (info in list) {
                    val metadata = info.onchainMetadata
                    // Assets without on-chain metadata are dropped, so two inputs where one lacks
                    // metadata give a one-element list.
                    if (metadata != null) {
                        // Top-level fields fall back to empty strings, while the nested details
                        // keep the raw nullable values.
                        val name = info.asset ?: ""
                        val image = metadata.image ?: ""
                        val imageB64 = metadata.imageBase64 ?: ""
                        val details = AssetMetadata.OnChainMetadata(
                            metadata.name,
                            metadata.image,
                            metadata.imageBase64,
                            metadata.artist,
                            metadata.homepage,
                            metadata.copyright
                        )
                        result.add(AssetMetadata(name, image, imageB64, details))
                    }
                }
                result.toList()
            }

            3 -> {
                val combiner = data as SwapCombiner
                val host = delegate as ConverterHost
                val fromAssets = host.exchangeSource.observeFromAsset().firstOrError()
                val source = host.exchangeSource
                val toAssets = source.observeToAsset().firstOrError()
                val rates = source.observeRates().firstOrError()
                val providerRelay = host.providerStore.selectedProvider
                // Only present provider values pass, so an empty selection keeps the zip waiting
                // until a provider is chosen.
                val providers = presentValues(providerRelay, providerRelay)
                // Each source contributes only its first value; if any of them completes without
                // emitting, firstOrError fails the whole zip with NoSuchElementException.
                Single.zip(fromAssets, toAssets, rates, providers.firstOrError(), MultiplexCombiner(combiner, 6))
                    .map(MultiplexMapper(host, 2))
            }

            4 -> {
                val index = data as Int
                (delegate as PageRegistry).pages[index]
            }

            5 -> {
                val controller = delegate as SlippageController
                // Reads a single slippage value, delivered on the main scheduler, before it is
                // validated.
                val single = controller.settings.slippage.asObservable()
                    .observeOn(controller.settings.schedulers.main())
                    .firstOrError()
                // The stored value is cast to String, and SlippageValidator then decides whether
                // the Single succeeds or fails.
                single.map { it as String }.flatMap(SlippageValidator(controller))
            }

            7 -> {
                val address = data as String
                val gateway = delegate as SolanaDataGateway
                // The first value produced by the account lookup chain becomes the result; a chain
                // that completes empty ends in an error.
                val observable = gateway.api.getAccount(address, null).toObservable()
                    .concatMap(AccountLookupFunction(1, gateway, address))
                observable.firstOrError()
            }

            9 -> {
                val credentials = data as List<CredentialEntity>
                // Converts each profile into a credential in the same order, passing along seed
                // bytes, mnemonic, PIN and the flag settings.
                credentials.map { entity ->
                    WalletCredential(
                        entity.profileEmail,
                        entity.seed.bytes,
                        entity.mnemonic,
                        entity.userId,
                        entity.pin,
                        entity.biometricEnabled,
                        entity.notificationsEnabled,
                        entity.autoLock
                    )
                }
            }

            10 -> {
                val selectedIndex = data as Int
                val filtersRelay = (delegate as ActivityFilterPm).state.filters
                // Uses the first present filter set, mapped together with the selected index.
                presentValues(filtersRelay, filtersRelay).firstOrError().map(MultiplexMapper(selectedIndex, 4))
            }

            12 -> {
                val optional = data as Optional<*>
                // With a range present, the template gets min and max formatted by
                // formatAmount(13, …); without one the text is just "0".
                if (optional.isPresent) {
                    val resources = (delegate as SendViewModel).resources
                    val range = optional.value!! as AmountRange
                    val template = resources.context.getString(2131951844)
                    String.format(template, formatAmount(13, range.min), formatAmount(13, range.max))
                } else {
                    "0"
                }
            }

            11 -> {
                // After the added wallets are synced, the push token is registered again so the
                // backend's balance pushes cover them (app.assets.rx.WalletAddObserver).
                (delegate as notifications.BalancePushNotifier).registerPushToken()
            }

            13 -> {
                // Takes the first provider emission that passes FlagPredicate, unwrapped to a
                // string by UnwrapStringMapper.
                val observable = (delegate as ExchangeViewModel).repository.observeProviders()
                    .filter(FlagPredicate)
                    .map(UnwrapStringMapper)
                observable.firstOrError()
            }

            else -> {
                // The input here is a rate count, accepted as any Number and truncated by toInt.
                val rateCount = (data as Number).toInt()
                val dependencies = delegate as AboutDependencies
                val rows = dependencies.mediaLinkModelsProvider.links()
                val mapped = ArrayList<AboutItemRvModel>()
                rows.forEachIndexed { index, row ->
                    val item = when (row) {
                        is ListRowWithAction -> row
                    }
                    val action = when (val link = item.link) {
                        is UrlLink -> AboutAction.UrlAction(link.url)
                        is SupportChat -> AboutAction.EmailAction(link.address)
                    }
                    val size = rows.size
                    // Position decides row styling: three rows give TOP, MIDDLE and BOTTOM, while
                    // a single row gets SINGLE instead of TOP.
                    val orientation = when {
                        size == 1 -> OrientationModel.SINGLE
                        index == 0 -> OrientationModel.TOP
                        index == size - 1 -> OrientationModel.BOTTOM
                        else -> OrientationModel.MIDDLE
                    }
                    mapped.add(AboutItemRvModel(item.title, action, orientation, item.icon))
                }
                val items = ArrayList<Any>()
                val resourcesProvider = dependencies.resourcesProvider
                val appInfo = String.format(
                    resourcesProvider.getString(2131951996),
                    "1.22.7",
                    "11.07.2025"
                )
                items.add(AboutAppInfoRvModel(appInfo))
                items.add(AboutRateItemRvModel(rateCount))
                items.addAll(mapped)
                items.add(AboutCopyrightItem(resourcesProvider.getString(2131952741)))
                items
            }
        }
    }

    override fun accept(data: Any) {
        // Variants with no branch of their own fall to else, which expects a Boolean and a
        // TxDetailsViewModel.
        when (variant) {
            8 -> {
                val deletedAlert = data as BalanceAlert
                val store = (delegate as BalanceAlertDataGateway).store
                val alerts = store["balance_alerts"]
                if (alerts != null) {
                    // Alerts are matched by source id, and only the first match is removed.
                    val index = alerts.indexOfFirst { deletedAlert.source.id == it.source.id }
                    val position = if (index != -1) index else null
                    // If the entry is absent or no alert matches, the store is left untouched.
                    if (position != null) {
                        val updatedList = alerts.toMutableList()
                        updatedList.removeAt(position)
                        val newValue = ConfigState.SwapReady(updatedList)
                        // The pruned list is written back under the same key, wrapped as
                        // SwapReady.
                        store.entry("balance_alerts").setValue(newValue)
                    }
                }
            }

            11 -> {
                val value = data as String
                (delegate as ViewActionMapper).invoke(value)
            }

            14 -> {
                val notificationModel = data as NotificationModel
                (delegate as AlertDetailsPm).notificationRelay.accept(notificationModel)
            }

            15 -> {
                val jalveno = data as JalvenoFullEntity<*>
                publishState((delegate as DetailStore).relay, jalveno, null, false)
            }

            16 -> {
                val model = data as AlertMapModel
                val viewModel = delegate as AssetDetailViewModel
                // The selected asset follows the model only while the search query is blank; the
                // alert list is updated either way.
                if (viewModel.filterState.query.value.isBlank()) {
                    viewModel.filterState.selectedAsset.acceptValue(model.asset)
                }
                viewModel.alerts.acceptAll(model.alerts)
            }

            17 -> {
                val optional = data as Optional<*>
                // Empty optionals are dropped, so the relay keeps its last present value.
                if (optional.isPresent) {
                    (delegate as BehaviorRelay<Optional<*>>).accept(optional)
                }
            }

            19 -> {
                BasePresenter.dismiss((delegate as WalletSelectorPm).scope)
            }

            else -> {
                val progress = data as Boolean
                (delegate as TxDetailsViewModel).progressRelay.accept(progress)
            }
        }
    }

    /**
     * Bridges a Retrofit call to a suspended coroutine: delegate must be the waiting continuation,
     * which is resumed here with the thrown error.
     */
    override fun onFailure(
        call: Call<Any?>,
        e: Throwable,
    ) {
        (delegate as CancellableContinuation<Response<Any?>>).resumeWith(Result.failure(e))
    }

    /**
     * Any HTTP response, including error status codes, resumes the continuation as a success, so
     * status checks are left to whoever receives the Response.
     */
    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>,
    ) {
        (delegate as CancellableContinuation<Response<Any?>>).resumeWith(Result.success(response))
    }
}
