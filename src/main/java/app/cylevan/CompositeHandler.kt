/*
 * Bundles many small Rx callbacks, a resolver adapter and a window-insets listener into one class.
 * kind chooses the branch, and target is cast to the object that branch works on. The one-argument
 * apply builds Singles or Completables for sending, key derivation, asset import and refresh
 * steps. The two-argument apply turns a tx mode and a load result into a pair, and accept pushes
 * values into view-model relays and live data. The resolver methods delegate to a DefaultResolver
 * target and report each result back to the Scope, while onApplyWindowInsets ignores kind and
 * reads and mutates the fields of an AppCompat delegate target.
 */
package app.cylevan

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.appcompat.widget.ViewUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.asset4.Asset
import accounts.KeyAccount
import app.cardano.CardanoWalletClient
import combine.PubkeyCombiner
import common.LoadResult
import common.Optional
import external.ExternalAccount
import fallback.Fallback
import app.assets.rx.AssetSelectionMapper
import app.assets.rx.ImportPresenter
import input.InputViewModel
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import kotlinx.coroutines.rx3.rxSingle
import launcher.TransactionLauncher
import app.util.ActionUtils as LiveDataExt
import notifications.MarkAsReadHandler
import operationflow.OperationViewModel
import operations.BroadcastOperation
import operations.OperationResult
import operations.PendingOperation
import operations.SignedOperation
import org.reactivestreams.Publisher
import overview.NetworkZipper
import overview.OverviewViewModel
import pending.PendingViewModel
import picker.PickerViewModel
import pubkeyinfo.SolanaPubkeyInfo
import rawtx.RawPayload
import rawtx.RawTransactionData
import app.transfer.TxReceipt
import refresh.RefreshController
import refresh.RefreshEvent
import app.util.EventUtils as Relays
import resolving.DefaultResolver
import resolving.Factory
import resolving.Scope
import resolving.ScopedResolver
import resolving.Wrapper
import rx.RelayStreams
import rx.RxFunctions
import errors.SendErrorMapper
import cardano.derive
import rx.RxUtils
import screen.ScreenViewModel
import screenstate.ScreenState
import send.SendViewModel
import sendflow.SendFlowViewModel
import sheet.SheetController
import app.util2.RecipientSetter
import app.util2.SendSolanaTokenCoroutine
import app.util2.SolanaSendDeps
import app.wallet.sync.TransactionActionMapper
import txmode.TxMode
import validation.ValidationState
import app.wallet10.Wallet
import walletdata.WalletData
import walletdata.WalletSettings
import walletdetails.ErrorConsumer
import walletdetails.ResolutionMapper
import walletdetails.WalletDetailsViewModel
import walletscreen.WalletScreenViewModel

/**
 * Shared callback holder: [kind] selects which callback runs for the given [target].
 */
