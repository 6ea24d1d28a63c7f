/*
 * Hosts the send-asset form and connects its views to a WalletViewModel2. createBindingFactory
 * builds the ErrorBinding by looking up every required child view. bindPresenter feeds view clicks
 * and typed text into the model and routes each model state to a small binder object that gets
 * this fragment. onViewCreated fixes the static look of the amount and memo fields, and
 * onPreCreate must find an "assetId" argument, which it passes to dependency injection. The single
 * alphaAnimator is shared with ErrorBannerUpdater, AlphaUpdateListener and HideErrorListener, and
 * is cancelled in onDestroyView.
 */
package app.ui.send2

import com.jakewharton.rxbinding4.view.clicks
import me.dmdev.rxpm.bindTo
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.KeyboardAwareFragment
import app.media.setTextColorFromAttr
import app.media.show
import app.ui.binding.ErrorBinding
import app.ui.binding.ImageTwoTextRootBinding
import io.noone.androidwallet.databinding.TransactionSumBinding as SearchInputBinding
import io.noone.androidwallet.databinding.WarningActionBinding as IncludedBinding
import com.google.android.material.button.MaterialButton
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import me.dmdev.rxpm.widget.bindTo as bindInput
import io.noone.androidwallet.ui.send.AmountView
import io.noone.androidwallet.ui.send.view.EditAddressView
import io.noone.androidwallet.ui.send.view.SelectedCurrencyView
import io.noone.androidwallet.ui.wallet.TooltipView

class AssetSendFragment : KeyboardAwareFragment<WalletViewModel2, ErrorBinding>(R.layout.fragment_send2), app.ui2.StateBindingHost {
    /** The form's binding while its view exists (app.media.DeferredInit kind 3 hides the error layout through it). */
    val _binding: ErrorBinding? get() = viewBinding


    /**
     * Returned by providePresentationModel and never assigned in this class, so it has to be set
     * from outside before that call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pm: WalletViewModel2

    // Fades the bottom error text in and out
    val alphaAnimator: ValueAnimator = ValueAnimator.ofFloat(0.1f, 1.0f).apply {
        // The update listener holds this fragment and writes tvBottomError's alpha on every frame,
        // so frames must stop before the view goes away (see onDestroyView).
        addUpdateListener(AlphaUpdateListener(this@AssetSendFragment))
        // start() runs the value from 0.1 to 1.0 over the 500 ms below, so the error text fades in
        // from one tenth opacity; the reverse() in ErrorBannerUpdater runs it back from the
        // current value toward 0.1.
        repeatMode = ValueAnimator.REVERSE
        duration = 500L
    }

    /**
     * View click streams become model actions, model states go to consumers built around this
     * fragment, and the two bindInput calls tie model input controls to edit texts.
     */
    override fun bindPresenter(model: WalletViewModel2) {
        // The warning action button and the error banner's link in ErrorBannerUpdater both feed
        // the same warningClicks relay.
        binding.viewWarning.btnAction.clicks() bindTo model.warningClicks
        binding.btnSend.clicks() bindTo model.buttonClicks
        binding.etAddress.ivScan.clicks() bindTo model.scanClicks
        binding.viewUsd.root.clicks() bindTo model.usdClicks
        // ivAction on the memo row is made visible in onViewCreated; its clicks go to
        // inputActionClicks.
        binding.includeTransactionSum.ivAction.clicks() bindTo model.inputActionClicks
        binding.tvInsufficientBalance.clicks() bindTo model.insufficientBalanceClicks
        model.currency bindTo WalletRowBinder(this)
        // The address and destination tag are the only text inputs bound here; the tag field is
        // the same etInput that onViewCreated caps at 10 characters.
        model.addressInput bindInput binding.etAddress.etAddress
        model.destinationTagInput bindInput binding.includeTransactionSum.etInput
        // ErrorBannerUpdater shows or fades out tvBottomError through alphaAnimator, so this
        // stream drives the animator's start and reverse calls.
        model.bottomError bindTo ErrorBannerUpdater(this)
        model.amount bindTo AmountBinder(this)
        model.progressVisible bindTo ProgressBinder(this)
        model.connectionErrorState bindTo ConnectionWarningBinder(this)
        model.dismissEvent bindTo TagFocusBinder(this)
        model.showTooltip bindTo TooltipBinder(this)
        model.successEvent bindTo KeyboardHider(this)
        model.inProgress bindTo SendButtonBinder(this)
        model.addressError bindTo AddressErrorBinder(this)
        model.amountErrorState bindTo InsufficientBalanceBinder(this)
        model.inputErrorState bindTo MaximumErrorBinder(this)
        model.destinationTagError bindTo TagErrorBinder(this)
    }

