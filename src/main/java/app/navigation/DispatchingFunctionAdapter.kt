/*
 * Bundles many small RxJava callbacks into one class. Each instance holds a payload and a caseId.
 * The Consumer, Function, BiFunction and Predicate entry points cast the argument, and the
 * payload, to whatever types that case expects. Function cases build values such as data sources,
 * derived key pairs, Singles and pairs. Consumer cases write into view-model relays and state
 * holders, or track an analytics event. The caseId and payload must match, since a wrong payload
 * type fails its cast with ClassCastException on the first call. The Annotated part and the
 * companion helper add not-null checks on an annotations payload.
 */
package app.navigation

import app.mapping2.AddressList
import alerts2.AlertMapModel
import app.popup.AlertMessage
import app.alerts.AlertSelectorViewModel
import app.alerts.AlertTypeSelectorState
import app.exchange4.AmountSendPresenter
import app.asset2.AssetsViewModel
import backup.BackupUiController
import app.balances.DetectedBalanceAsset as DetectedBalance
import core.ConfigState
import core.EvmResult
import core.FeeState
import core.Optional
import elements.Element
import encoding.KeyEncoding
import app.bundle.formatDecimal
import hmac.keyedMac
import app.assets.rx.ImportPresenter
import intents.TransactionIntentPm
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Vector
import keys.PrivateKeyPair
import crypto.curve.PublicKey2 as PublicKey
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.rx3.rxSingle
import app.mainscreen.MainPresenter
import app.alerts2.DefaultAnalyticEvent as AnalyticsEvent
import io.noone.androidwallet.R
import app.alerts2.TechnicalPopupModel
import network.ApiException
import app.transaction.preview.TransactionPreviewPm
import app.rx.ObservableUtil as RelayUtils
import app.domain.interactors.Resource
import app.ui2.ScanViewModel
import sending.SendPayload
import app.alerts3.SendViewModel
import solana.SolanaDataGateway
import state.ActionUtils
import strings.ResourcesRepository
import app.wallet.sync.SendInputValidator
import app.wallet10.Wallet
import walletscreen.WalletPresenter

