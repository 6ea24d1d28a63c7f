/*
 * Bundles many unrelated Rx callbacks into one class. The kind number picks which branch of apply,
 * accept or the two- and five-argument apply runs, and payload holds the object that branch casts
 * and works on, such as a view model, a client or a stored value. Two constructors set fixed
 * kinds: 10 checks and stores an OTS public-key array, and 16 makes payload a byte buffer that
 * writeBytes, prependBytes and toByteArray2 grow and read. When kind does not match the types of
 * payload or the input, the cast throws ClassCastException.
 */
package app.cardano

import app.alerts.AlertSettings
import app.alerts2.BalanceAlert
import app.alerts.presenter.AlertsPresenter
import app.alerts.ui.AlertsViewModel
import app.alertsettings.ui.MiscCallbacks
import app.alertsettings.ui.AlertsScreenCallbacks
import app.appearance.AppearanceDelegate
import app.asset4.Asset
import app.assets.rx.ImportPresenter as AssetsViewModel
import app.assets.rx.WalletLookupFunction
import app.assets.details.AssetDetailsViewModel
import app.domain.interactors.Resource
import app.callbacks.IndexedCallback
import app.domain.interactors.Optional
import app.events.SignalEvent
import app.exchange.amount.ExchangeViewModel
import app.exchange.jalveno.SelectedAssetEntity
import app.alerts3.AmountInputZipper
import app.exchange.ui.SendViewModel
import app.fiat.FiatCurrency
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function5 as FiveArgFunction
import io.reactivex.rxjava3.functions.Function as Function1
import app.ots.OtsParameters
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil as OtsUtil
import app.results.DefaultResult
import app.rx.RxConverters
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction as ActionCompletable
import app.rx.maybe.SourceAdapter
import app.rx.observable.ObservableWrapper
import app.rx.ObservableUtil as RelayUtils
import io.reactivex.rxjava3.internal.operators.single.SingleMap as MappedSingle
import app.settings.model.AppAccount
import app.wallet10.ThemeMode
import app.swap.ClearSelectionAction
import app.swap.SwapStateAction
import app.swap.SwapViewModel
import app.utils.rx.ActionUtils
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Single as v_2
import cardano.derive
import java.io.ByteArrayOutputStream
import java.io.IOException

class DispatchingFunction : Function1<Any, Any>, Consumer<Any>, BiFunctionStep<Any, Any, Any>, FiveArgFunction<Any, Any, Any, Any, Any, Any> {
    /**
     * Each constructor sets this once: the general constructor takes it as given, the key-array
     * constructor sets 10 and the byte constructor sets 16.
     */
    val kind: Int
    /**
     * What this holds depends on kind: the target object of a callback, a pair, a key array or a
     * ByteArrayOutputStream.
     */
    var payload: Any?

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    @Throws(Throwable::class)
    override fun apply(left: Any, right: Any): Any {
        val addresses1 = left as Pair<*, *>
        val addresses2 = right as Pair<*, *>
        val combinedAddresses: MutableList<Any?> = ArrayList()
        combinedAddresses.addAll(addresses1.first as Collection<*>)
        combinedAddresses.addAll(addresses2.first as Collection<*>)
        val password = (payload as Pair<*, *>).second
        return Pair(combinedAddresses, password)
    }

