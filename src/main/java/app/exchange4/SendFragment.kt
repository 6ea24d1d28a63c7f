/*
 * Drives the send-amount screen by wiring its views to a SendAmountModel: bindPresenter sends
 * clicks and typed text to the model's actions and turns the model's states and commands into
 * label text, activity calls and screen transitions. onPreCreate reads SendArgs and asks
 * App.screenRegistry to inject the fragment, and onDestroy unregisters it again. Values from
 * outside the fragment, such as a chosen asset, wallet, fee or scanned text, enter through the
 * public on… methods, which push them into the presenter's actions. A keyboard listener lives only
 * from onResume to onPause, and the alpha animator is set up at construction and cancelled with
 * the view.
 */
package app.exchange4

import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.widget.bindTo
import com.jakewharton.rxbinding4.view.clicks
import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import app.asset4.Asset
import app.base.KeyboardAwareFragment
import app.rx3.SendConfirmFragment
import app.ui2.StateBindingHost
import ui.fragment.FragmentParentResolver
import fragment.Animation
import navigation.TransactionType
import navigation.openScreen
import app.media.hideKeyboard
import app.wallet.send.ButtonLabel
import app.wallet10.Wallet
import io.noone.androidwallet.App
import registry.InstanceRegistry
import io.noone.androidwallet.databinding.ScreenSendAmountBinding

class SendFragment : KeyboardAwareFragment<SendAmountModel, ScreenSendAmountBinding>(layoutResId = 2131558613), StateBindingHost {

    /**
     * Nothing in this class assigns it; it has to be set before providePresentationModel reads it,
     * or that read throws UninitializedPropertyAccessException.
     */
    lateinit var sendPm: SendAmountModel
    /**
     * Holds the listener added in onResume so onPause or onDestroy can remove that same instance;
     * null while none is registered.
     */
    var layoutListener: KeyboardVisibilityListener? = null
    /**
     * Feeds AlphaUpdateListener values from 0.1 to 1; onDestroyView cancels it so no frame writes
     * to the progress bar after the view is gone.
     */
    val animator: ValueAnimator = ValueAnimator.ofFloat(0.1f, 1f)

