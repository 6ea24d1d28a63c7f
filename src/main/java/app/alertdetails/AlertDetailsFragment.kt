/*
 * Shows the alert details screen as a list over a presentation model that subclasses hand in
 * through baseAlertDetailsPm. Row callbacks from the adapter push taps, switch changes and typed
 * text into the model's relays. bindPresenter feeds the model's states and commands back into the
 * list, the two loaders, the error text and the notification permission request. The error text
 * fades in with one shared animator that toastSignal starts and that clearSignal and onDestroyView
 * cancel. setContentLoading and setDeleteLoading both write the add button's enabled flag, so
 * whichever ran last decides it.
 */
package app.alertdetails

import alert.details.ui.AlertDetailsAdapter
import alert.details.ui.ItemSpacingDecoration
import alerts2.ActionType
import alerts2.ControlCategory as ControlType
import android.Manifest
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.cylevan.SendFlowAdapter
import app.base.KeyboardAwareFragment
import app.databinding.ScreenAlertDetailsBinding
import app.media.enterFirstFaded
import app.media.hide
import app.media.invisible
import app.media.show
import com.jakewharton.rxbinding4.view.clicks
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo

abstract class AlertDetailsFragment :
    KeyboardAwareFragment<AlertDetailsPm, ScreenAlertDetailsBinding>(R.layout.fragment_alert_details) {

    /**
     * Must be assigned before providePresentationModel reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseAlertDetailsPm: AlertDetailsPm

    /** The screen's model, as app.adapters.WalletAdapter's permission answer reads it. */
    fun getPresenter(): AlertDetailsPm = presentationModel

    /**
     * Built on first use in onViewCreated and held by the fragment, so a recreated view is given
     * the same adapter again.
     */
    val adapter by lazy {
        AlertDetailsAdapter(
            ::onActionClick,
            ::onControlClick,
            ::onControlCheckedChange,
            ::onDeleteClicked,
            ::onTextChanged
        )
    }

    /**
     * Declared above the init block that fills it, because Kotlin runs initializers in textual
     * order and the block would otherwise find it unset.
     */
    private val animator: AnimatorSet = AnimatorSet()

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started; the answer goes to the model through SendFlowAdapter.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), SendFlowAdapter(this)
    )

    /**
     * Header action taps go to deleteRelay, which ScreenStateConsumer handles.
     */
    private fun onActionClick(type: ActionType) {
        type passTo presentationModel.deleteRelay
    }

    /**
     * Control row taps run through ControlTypeMapper and then ActionModelConsumer.
     */
    private fun onControlClick(type: ControlType) {
        type passTo presentationModel.controlRelay
    }

    /**
     * A switch change reaches the content loader through resultRelay and addAlertSignal.
     */
    private fun onControlCheckedChange(type: ControlType, isChecked: Boolean) {
        Pair(type, isChecked) passTo presentationModel.resultRelay
    }

    private fun onTextChanged(text: String) {
        text passTo presentationModel.clickRelay.textChanges
    }

    /** The rows' callbacks under the names the adapter maker (app.media.ControllerProvider kind 9) hands them by. */
    fun onHeaderActionClicked(type: ActionType) = onActionClick(type)
    fun onControlChevronClicked(type: ControlType) = onControlClick(type)
    fun onControlSwitcherClicked(type: ControlType, isChecked: Boolean) = onControlCheckedChange(type, isChecked)
    fun onDropDownClicked() = onDeleteClicked()
    fun amountTextChangeListener(text: String) = onTextChanged(text)

    /**
     * Each new view gets its own layout manager and spacing decoration, while the adapter is the
     * shared lazy one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.enterFirstFaded()

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.list.addItemDecoration(ItemSpacingDecoration(requireContext()))
    }

    /**
     * Cancels the pulse before the view is torn down, because its update listener writes to
     * binding.tvError.
     */
    final override fun onDestroyView() {
        animator.cancel()
        super.onDestroyView()
    }

    final override fun providePresentationModel(): AlertDetailsPm = baseAlertDetailsPm

    override fun bindPresenter(pm: AlertDetailsPm) {
        with(binding) {
            // The back button goes through getAlertsCache(), so a subclass that overrides it
            // changes what back does.
            ivBack.clicks() bindTo pm.getAlertsCache()
            btnAddAlert.clicks() bindTo pm.detailsRelay
            pm.itemsState bindTo { adapter.submitList(it) }
            // Raised by ActionModelConsumer on API 33 and up when the app may not post
            // notifications.
            pm.permissionSignal bindTo {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            pm.notificationSignal bindTo {
                hideKeyboard()
            }
            pm.addAlertSignal bindTo { setContentLoading(it) }
            pm.deleteSignal bindTo { setDeleteLoading(it) }
            // Each command sets the text, shows the view and restarts the pulse from 0.1 alpha.
            pm.toastSignal bindTo { message ->
                tvError.text = message.text
                tvError.show()
                animator.start()
            }
            // Stops the pulse where it stands and leaves the text in view.
            pm.clearSignal bindTo {
                animator.cancel()
            }
        }
    }

    final override fun createBindingFactory(): (View) -> ScreenAlertDetailsBinding {
        return ScreenAlertDetailsBinding::bind
    }

    /**
     * Does nothing by default, so a subclass must override it to give the delete row any effect.
     */
    open fun onDeleteClicked() {
    }

    /** The add signal's state (app.garralin.UiUpdateFunction kind 3): true shows the content loader, false the button. */
    fun render(isLoading: Boolean) = setContentLoading(isLoading)

    /** The delete signal's state, the screen's other loading flag beside [render]'s (app.fee.MultiActionHandler kind 5): true shows the delete loader. */
    fun updateFiatMode(isLoading: Boolean) = setDeleteLoading(isLoading)

    /**
     * For example, a switch turned on makes addAlertSignal true: the content loader shows and the
     * add button becomes disabled and invisible; false reverses both.
     */
    fun setContentLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.content.root.show()
            binding.btnAddAlert.isEnabled = false
            binding.btnAddAlert.invisible()
        } else {
            binding.content.root.hide()
            binding.btnAddAlert.isEnabled = true
            binding.btnAddAlert.show()
        }
    }

    /**
     * While loading, neither the delete icon nor the add button takes clicks and the delete loader
     * group shows; false restores both.
     */
    fun setDeleteLoading(isLoading: Boolean) {
        binding.btnAddAlert.isEnabled = !isLoading
        if (isLoading) {
            binding.ivDelete.isClickable = false
            binding.btnAddAlert.isClickable = false
            binding.groupDeleteLoader.show()
        } else {
            binding.ivDelete.isClickable = true
            binding.btnAddAlert.isClickable = true
            binding.groupDeleteLoader.hide()
        }
    }

    /**
     * Runs while the fragment is constructed, before any view exists; the update listener touches
     * binding only once the animator actually runs.
     */
    init {
        // Pulses the error text between almost transparent and fully opaque
        val pulse = ValueAnimator.ofFloat(0.1f, 1f).apply {
            addUpdateListener { binding.tvError.alpha = it.animatedValue as Float }
            repeatMode = ValueAnimator.REVERSE
            duration = 500L
        }

        animator.playTogether(pulse)
    }
}