    /**
     * Sets the fixed state of the form once super has created the view: the amount view becomes
     * dimmed and read-only, and the memo row gets its length cap, hint and action icon.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding.itemsReceiverExists.setSelectable(false)

        // tvInsufficientBalance gets the send_button string as its starting text; taps on it go to
        // insufficientBalanceClicks.
        val sendLabel = getString(R.string.send_button)
        this.binding.tvInsufficientBalance.setText(sendLabel)

        // Both the address-valid label and the whole amount view are drawn at half opacity.
        this.binding.tvValidBitcoinAddress.setAlpha(0.5f)
        this.binding.viewMemo.setAlpha(0.5f)

        // Disabling both hints and both edit texts, and greying the edit texts with
        // textColorSecondary, leaves the amount view visible but not editable.
        this.binding.viewMemo.tvFiatHint.setEnabled(false)
        this.binding.viewMemo.tvCryptoHint.setEnabled(false)

        val etFiat = this.binding.viewMemo.etFiat
        etFiat.setEnabled(false)

        this.binding.viewMemo.etFiat.setTextColorFromAttr(
            android.R.attr.textColorSecondary
        )

        val etCrypto = this.binding.viewMemo.etCrypto
        etCrypto.setEnabled(false)

        this.binding.viewMemo.etCrypto.setTextColorFromAttr(
            android.R.attr.textColorSecondary
        )

        val memoInput = this.binding.includeTransactionSum.etInput
        // Caps the destination-tag input at 10 characters; setFilters replaces any filters the
        // field already had, so a maxLength declared in the layout would be dropped.
        val lengthFilter = InputFilter.LengthFilter(10)
        val filters = arrayOf<InputFilter>(lengthFilter)
        memoInput.setFilters(filters)

        val memoHint = this.binding.includeTransactionSum.tvHint
        val memoHintText = getString(R.string.optional)
        memoHint.setText(memoHintText)

        val memoIcon = this.binding.includeTransactionSum.ivAction
        memoIcon.show()

        this.binding.includeTransactionSum.etInput.setInputType(2)
    }

    override fun onDestroyView() {
        // Cancel comes before super: it stops further update frames, and if a HideErrorListener is
        // attached to a running fade, cancel() also fires onAnimationEnd, which hides
        // tvBottomError through binding while the view still exists.
        alphaAnimator.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Has window insets dispatched to the root again on every resume, so inset handling in the
        // hierarchy runs with current values after returning to this screen.
        this.binding.root.requestApplyInsets()
    }

    override fun providePresentationModel(): WalletViewModel2 = pm

    /**
     * Builds the binding by hand: each required child is looked up under the root in a fixed
     * order, and the first one not found ends the chain and reaches the throw below. The casts are
     * to nullable types, so a missing view gives null, but a view of another type throws
     * ClassCastException.
     */
    override fun createBindingFactory(): (View) -> ErrorBinding = bind@{ view ->
            var id = R.id.btn_send
            val button = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as MaterialButton?

            if (button != null) {
                id = R.id.et_address_view
                val address = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as EditAddressView?

                if (address != null) {
                    // hasJalvenoOtherChain, items, itemsRec, ivAvatar and tvType are checked but
                    // not passed to ErrorBinding: the layout must still contain them or the
                    // factory throws.
                    id = R.id.has_jalveno_other_chain
                    val hasJalvenoOtherChain = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as LinearLayout?

                    if (hasJalvenoOtherChain != null) {
                        id = R.id.has_jalveno_same_chain
                        val hasJalvenoSameChain = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ConstraintLayout?

                        if (hasJalvenoSameChain != null) {
                            id = R.id.include_transaction_sum
                            val includeHas = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id)

                            if (includeHas != null) {
                                // Included layouts are found as plain Views and wrapped by their
                                // own generated binding's bind(), which checks that include's
                                // children the same way.
                                val bindHas = SearchInputBinding.bind(includeHas)
                                id = R.id.items_receiver
                                val items = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ConstraintLayout?

                                if (items != null) {
                                    id = R.id.items_receiver_exists
                                    val itemsReceier = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as SelectedCurrencyView?

                                    if (itemsReceier != null) {
                                        id = R.id.items_receiver_suggestions
                                        val itemsRec = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as FrameLayout?

                                        if (itemsRec != null) {
                                            id = R.id.iv_avatar
                                            val ivAvatar = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView?

                                            if (ivAvatar != null) {
                                                id = R.id.loader
                                                val loader = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ProgressBar?

                                                if (loader != null) {
                                                    id = R.id.memo_container
                                                    val tooltip = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TooltipView?

                                                    if (tooltip != null) {
                                                        id = R.id.tv_account_name
                                                        val accountName = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?

                                                        if (accountName != null) {
                                                            id = R.id.tv_error
                                                            val tvError = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?

                                                            if (tvError != null) {
                                                                id = R.id.tv_insufficient_balance
                                                                val tvInsufficientBalance = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?

                                                                if (tvInsufficientBalance != null) {
                                                                    id = R.id.tv_maximum
                                                                    val dailyLimitHint = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?

                                                                    if (dailyLimitHint != null) {
                                                                        id = R.id.tv_maximum_title
                                                                        val tvMaximumTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?

                                                                        if (tvMaximumTitle != null) {
                                                                            id = R.id.tv_send_max
                                                                            val ivMax = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?

                                                                            if (ivMax != null) {
                                                                                id = R.id.tv_title
                                                                                val tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?

                                                                                if (tvTitle != null) {
                                                                                    id = R.id.tv_type
                                                                                    val tvType = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?

                                                                                    if (tvType != null) {
                                                                                        id = R.id.tv_valid_bitcoin_address
                                                                                        val tvValidBtc = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?

                                                                                        if (tvValidBtc != null) {
                                                                                            id = R.id.view_memo
                                                                                            val inputViewMemo = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as AmountView?

                                                                                            if (inputViewMemo != null) {
                                                                                                id = R.id.view_usd
                                                                                                val viewUsd = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id)

                                                                                                if (viewUsd != null) {
                                                                                                    val bindUsd = ImageTwoTextRootBinding.bind(viewUsd)
                                                                                                    id = R.id.view_warning
                                                                                                    val viewWarning = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id)

                                                                                                    if (viewWarning != null) {
                                                                                                        val bindWarning = IncludedBinding.bind(viewWarning)
                                                                                                        // The root itself is cast to ConstraintLayout, so
                                                                                                        // the layout's top element must be one; arguments
                                                                                                        // follow ErrorBinding's constructor order.
                                                                                                        return@bind ErrorBinding(
                                                                                                            view as ConstraintLayout,
                                                                                                            button, address,
                                                                                                            hasJalvenoSameChain, bindHas,
                                                                                                            itemsReceier, loader,
                                                                                                            tooltip, accountName, tvError,
                                                                                                            tvInsufficientBalance, dailyLimitHint, tvMaximumTitle,
                                                                                                            ivMax, tvTitle, tvValidBtc,
                                                                                                            inputViewMemo, bindUsd, bindWarning
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a lookup returned null; getResourceName gives the
            // "package:id/name" form, so a missing R.id.loader yields "Missing required view with
            // ID: <package>:id/loader".
            val missing = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missing)
        }

    override fun onPreCreate() {
        // requireArguments() throws IllegalStateException when the fragment has no arguments
        // bundle; a bundle lacking "assetId" fails below instead.
        val bundleArguments = this.requireArguments()
        val assetKey = "assetId"
        val actualAssetId = bundleArguments.getString(assetKey)

        // getString also returns null when the key holds a non-string value, so that case is
        // rejected the same way with "assetId is required".
        if (actualAssetId == null) {
            val messageFormat = "%s is required"
            val errorText = String.format(messageFormat, assetKey)
            throw IllegalArgumentException(errorText)
        }

        // Injection runs only with a non-null asset id and receives this fragment together with
        // it.
        App.appComponent.inject(this, actualAssetId)
    }

    /**
     * Scanned text goes to the model's scanResult unchanged, with no trimming or checks here.
     */
    override fun onScanResult(data: String) {
        presentationModel.scanResult.accept(data)
    }
}