class CompositeHandler(
    val target: Any,
    val kind: Int,
) : BiFunction<Any, Any, Any>, Function<Any, Any>, ScopedResolver, Consumer<Any>, OnApplyWindowInsetsListener {

    override fun apply(value: Any): Any {
        when (kind) {
            1 -> {
                val txReceipt = value as TxReceipt
                val deps = target as SolanaSendDeps
                // Runs the Solana send coroutine as a Single, then RecipientSetter maps its result
                // using the same receipt.
                return rxSingle(
                    block = SendSolanaTokenCoroutine(deps, txReceipt, null),
                )
                    .map(RecipientSetter(txReceipt))
            }

            3 -> {
                val seedHex = value as String
                val client = target as CardanoWalletClient
                // Reached from ActionHandler kind 2 when no tx id is present. The derived chain is
                // stored in client.externalChain before it is returned, so later reads of that
                // field see the same chain.
                val chain = client.deriveRootKey(seedHex)
                val externalChange = chain.derive(0, false)
                client.externalChain = externalChange
                return externalChange
            }

            6 -> return target as Fallback
            9 -> {
                val asset = value as Asset
                val presenter = target as ImportPresenter
                val assets = presenter.assets
                // Reads the first asset list emitted, then maps it together with the chosen asset
                // through AssetSelectionMapper.
                return RxFunctions.firstAsSingle(assets, assets)
                    .map(AssetSelectionMapper(presenter, asset))
            }

            10 -> {
                val flag = value as Boolean
                // True runs the mark-as-read action and casts its result to Completable. False
                // completes at once without doing anything.
                return if (flag) {
                    (target as MarkAsReadHandler).markAsReadAction().invoke() as Completable
                } else {
                    Completable.complete()
                }
            }

            13 -> {
                val css = target as OverviewViewModel
                val networksByKind = css.networks.observe()
                val kindsCommand = networksByKind.firstOrError()
                val accounts = css.accounts
                val accountsCommand = RelayStreams.takeFirst(accounts, accounts)
                // Both sources are cut to their first emission, so the result is a one-shot
                // snapshot. If either one completes empty, firstOrError fails the Single with
                // NoSuchElementException.
                return Single.zip(kindsCommand, accountsCommand.firstOrError(), NetworkZipper)
            }

            16 -> {
                val viewModel = target as SendFlowViewModel
                val pubkey = viewModel.pubkeyRepository
                val accounts = pubkey.state
                val walletRelay = accounts.wallet
                val accountsCommand = RelayStreams.takeFirst(walletRelay, walletRelay)
                val kindsCommand = accountsCommand.firstOrError()
                val selectionRelay = accounts.selection
                val pathsCommand = RelayStreams.takeFirst(selectionRelay, selectionRelay)
                // Follows the same one-shot pattern as kind 13, pairing the first wallet with the
                // first selection through PubkeyCombiner.
                return RxUtils.zipSingles(
                    kindsCommand,
                    pathsCommand.firstOrError(),
                    PubkeyCombiner(pubkey),
                )
            }

            18 -> {
                value as RefreshEvent
                // The event is only type-checked, and the load runs with a null argument.
                return (target as RefreshController).loader.load(null)
            }

            else -> {
                val pair = value as Pair<*, *>
                val wallet = pair.first as Wallet
                val rawTx = pair.second as RawTransactionData
                val launcher = target as TransactionLauncher
                // The wallet and raw tx are pushed into the send state before the transaction
                // Single is built, so observers see them even if the send fails later.
                launcher.sendState.wallet.accept(wallet)
                launcher.sendState.transaction.accept(rawTx.rawTx)
                val client = launcher.client
                val walletObs = Single.just(wallet)
                val transactionObs = walletObs.flatMap(
                    TransactionActionMapper(client, rawTx) as Function<Wallet, Single<Any>>,
                )
                // Errors are turned into values by SendErrorMapper, so the returned Single emits
                // instead of failing.
                return transactionObs.onErrorReturn(SendErrorMapper(4))
            }
        }
    }

    override fun apply(t: Any, u: Any): Any {
        // Works the same for every kind. ActionHandler kind 0 uses it as its zip function.
        val transaction = t as TxMode
        val decoded = u as Optional<*>
        // Only a Success whose payload is a KeyAccount.Derived, a KeyAccount.Single or an
        // ExternalAccount yields key info. Any other result, or an empty Optional, gives null. For
        // example, Success(KeyAccount.Single(k)) becomes SolanaPubkeyInfo.Key.Single(k).
        val style = when (val r = decoded.value as LoadResult?) {
            is LoadResult.Success -> when (val payload = r.value as RawPayload) {
                is KeyAccount.Derived -> SolanaPubkeyInfo.Key.Derived(payload.key, payload.path)
                is KeyAccount.Single -> SolanaPubkeyInfo.Key.Single(payload.key)
                is ExternalAccount -> SolanaPubkeyInfo.External(payload.key)
                else -> null
            }

            else -> null
        }

        // A null style is kept as an empty Optional rather than dropped, and WalletTxConsumer
        // checks it with isPresent.
        return Pair(
            transaction,
            Optional(style),
        )
    }

    fun resolve(section: Scope?, autoFix: Boolean): Any? {
        // With a null section the descriptor is null, only the plain factory path runs and
        // section.complete is skipped.
        val descriptor = section?.child()
        val view = target as DefaultResolver
        val generated: Any?
        if (descriptor != null) {
            // Deferred descriptors are built by the wrapper's own factory and then wrapped with
            // their parent. The non-deferred and null branches both use the resolver's factory
            // directly.
            if (descriptor.deferred) {
                val wrapper = view.wrapper as Wrapper
                val parent = Wrapper.parentOf(descriptor)
                generated = wrapper.wrap(
                    (wrapper.factory as Factory).create(descriptor, autoFix),
                    descriptor,
                    parent,
                    false,
                    true,
                )
            } else {
                generated = (view.factory as Factory).create(descriptor, autoFix)
            }
        } else {
            generated = (view.factory as Factory).create(descriptor, autoFix)
        }
        // Tells the scope what was built for its child descriptor. convert, combine and lookup
        // hand results back the same way.
        section?.complete(generated, descriptor)
        return generated
    }

    override fun convert(model: Any?, section: Scope?): Any? {
        val descriptor = section?.child()
        val view = target as DefaultResolver
        // Delegates to the resolver, passing the child descriptor instead of the section.
        val created = view.convert(model, descriptor)
        section?.complete(created, descriptor)
        return created
    }

    override fun combine(modelKey: Any?, modelState: Any?, section: Scope?): Any? {
        val descriptor = section?.child()
        val view = target as DefaultResolver
        val created = view.combine(modelKey, modelState, descriptor)
        section?.complete(created, descriptor)
        return created
    }

    override fun lookup(model: Any?, section: Scope?): Any? {
        val descriptor = section?.child()
        val view = target as DefaultResolver
        val created = view.lookup(model, descriptor)
        section?.complete(created, descriptor)
        return created
    }

    override fun accept(t: Any) {
        when (kind) {
            4 -> {
                val sender = t as Wallet
                val resolver = target as WalletDetailsViewModel
                // When the tracker reports a change for this wallet, the view model is reset
                // before the new load starts.
                if (resolver.walletTracker.isChanged(sender)) {
                    WalletDetailsViewModel.reset(resolver)
                }
                val resolutionSingle = resolver.detailsLoader.load(sender)
                    .flatMapPublisher(ResolutionMapper)
                // concatArray emits the wallet itself first and only then the resolved details, so
                // ResultConsumer receives the sender before its data.
                val sources = arrayOf<Publisher<*>>(
                    Single.just(sender).toFlowable(),
                    resolutionSingle,
                )
                val done = RxUtils.scheduleFlowable(Flowable.concatArray(*sources))
                val subscription = done
                    .subscribe(
                        ResultConsumer(resolver, 3),
                        ErrorConsumer,
                        Functions.EMPTY_ACTION,
                    )
                // Tracked in disposables so it can be disposed together with the view model's
                // other subscriptions.
                resolver.disposables.add(subscription)
                // Ready is set right after subscribing, not when the details arrive.
                LiveDataExt.update(resolver.ready, true)
            }

            5 -> {
                val labels = t as List<*>
                val dialog = target as PickerViewModel
                dialog.items.accept(labels)
            }

            7 -> {
                val outcome = t as Optional<*>
                val result = outcome.value!!
                // Dispatches on the ordinal of the result type: 0 is cast to a signed operation, 1
                // to a broadcast and 2 to a pending one, so the casts rely on each ordinal
                // matching its class. Any other ordinal throws, and the !! above throws when the
                // Optional is empty.
                val ordinal = (result as OperationResult).type.ordinal
                val viewModel = target as OperationViewModel
                when (ordinal) {
                    0 -> {
                        val messages = viewModel.messages
                        val success = result as SignedOperation
                        val wrapped = Optional(success)
                        // The operation is published first, then the messages are recomputed and
                        // listeners notified, in that order.
                        messages.signed.accept(wrapped)
                        messages.update()
                        messages.notifyChanged()
                    }

                    1 -> {
                        val messages = viewModel.messages
                        val success = result as BroadcastOperation
                        val wrapped = Optional(success)
                        messages.broadcasts.accept(wrapped)
                        messages.update()
                        messages.notifyChanged()
                    }

                    2 -> viewModel.messages.showPending(result as PendingOperation)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            8 -> {
                val visibility = t as ValidationState
                val form = target as InputViewModel
                LiveDataExt.update(form.visible, visibility.visible)
                LiveDataExt.update(form.text, visibility.text)
                // Hiding the input also disposes its subscription. Showing it does not start a new
                // one.
                if (!visibility.visible) {
                    form.subscription?.dispose()
                }
            }

            12 -> Relays.fire((target as PendingViewModel).events)

            14 -> {
                val loading = t as ScreenState
                LiveDataExt.update((target as ScreenViewModel).state, loading)
            }

            15 -> {
                val state = t as WalletData
                LiveDataExt.update((target as WalletScreenViewModel).walletData, state)
            }

            // Uses post, unlike the other live-data branches, which use update.
            17 -> LiveDataExt.post((target as SendViewModel).completed, true)
            19 -> (target as SheetController).setShown(true)
            else -> {
                // Any kind not listed above lands here and expects WalletSettings.
                val state = t as WalletSettings
                (target as BaseSettingsViewModel).settings.update(state.value)
            }
        }
    }

    // Keeps the status guard view and the action mode margins in line with the system window insets.
    override fun onApplyWindowInsets(
        child: View,
        props: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Starts from the incoming insets. A copy with a new top is built only if visibleTop ends
        // up different.
        var insets = props
        val originalTop = props.systemWindowInsetTop
        val delegate = AppCompatDelegateImplFields(target)
        var visibleTop = props.systemWindowInsetTop
        var dirty = 0
        var hasOverlay = 0
        // Layout work happens only when p0 exists and has margin layout params. Otherwise only the
        // overlay's visibility and the insets are touched.
        val drawer = delegate.p0
        if (drawer != null && drawer.layoutParams is ViewGroup.MarginLayoutParams) {
            val margins = delegate.p0.layoutParams as ViewGroup.MarginLayoutParams
            if (delegate.p0.isShown) {
                // The two rects are created once and reused on later passes.
                if (delegate.X0 == null) {
                    delegate.X0 = Rect()
                    delegate.Y0 = Rect()
                }
                val newLocalRect = delegate.X0
                val newInsetsRect = delegate.Y0
                // X0 starts as the raw system insets and is passed with Y0 to
                // computeFitSystemWindows on v0. If that call throws, the failure is logged and X0
                // keeps the raw values.
                newLocalRect.set(
                    props.systemWindowInsetLeft,
                    props.systemWindowInsetTop,
                    props.systemWindowInsetRight,
                    props.systemWindowInsetBottom,
                )
                val root = delegate.v0
                val reflective = ViewUtils::computeFitSystemWindows
                if (reflective != null) {
                    try {
                        reflective.invoke(root, newLocalRect, newInsetsRect)
                    } catch (exception: Exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception)
                    }
                }

                // The adjusted top, left and right values become the target margins of p0.
                val topOffset = newLocalRect.top
                val startOffset = newLocalRect.left
                val endOffset = newLocalRect.right

                // The side insets of the root view become the overlay's left and right margins, or
                // 0 when the root has no insets.
                val navigation = ViewCompat.getRootWindowInsets(delegate.v0)
                val leftNav = navigation?.systemWindowInsetLeft ?: 0
                val rightNav = navigation?.systemWindowInsetRight ?: 0

                // dirty records whether p0's margins changed, so its layout params are reassigned
                // only when needed.
                if (margins.topMargin == topOffset && margins.leftMargin == startOffset && margins.rightMargin == endOffset) {
                    dirty = 0
                } else {
                    margins.topMargin = topOffset
                    margins.leftMargin = startOffset
                    margins.rightMargin = endOffset
                    dirty = 1
                }

                val context = delegate.e0
                // The overlay is created once, on a positive top offset, sized to p0's top margin
                // and added to v0. It starts with visibility 8, and its final visibility is set
                // after the margin work.
                if (topOffset > 0 && delegate.x0 == null) {
                    delegate.x0 = View(context)
                    delegate.x0.visibility = 8
                    val overlayParams = FrameLayout.LayoutParams(
                        -1,
                        margins.topMargin,
                        51,
                    )
                    overlayParams.leftMargin = leftNav
                    overlayParams.rightMargin = rightNav
                    delegate.v0.addView(delegate.x0, -1, overlayParams)
                } else {
                    // An existing overlay is resized only when its height or side margins no
                    // longer match.
                    val overlay = delegate.x0
                    if (overlay != null) {
                        val overlayLayout = overlay.layoutParams as ViewGroup.MarginLayoutParams
                        val topMargin = margins.topMargin
                        if (overlayLayout.height != topMargin ||
                            overlayLayout.leftMargin != leftNav ||
                            overlayLayout.rightMargin != rightNav
                        ) {
                            overlayLayout.height = topMargin
                            overlayLayout.leftMargin = leftNav
                            overlayLayout.rightMargin = rightNav
                            delegate.x0.layoutParams = overlayLayout
                        }
                    }
                }

                val overlay = delegate.x0
                hasOverlay = if (overlay != null) 1 else 0
                // The background colour comes from one of two colour resources, chosen by a bit in
                // the window's system UI visibility.
                if (hasOverlay != 0 && overlay.visibility != 0) {
                    val view = delegate.x0
                    view.setBackgroundColor(
                        if ((view.windowSystemUiVisibility and 8192) != 0) {
                            ContextCompat.getColor(context, 2131099654)
                        } else {
                            ContextCompat.getColor(context, 2131099653)
                        },
                    )
                }
                // When C0 is false and an overlay exists, the top inset is consumed, and the child
                // sees 0 instead of the system value.
                if (!delegate.C0 && hasOverlay != 0) {
                    visibleTop = 0
                }
            } else if (margins.topMargin != 0) {
                // When p0 is not shown, its top margin drops to 0.
                margins.topMargin = 0
                dirty = 1
            }
            if (dirty != 0) {
                delegate.p0.layoutParams = margins
            }
        }
        val overlay = delegate.x0
        if (overlay != null) {
            // hasOverlay stays 0 unless p0 was shown, so the overlay gets visibility 8 whenever p0
            // is missing, hidden or has no margin params.
            overlay.visibility = if (hasOverlay == 0) 8 else 0
        }
        // Example: a system top of 63, C0 false and an overlay present give a visibleTop of 0. The
        // child then receives insets with top 0 and the original left, right and bottom.
        if (originalTop != visibleTop) {
            val overrideInsets = Insets.of(
                props.systemWindowInsetLeft,
                visibleTop,
                props.systemWindowInsetRight,
                props.systemWindowInsetBottom,
            )
            insets = WindowInsetsCompat.Builder(props)
                .setSystemWindowInsets(overrideInsets)
                .build()
        }
        // Passes the possibly rewritten insets on to the child's default inset handling.
        return ViewCompat.onApplyWindowInsets(child, insets)
    }
}