open class DispatchingFunctionAdapter :
    io.reactivex.rxjava3.functions.Consumer<Any>,
    io.reactivex.rxjava3.functions.Function<Any, Any>,
    io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>,
    io.reactivex.rxjava3.functions.Predicate<Any>,
    kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated {

    /**
     * Holds the object that each case casts to its own type. Which type is needed depends only on
     * caseId.
     */
    @JvmField
    val payload: Any?

    @JvmField
    val caseId: Int

    /**
     * General constructor. The caller must pass a payload of the type that the branch for this
     * caseId casts to.
     */
    @Suppress("unused")
    constructor(payload: Any?, caseId: Int) {
        this.payload = payload
        this.caseId = caseId
    }

    /**
     * Ignores caseId. It combines an EvmResult, an Optional and the payload Optional, which may be
     * null, into a SendPayload.
     */
    override fun apply(eth: Any, send: Any): Any {
        return SendPayload(
            eth as EvmResult<*>,
            send as Optional<*>,
            this.payload as Optional<*>?,
        )
    }

    /**
     * Returns a value, a Single or a pair, chosen by caseId. Every caseId not listed goes to the
     * fallback branch. That branch zips the first wallet, amount and address emitted by the send
     * presenter's state relays through SendInputValidator.
     */
    @Throws(ApiException::class)
    override fun apply(function: Any): Any {
        return when (this.caseId) {
            1 -> {
                // Case 1 needs a present Optional, since an empty one makes value!! throw
                // NullPointerException. The wallet's id then selects what the presenter's data
                // source provides.
                val token = (function as Optional<*>).value!!
                (this.payload as WalletPresenter).dataSource.provide((token as Wallet).id)
            }
            10 -> {
                // Case 10 takes raw seed bytes, derives a key pair along the fixed path, publishes
                // it to the gateway and returns both keys.
                val seed = function as ByteArray
                // The root pair comes from keyedMac of the seed under PrivateKeyPair.seedKey. Each
                // later step keys on the current pair's chain code instead.
                var privateKeyPair = PrivateKeyPair(seed.keyedMac(PrivateKeyPair.seedKey))
                val gateway = this.payload as SolanaDataGateway

                // Derives a hardened child key for every segment of the path.
                for (segment in "44'/501'/0'".split('/')) {
                    // Strips every non-digit, which also drops the apostrophe, so "44'" becomes
                    // 44. A segment with no digits would make toInt() throw NumberFormatException.
                    val number = "[^0-9]".toPattern().matcher(segment).replaceAll("").toInt()
                    val bytes =
                        with(ByteBuffer.allocate(4)) {
                            // OR-ing in the top bit marks the index as hardened. ByteBuffer writes
                            // big-endian, so 44 becomes the bytes 80 00 00 2C.
                            putInt(number or 0x80000000.toInt())
                            array()
                        }
                    val results = mutableListOf<Byte>()
                    // The child input is laid out as a zero byte, then the encoded private key,
                    // then the four index bytes.
                    results.add(0)
                    results.addAll(KeyEncoding.encode(privateKeyPair.keyPair.privateKey).toList())
                    results.addAll(bytes.toList())
                    // Each pass replaces the pair, so after the loop it holds the key derived
                    // through all three segments in order.
                    privateKeyPair =
                        PrivateKeyPair(results.toByteArray().keyedMac(privateKeyPair.chainCode))
                }

                // Rebuilds the public key from the final pair's encoding, in the PublicKey type
                // used by the relay and the return value.
                val publicKey = PublicKey(privateKeyPair.publicKey.encoded)

                // Both relays receive the new keys before the pair is returned, so gateway
                // subscribers get them even if the caller drops the result.
                gateway.publicKeyRelay.accept(Optional(publicKey))
                gateway.privateKeyRelay.accept(Optional(privateKeyPair))

                Pair(privateKeyPair, publicKey)
            }
            // Case 11 ignores its input. It wraps the import presenter's items as they are at the
            // moment apply runs.
            11 -> Single.just(ActionUtils.currentValue((this.payload as ImportPresenter).currentItems))
            // Case 13 wraps the suspending metadata load in a Single. rxSingle runs it only once
            // the Single is subscribed.
            13 -> rxSingle { (this@DispatchingFunctionAdapter.payload as TransactionIntentPm).loadMetadata() }
            // Case 14 needs a non-null string, since !! throws otherwise. It pairs that string
            // with the address list's addresses.
            14 -> Pair(function!! as String, (this.payload as AddressList).getAddresses())
            // Case 17 pairs the Optional input with the fee-state payload; either one may be null.
            17 -> Pair(function as Optional<*>?, (this.payload as FeeState<*>?))
            // Case 18 returns the config state only for a non-blank user id. A blank id, or a null
            // payload, reaches the elvis and throws the ApiException.
            18 -> {
                (function as String).let { userId ->
                    if (!userId.isBlank()) {
                        (this.payload as ConfigState<*>?)
                    } else {
                        null
                    }
                } ?: throw ApiException(null, 7)
            }
            else ->
                (this.payload as AmountSendPresenter)
                    .stateHolder
                    .state
                    .let { input ->
                        Single.zip(
                            RelayUtils.observe(input.wallet, input.wallet).firstOrError(),
                            RelayUtils.observe(input.amount, input.amount).firstOrError(),
                            RelayUtils.observe(input.address, input.address).firstOrError(),
                            SendInputValidator,
                        )
                    }
        }
    }

    /** As a filter (caseId 2, TransactionPreviewPm's mapped transaction): passes a details state other than the one shown. */
    override fun test(function: Any): Boolean = (this.payload as TransactionPreviewPm).viewState.valueOrNull != function

    /**
     * Consumer entry point. Any caseId not listed falls to analytics tracking, which needs a Pair
     * of two strings and a MainPresenter payload.
     */
    override fun accept(function: Any) {
        when (this.caseId) {
            0 ->
                (function!! as Optional<*>).let {
                    // An empty Optional is ignored. A present one must hold a TechnicalPopupModel,
                    // whose title, message and link become a technical-works toast event.
                    if (it.present) {
                        (this.payload as BaseWalletViewModel)
                            .toastNotifier
                            .toastEvents
                            .accept(
                                (it.value!! as TechnicalPopupModel).let { model ->
                                    AlertMessage.TechnicalWorksAlert(
                                        model.title,
                                        model.message,
                                        model.link,
                                    )
                                },
                            )
                    }
                }
            // Case 2 ignores the consumed value and copies the source's current value into the
            // view state. The filter in test then compares incoming states against that view
            // state.
            2 ->
                (this.payload as TransactionPreviewPm).let {
                    ActionUtils.setValue(
                        it.viewState,
                        it.source.current(),
                    )
                }
            // Case 3 stores the selected alert-type state into the selector's scope.
            3 -> {
                val model = function as AlertTypeSelectorState
                ActionUtils.setValue(
                    (this.payload as AlertSelectorViewModel).scope,
                    model,
                )
            }
            7 -> {
                // Case 7 forwards only the first detected balance, wrapped as Resource.Data, to
                // the router's selection relay. An empty list does nothing.
                if ((function as List<*>).isNotEmpty()) {
                    (this.payload as AssetsViewModel)
                        .router
                        .selection
                        .accept(Resource.Data(function.first() as DetectedBalance))
                }
            }
            // Case 15 ignores the consumed value and flips the torch state relative to its current
            // value.
            15 -> {
                // The bare cast throws early on a wrong payload and lets the let below treat
                // payload as a ScanViewModel.
                this.payload as ScanViewModel
                this.payload.let { vm ->
                    ActionUtils.setValue(vm.torchState, !vm.torchState.value)
                }
            }
            // Case 16 sends the model's query only while the form query is blank, so a non-blank
            // query is not overwritten. The items are set either way.
            16 -> {
                val mapModel = function as AlertMapModel
                (this.payload as SendViewModel).let { vm ->
                    if ((vm.form.query.value() as CharSequence).isBlank()) {
                        ActionUtils.send(
                            vm.form.queryCommand,
                            mapModel.query,
                        )
                    }
                    ActionUtils.setValue(
                        vm.items,
                        mapModel.items,
                    )
                }
            }
            else -> {
                // Fallback case: the pair's first element is the user id and its second is the
                // assets string. They are sent as the uid and assets properties of a
                // wallet_import_success event.
                val pair = function as Pair<*, *>
                val userId = pair.first as String
                val assets = pair.second as String
                (this.payload as MainPresenter)
                    .analyticsHelper
                    .analytics
                    .trackEvent(
                        AnalyticsEvent(
                            "wallet_import_success",
                            mapOf("assets" to assets, "uid" to userId),
                        ),
                    )
            }
        }
    }

    /**
     * Fills the cost template with the token name and a nested value string. That string is built
     * from the USD value and the amount formatted by formatDecimal. Needs a ResourcesRepository
     * payload, such as the one set by the caseId 22 constructor.
     */
    @Suppress("unused")
    fun formatSendMessage(tokenName: String, usdValue: String, amount: BigDecimal): String {
        val resources = this.payload as ResourcesRepository
        return String.format(
            resources.getString(R.string.send_calculate_cost),
            tokenName,
            String.format(
                resources.getString(R.string.send_calculate_value),
                usdValue,
                formatDecimal(amount, true),
            ),
        )
    }

    /**
     * Appends to the payload, which must be a Vector, such as the empty one the caseId 12
     * constructor creates.
     */
    @Suppress("unused")
    fun addItem(item: Element) {
        (payload as Vector<Element>).addElement(item)
    }

    /**
     * Returns the payload list itself, so changes made through it show up in this adapter's
     * payload.
     */
    @Suppress("unused")
    fun getItems(): MutableList<*> {
        return payload as MutableList<*>
    }

    /**
     * Fixes caseId 8 and keeps the given list as the payload.
     */
    constructor(asset: List<*>) {
        this.caseId = 8
        this.payload = asset
    }

    /**
     * Returns the payload as Annotations. A null payload reports the not-null return error (kind
     * 1), which throws IllegalStateException.
     */
    override fun getAnnotations(): kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations {
        val annotations = this.payload as kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations?
        if (annotations == null) {
            throwNotNullError(1)
            // throwNotNullError throws on every path, so this line only marks that control stops
            // here.
            throw NullPointerException()
        }
        return annotations
    }

    /**
     * Fixes caseId 22. formatSendMessage reads this repository back from the payload.
     */
    constructor(resourcesRepository: ResourcesRepository) {
        this.caseId = 22
        this.payload = resourcesRepository
    }

    /**
     * Stores the backup controller as the payload under caseId 5.
     */
    constructor(googleAuthGateway: BackupUiController) {
        this.caseId = 5
        this.payload = googleAuthGateway
    }

    constructor(annotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations?) {
        this.caseId = 6
        // A null argument reports the not-null argument error (kind 0). That throws
        // IllegalArgumentException before the payload is set.
        if (annotations == null) {
            throwNotNullError(0)
            throw NullPointerException()
        }
        this.payload = annotations
    }

    constructor(caseId: Int) {
        this.caseId = caseId
        // Only caseId 12 gets a payload: an empty Vector for addItem and getItems to use. Every
        // other id takes the branch below.
        this.payload =
            when (caseId) {
                12 -> Vector<Any?>()
                else -> {
                    // Always fails here: the required factory is null.
                    Intrinsics.checkNotNullParameter(null, "requestHolderFactory")
                    ArrayDeque<Any?>((0 until 0).map { throw NullPointerException() })
                }
            }
    }

    companion object {
        // Reports a null @NotNull argument (kind 0) or a null @NotNull return value (kind 1).
        @JvmStatic
        fun throwNotNullError(kind: Int) {
            // Kind 1 selects the return-value template. Kind 0, or any other kind, selects the
            // argument template.
            val message =
                when (kind) {
                    1 ->
                        "@NotNull method %s.%s must not return null"
                    else ->
                        "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                }

            // Each args array matches its template's placeholders: two for kind 1, three
            // otherwise.
            val args = when (kind) {
                1 ->
                    arrayOf(
                        "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl",
                        "getAnnotations",
                    )
                else ->
                    arrayOf(
                        "annotations",
                        "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl",
                        "<init>",
                    )
            }

            // Example: kind 1 yields "@NotNull method
            // kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl.getAnnotations
            // must not return null".
            val message1 = String.format(message, *args)

            // The exception is thrown rather than returned, so this function never completes
            // normally. Kind 1 throws IllegalStateException; any other kind throws
            // IllegalArgumentException.
            throw when (kind) {
                1 -> IllegalStateException(message1)
                else -> IllegalArgumentException(message1)
            }
        }
    }
}