    override fun bindPresenter(pm: SendAmountModel) {
        binding.includedCurrency.button.clicks() bindTo pm.includedCurrencyAction
        binding.maxButton.clicks() bindTo pm.maxAction
        binding.selectedCurrency.clicks() bindTo pm.selectedCurrencyAction
        binding.fiatRow.clicks() bindTo pm.fiatRowAction
        // The wallet switch, the icon and the clear button all feed walletSwitchAction, so they
        // behave alike.
        binding.walletSwitch.clicks() bindTo pm.walletSwitchAction
        binding.ivIcon.clicks() bindTo pm.walletSwitchAction
        binding.ivClear.clicks() bindTo pm.walletSwitchAction
        binding.editAddress.ivScan.clicks() bindTo pm.scanAction
        binding.networkInfo.root.clicks() bindTo pm.networkInfoAction
        binding.feeLabel.clicks() bindTo pm.feeRowAction
        binding.searchInput.button.clicks() bindTo pm.searchButtonAction
        pm.searchHintState bindTo { hint ->
            binding.searchInput.editText.hint = hint
        }
        pm.searchQueryInput bindTo binding.searchInput.editText
        pm.fiatInput bindTo binding.amountView.etFiat
        pm.cryptoInput bindTo binding.amountView.etCrypto
        pm.addressInput bindTo binding.editAddress.etAddress
        pm.brareNiaCommand bindTo BrareNiaFunction(this)
        // The scan button's request goes up to the activity, which opens the QR scanner over this screen (onScanResult).
        pm.scanCommand bindTo { FragmentParentResolver(this).dispatch(it) }
        // This and the following handlers cast the host to SendActivityRefactor; under any other
        // activity, the first such command that fires throws ClassCastException.
        pm.licenseFeaturesCommand bindTo {
            (requireActivity() as SendActivityRefactor)
                .onSdaLicenseFeatures()
        }
        pm.localAuthCommand bindTo {
            (requireActivity() as SendActivityRefactor)
                .onSdaLocalAuth(it)
        }
        // Fees pushed by SendActionHandler.accept arrive here and go on to the activity's
        // onFeeReceived.
        pm.feeCommand bindTo {
            (requireActivity() as SendActivityRefactor)
                .onFeeReceived(it)
        }
        pm.causingAlertCommand bindTo {
            (requireActivity() as SendActivityRefactor)
                .onShowViewCausingAlert()
        }
        pm.addressAlertCommand bindTo {
            (requireActivity() as SendActivityRefactor)
                .onShowViewAddressAlert()
        }

        pm.alertEventState bindTo { event ->
            with(requireActivity() as SendActivityRefactor) {
                // Only Alert events act; EVM_CHAIN_PARAMS_FAILED is matched but shows nothing.
                when (event) {
                    is UiEvent.Alert -> when (event.type) {
                        UiEvent.Alert.Type.TRANSACTION_PENDING ->
                            showAdaWalletTransactionPendingAlert()
                        UiEvent.Alert.Type.CATALYST_REGISTRATION ->
                            showCatalystRegistrationActivityAlert()
                        UiEvent.Alert.Type.EVM_CHAIN_PARAMS_FAILED -> {}
                    }
                }
            }
        }

        pm.navigationCommand bindTo { action ->
            when (action) {
                is UiAction.NavigateToConnectToLedger ->
                    (requireActivity() as SendActivityRefactor)
                        .onConnectToLedger(address = action.address)
                // Going through the dispatcher lets registered back callbacks run, as for a system
                // back press.
                UiAction.GoPreviousFragment -> requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // Only ButtonLabel.Text shows text; any other label, such as ButtonLabel.Empty, makes the
        // cast null and clears the view, and the fee, balance and error labels below follow the
        // same rule.
        pm.amountLabelState bindTo { label ->
            binding.amountLabel.text = (label as? ButtonLabel.Text)?.text
        }

        pm.feeLabelState bindTo { label ->
            binding.feeLabel.text = (label as? ButtonLabel.Text)?.text
        }

        pm.balanceLabelState bindTo { label ->
            binding.balanceLabel.text = (label as? ButtonLabel.Text)?.text
        }

        pm.errorLabelState bindTo { label ->
            binding.errorLabel.text = (label as? ButtonLabel.Text)?.text
        }

        // The checked form goes to the confirm sheet, over this screen.
        pm.confirmCommand bindTo { confirmPm ->
            parentFragmentManager.openScreen(
                SendConfirmFragment().apply { sendConfirmPm = confirmPm },
                txType = TransactionType.ADD, containerViewId = id, animation = Animation.NONE
            )
        }
    }

    override fun createBindingFactory(): (View) -> ScreenSendAmountBinding = ScreenSendAmountBinding::bind

    /**
     * requireArguments throws IllegalStateException if the fragment has no arguments; from API 33
     * ArgsReader reads them, older versions use the deprecated getParcelable under key ARGS, and a
     * null result is passed on unchanged.
     */
    override fun onPreCreate() {
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ArgsReader.read(requireArguments()) as SendArgs?
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<SendArgs>("ARGS")
        }

        // If find returns null the safe call skips inject, and sendPm stays unset.
        App.screenRegistry
            .find(this, SendScreenCallback(fragment = this, args = args))
            ?.inject(this)
    }

    /**
     * These on… methods are called from outside the fragment and forward each value to the
     * matching action on presenter, one value per call.
     */
    fun onAssetSelected(asset: Asset) {
        with(presenter) {
            assetSelectedAction.accept(asset)
        }
    }

    fun onWalletSelected(wallet: Wallet) {
        with(presenter) {
            walletSelectedAction.accept(wallet)
        }
    }

    fun onFeeSelected(fee: app.alerts2.Fee) {
        with(presenter) {
            feeSelectedAction.accept(fee)
        }
    }

    fun onConfirmClicked() {
        with(presenter) {
            confirmAction.accept(Unit)
        }
    }

    /**
     * Scan results take the same path as any other received data, through dataReceivedAction.
     */
    override fun onScanResult(data: String) = onDataReceived(data)

    fun onDataReceived(data: String) {
        with(presenter) {
            dataReceivedAction.accept(data)
        }
    }

    override fun providePresentationModel(): SendAmountModel {
        return sendPm
    }

    fun onEventReceived() {
        with(presenter) {
            eventReceivedAction.accept(true)
        }
    }

    override fun onDestroy() {
        // Usually onPause has already removed the listener and nulled the field, so this runs only
        // when it has not.
        layoutListener?.run {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            layoutListener = null
        }

        App.screenRegistry
            .unregister(fragment = this)

        // With no focused view there is nothing to hide the keyboard from, and this step is
        // skipped.
        requireActivity().currentFocus?.run {
            this.hideKeyboard()
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        animator.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        layoutListener?.run {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            layoutListener = null
        }
        super.onPause()
    }

    /**
     * Each resume adds a new listener and onPause removes it, so at most one is registered at a
     * time.
     */
    override fun onResume() {
        super.onResume()
        val listener = KeyboardVisibilityListener(this)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        layoutListener = listener
    }

    /**
     * Runs at construction, before any view exists, and only configures the animator:
     * AlphaUpdateListener, reverse repeat mode, 500 ms duration.
     */
    init {
        val l = AlphaUpdateListener(fragment = this)
        animator.addUpdateListener(l)
        animator.repeatMode = ValueAnimator.REVERSE
        animator.duration = 500
    }

    companion object {
        /** The open send screens' components, one per screen (app.exchange4.ScreenRegistry keeps them here). */
        @JvmField
        val registry: InstanceRegistry<app.ui.send.di.SendComponent> = InstanceRegistry()
    }
}