    /**
     * Validates an OTS public key before storing it. Any null params or null entry throws
     * NullPointerException; a count other than keyCount, or an entry length other than digestSize,
     * throws IllegalArgumentException.
     */
    constructor(params: OtsParameters?, publicKey: Array<ByteArray?>) {
        kind = 10
        if (params == null) {
            throw NullPointerException("params == null")
        }
        // Nulls are checked across the whole array before any size check. With keyCount 2 and
        // three keys, one of them null, the result is the NullPointerException rather than the
        // size error.
        for (key in publicKey) {
            if (key == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != params.keyCount) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (key in publicKey) {
            // The first loop has already rejected null entries, so !! cannot throw here.
            if (key!!.size != params.digestSize) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        // Stores the array returned by cloneArray, not the array the caller passed in.
        payload = OtsUtil.cloneArray(publicKey)
    }

    constructor(bytes: ByteArray) {
        // Kind 16 starts the buffer with the given bytes; the writeBytes, prependBytes and
        // toByteArray2 calls below all act on this same stream.
        kind = 16
        payload = ByteArrayOutputStream()
        payload = ByteArrayOutputStream()
        writeBytes(*bytes)
    }

    @Throws(Throwable::class)
    override fun apply(t: Any): Any {
        val d = payload
        when (kind) {
            0 -> {
                val mnemonic = t as String
                // Derives the root key from the mnemonic and then child 2 with the false flag. The
                // child is stored on the client's stakeChain before it is returned, so later
                // readers of that field see the same key.
                val l = (d as CardanoWalletClient).deriveRootKey(mnemonic)
                d.stakeChain = l.derive(2, false)
                return d.stakeChain!!
            }

            5 -> {
                // The throwable is only type-checked; every error maps to the same DefaultResult
                // held in payload.
                t as Throwable
                return d as DefaultResult
            }

            6 -> {
                val it = t as Optional<*>
                // Folds the Optional through an AlertsScreenCallbacks bound to the presenter with
                // index 3 and a MiscCallbacks(1).
                return it.fold(
                    AlertsScreenCallbacks(d as AlertsPresenter, 3),
                    MiscCallbacks(1)
                )
            }

            8 -> {
                val asset = t as Asset
                val viewModel = d as AssetsViewModel
                // Each emission of the view model's assets relay is mapped through
                // WalletLookupFunction with the received asset.
                return SourceAdapter(RxConverters.toSource(viewModel.assetsRelay))
                    .map(WalletLookupFunction(0, viewModel, asset))
            }

            9 -> {
                t as Unit
                val viewModel = d as SendViewModel
                // Events are observed on the main scheduler before being zipped with the amount
                // relay by AmountInputZipper. The zipped Single is then mapped through
                // IndexedCallback(viewModel, 8).
                val observable = ActionUtils.asObservable(viewModel.dependencies.events)
                    .observeOn(viewModel.dependencies.schedulers.main())
                val relay = viewModel.amountRelay
                return MappedSingle(
                    v_2.zip(
                        ObservableWrapper(observable),
                        ObservableWrapper(RelayUtils.observe(relay, relay)),
                        AmountInputZipper
                    ),
                    IndexedCallback(viewModel, 8)
                )
            }

            12 -> {
                t as SignalEvent
                // The event value is ignored; the result is always a Single of the account stored
                // in payload.
                return v_2.just(d as AppAccount)
            }

            13 -> {
                // Pairs the stored alert settings with the incoming account; either side may be
                // null.
                val account = t as AppAccount?
                return Pair(d as AlertSettings?, account)
            }

            else -> {
                // Builds one Completable for each side of a swap and merges them, so both run when
                // subscribed. A present send wallet loads its asset and continues with
                // IndexedCallback 14, and an absent one clears the selection. A present target
                // asset is selected, and an absent one runs SwapStateAction 0.
                val selectedAssets = t as SelectedAssetEntity
                val viewModel = d as SwapViewModel
                val account = selectedAssets.sendWallet
                val fromCompletable = if (account.isPresent) {
                    val wallet = account.value!!
                    viewModel.repository.getAsset(wallet.id).flatMapCompletable(IndexedCallback(viewModel, 14) as Function1<Any, b_2>)
                } else {
                    ActionCompletable(ClearSelectionAction(viewModel))
                }
                val selection = selectedAssets.getAsset
                val toCompletable = if (selection.isPresent) {
                    viewModel.selectAsset(selection.value!!.asset, true)
                } else {
                    ActionCompletable(SwapStateAction(viewModel, 0))
                }
                return b_2.mergeArray(fromCompletable, toCompletable)
            }
        }
    }

    @Throws(Throwable::class)
    override fun accept(t: Any) {
        when (kind){
            1 -> {
                val asset = t as Asset
                val interactor = (payload as AssetDetailsViewModel).assetsInteractor
                // The asset reaches the interactor wrapped as Resource.Data on its events relay.
                interactor.events.accept(Resource.Data(asset))
                return
            }

            2 -> {
                val inDarkMode = t as Boolean
                val ad = payload as AppearanceDelegate
                // The dark-mode flag is pushed only when the theme is SYSTEM.
                if (ad.themeSetting.get() == ThemeMode.SYSTEM) {
                    ActionUtils.emit(ad.darkModeRelay, inDarkMode)
                }
                return
            }

            4 -> {
                t as Unit
                (payload as ExchangeViewModel).refresh(true)
                return
            }

            else -> {
                val it = t as FiatCurrency
                (payload as BaseSettingsViewModel).selectedCurrency.accept(it.currencyCode())
                return
            }
        }
    }

    fun writeBytes(vararg bytes: Byte) {
        // IOException is rethrown as RuntimeException, so callers need no checked-exception
        // handling. Payload must be the kind 16 buffer.
        try {
            (payload as ByteArrayOutputStream).write(bytes)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /** Kind 16's buffer (a ByteArrayOutputStream), as tx.ScriptSigProducer measures it. */
    val stream: Any?
        get() = payload

    /** writeBytes of a whole array, as tx.ScriptSigProducer passes its signature and key. */
    @JvmName("writeArray")
    fun writeBytes(bytes: ByteArray) = writeBytes(*bytes)

    /** One byte, as tx.WalletTransactionHelper writes a script length. */
    fun writeByte(byte: Byte) = writeBytes(byte)

    fun toByteArray2(): ByteArray {
        // Returns a copy of everything written so far and leaves the buffer unchanged.
        return (payload as ByteArrayOutputStream).toByteArray()
    }

    /**
     * Puts bytes in front of the existing content by taking a snapshot, resetting and rewriting
     * the content. Example: a buffer holding 03 04, after prependBytes(01, 02), holds 01 02 03 04.
     * Unlike writeBytes, an IOException here is only printed.
     */
    fun prependBytes(vararg bytes: Byte) {
        val data = payload as ByteArrayOutputStream
        val original = data.toByteArray()
        data.reset()
        try {
            data.write(bytes)
            data.write(original)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(Throwable::class)
    override fun apply(
        assets: Any,
        allWallets: Any,
        assetIds: Any,
        selectedAlert: Any,
        additionalAssets: Any
    ): Any {
        val assets = assets as List<Asset>
        val allWallets = allWallets as List<String>
        val assetIds = assetIds as List<String>?
        val selectedAlert = selectedAlert as Optional<BalanceAlert>
        val additionalAssets = additionalAssets as Optional<List<Asset>>
        return if (selectedAlert.isPresent && additionalAssets.isPresent) {
            val addAssets = additionalAssets.value!!
            payload as AlertsViewModel
            // Keeps the assets whose id is in allWallets or which appear in the additional list.
            val selectedAssets = assets.filter {
                allWallets.contains(it.assetId) || addAssets.contains(it)
            }
            val alert = selectedAlert.value!!
            assetIds!!
            // The copied alert item turns off totalBalance and takes assetIds as its asset list.
            val balanceAlertItemEntity = alert.alertItemEntity.copy(
                totalBalance = false,
                assets = assetIds
            )
            val data =
                BalanceAlert(
                    alertItemEntity = balanceAlertItemEntity,
                    assets = selectedAssets.filter { assetIds.contains(it.assetId) })
            Optional(data)
        } else {
            Optional(null)
        }

    }
}
