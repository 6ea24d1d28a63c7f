package app.exchange4

import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import app.asset4.Asset
import app.base.KeyboardAwareFragment
import app.event.EventReceiver
import app.media.hideKeyboard
import app.wallet.send.ButtonLabel
import app.wallet10.Wallet
import io.noone.androidwallet.App
import io.noone.androidwallet.databinding.ScreenSendAmountBinding

class SendFragment : KeyboardAwareFragment<ScreenSendAmountBinding, AmountSendPresenter>(layoutResId = 2131558613),
    EvmDataGateway,
    EventReceiver {

    lateinit var sendPm: AmountSendPresenter
    var layoutListener: KeyboardVisibilityListener? = null
    /**
     * Animates from 0.1 up to 1; it starts at 0.1 so the progress bar never becomes fully
     * invisible.
     */
    val animator: ValueAnimator = ValueAnimator.ofFloat(0.1f, 1f)

    override fun bindViewModel(pm: AmountSendPresenter) {
        Tp.a_2.b(Cb.e_2.c(binding.includedCurrency.button), pm.includedCurrencyAction)
        // Max button clicks are mapped through MaxClickMapper before reaching maxAction.
        Tp.a_2.b(Cb.e_2.c(binding.maxButton).u(MaxClickMapper), pm.maxAction)
        Tp.a_2.b(Cb.e_2.c(binding.selectedCurrency), pm.selectedCurrencyAction)
        Tp.a_2.b(Cb.e_2.c(binding.fiatRow), pm.fiatRowAction)
        Tp.a_2.b(Cb.e_2.c(binding.walletSwitch), pm.walletSwitchAction)
        // The icon, clear button and wallet switch all feed the same walletSwitchAction.
        Tp.a_2.b(Cb.e_2.c(binding.ivIcon), pm.walletSwitchAction)
        Tp.a_2.b(Cb.e_2.c(binding.ivClear), pm.walletSwitchAction)
        Tp.a_2.b(Cb.e_2.c(binding.editAddress.ivScan), pm.scanAction)
        Tp.a_2.b(Cb.e_2.c(binding.networkInfo.root), pm.networkInfoAction)
        Tp.a_2.b(Cb.e_2.c(binding.searchInput.button), pm.searchButtonAction)
        Tp.j_2.a(pm.searchHintState) { hint ->
            binding.searchInput.editText.hint = hint
        }
        Yp.e_2.a(pm.searchQueryInput, binding.searchInput.editText)
        Yp.e_2.a(pm.fiatInput, binding.amountView.etFiat)
        Yp.e_2.a(pm.cryptoInput, binding.amountView.etCrypto)
        Yp.e_2.a(pm.addressInput, binding.editAddress.etAddress)
        Tp.b_2.a(pm.brareNiaCommand, ::showBrareNiaDialog)
        // These handlers cast the host activity to SendActivityRefactor; hosting this fragment in
        // any other activity throws ClassCastException.
        Tp.b_2.a(pm.licenseFeaturesCommand) {
            (requireActivity() as SendActivityRefactor)
                .onSdaLicenseFeatures()
        }
        Tp.b_2.a(pm.localAuthCommand) {
            (requireActivity() as SendActivityRefactor)
                .onSdaLocalAuth(it)
        }
        Tp.b_2.a(pm.feeCommand) {
            (requireActivity() as SendActivityRefactor)
                .onFeeReceived(it)
        }
        Tp.b_2.a(pm.causingAlertCommand) {
            (requireActivity() as SendActivityRefactor)
                .onShowViewCausingAlert()
        }
        Tp.b_2.a(pm.addressAlertCommand) {
            (requireActivity() as SendActivityRefactor)
                .onShowViewAddressAlert()
        }

        Tp.j_2.a(pm.bottomErrorState, ::showBottomError)
        Tp.j_2.a(pm.alertEventState) { event ->
            with(requireActivity() as SendActivityRefactor) {
                when (event) {
                    is UiEvent.Alert -> when (event.type) {
                        UiEvent.Alert.Type.TRANSACTION_PENDING ->
                            showAdaWalletTransactionPendingAlert()
                        UiEvent.Alert.Type.CATALYST_REGISTRATION ->
                            showCatalystRegistrationActivityAlert()
                        // Chain-parameter failures are deliberately ignored on this screen.
                        UiEvent.Alert.Type.EVM_CHAIN_PARAMS_FAILED -> {}
                    }
                }
            }
        }

        Tp.b_2.a(pm.navigationCommand) { action ->
            when (action) {
                is UiAction.NavigateToConnectToLedger ->
                    (requireActivity() as SendActivityRefactor)
                        .onConnectToLedger(address = action.address)
                UiAction.GoPreviousFragment -> requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // A non-Text label such as ButtonLabel.Empty yields null, which clears the text.
        Tp.j_2.a(pm.amountLabelState) { label ->
            binding.amountLabel.text = (label as? ButtonLabel.Text)?.text
        }

        Tp.j_2.a(pm.feeLabelState) { label ->
            binding.feeLabel.text = (label as? ButtonLabel.Text)?.text
        }

        Tp.j_2.a(pm.balanceLabelState) { label ->
            binding.balanceLabel.text = (label as? ButtonLabel.Text)?.text
        }

        Tp.j_2.a(pm.errorLabelState) { label ->
            binding.errorLabel.text = (label as? ButtonLabel.Text)?.text
        }
    }

    override fun createBindingFactory(): (View) -> ScreenSendAmountBinding = ScreenSendAmountBinding::bind

    override fun onPreCreate() {
        // From API 33 the arguments are read through ArgsReader; older versions use the deprecated
        // untyped getParcelable. Both branches read the same arguments bundle.
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ArgsReader.read(requireArguments()) as SendArgs?
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<SendArgs>("ARGS")
        }

        // If the registry finds no screen for this fragment, nothing is injected and sendPm stays
        // uninitialised, so providePresenter would throw.
        App.screenRegistry
            .find(this, SendScreenCallback(fragment = this, args = args))
            ?.inject(this)
    }

    fun onAssetSelected(asset: Asset) {
        with(presenter) {
            Tp.a_2.c(assetSelectedAction, asset)
        }
    }

    fun onWalletSelected(wallet: Wallet) {
        with(presenter) {
            Tp.a_2.c(walletSelectedAction, wallet)
        }
    }

    fun onFeeSelected(fee: app.alerts2.Fee) {
        with(presenter) {
            Tp.a_2.c(feeSelectedAction, fee)
        }
    }

    fun onConfirmClicked() {
        with(presenter) {
            Tp.a_2.d(Unit, confirmAction)
        }
    }

    override fun onDataReceived(data: String) {
        with(presenter) {
            Tp.a_2.c(dataReceivedAction, data)
        }
    }

    /**
     * sendPm must already be injected by onPreCreate.
     */
    override fun providePresenter(): AmountSendPresenter {
        return sendPm
    }

    override fun onEventReceived() {
        with(presenter) {
            Tp.a_2.c(eventReceivedAction, true)
        }
    }

    /**
     * The listener is removed here as well as in onPause, so destruction without a matching pause
     * still detaches it. After removal it is nulled, so a second removal is skipped.
     */
    override fun onDestroy() {
        layoutListener?.run {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            layoutListener = null
        }

        App.screenRegistry
            .unregister(fragment = this)

        // The keyboard is hidden only if the activity still has a focused view.
        requireActivity().currentFocus?.run {
            this.hideKeyboard()
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        // The animator is cancelled here, so its update listener never writes to the binding of a
        // destroyed view.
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
     * A new listener is registered on each resume, paired with its removal in onPause so only one
     * stays attached.
     */
    override fun onResume() {
        super.onResume()
        val listener = KeyboardVisibilityListener(this)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        layoutListener = listener
    }

    /**
     * The animator is set up once per fragment instance, not per view, so it survives view
     * recreation; onDestroyView only cancels it. REVERSE takes effect only if a repeat count is
     * set.
     */
    init {
        val l = AlphaUpdateListener(fragment = this)
        animator.addUpdateListener(l)
        animator.repeatMode = ValueAnimator.REVERSE
        animator.duration = 500
    }
}
