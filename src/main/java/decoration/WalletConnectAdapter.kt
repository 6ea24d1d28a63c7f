/*
 * Creates the view holders for the rows of a WalletConnect processing dialog list, on top of
 * LoadingStateAdapter. onCreateViewHolder maps each integer view type to a private inflater
 * object, hands it to the inherited viewBindingBuilder with the parent, casts the returned binding
 * to the concrete type, and wraps it in the matching holder. Each inflater inflates one layout,
 * attaches it only on request, and looks up its required child views by ID, throwing if any is
 * absent. Only the close-button and success-buttons holders receive the constructor dependencies.
 * A big primary button click runs the refresh action.
 */
package decoration

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.core.ApproveDependencies
import app.core.ApproveFactories
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import app.portfolio.ui.ViewSupplier
import app.ui.binding.IconLabelPanelBinding as ViewWcBlockchainBinding
import app.ui.binding.ConstraintButtonBinding as ViewWcCloseButtonBinding
import app.ui.binding.ViewWcDappBinding
import app.ui.binding.AnimatedRowBinding as ViewWcFeeBinding
import app.ui.binding.TextFooterBinding as ViewWcMessageBinding
import app.ui.binding.ViewWcProcessingDialogHeaderBinding
import app.ui.binding.ConstraintTextBinding as ViewWcRecipientBinding
import app.ui.binding.ButtonPairBinding as ViewWcSuccessButtonsBinding
import app.ui.binding.ConstraintCaptionBinding as ViewWcTextBinding
import app.ui.walletconnect.SupportClickAction
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import app.holders.BlockchainViewHolder
import app.holders.CloseButtonViewHolder
import decoration.holder.DappViewHolder
import decoration.holder.FeeViewHolder
import app.holders.HeaderViewHolder
import decoration.holder.MessageViewHolder
import decoration.holder.RecipientViewHolder
import app.holders.SuccessButtonsViewHolder
import app.holders.TextViewHolder
import io.noone.androidwallet.R
import io.noone.ui_components.ui.SendingStateIconView

/**
 * The four constructor values are held for the adapter's lifetime and passed on, not used here.
 * refreshAction runs on a big primary button click. dappListener goes to the close-button holder,
 * and feeFormatter and addressResolver go to the success-buttons holder.
 */
internal class WalletConnectAdapter(
    private val refreshAction: SupportClickAction,
    private val dappListener: ViewSupplier,
    private val feeFormatter: ApproveDependencies,
    private val addressResolver: ApproveFactories
) : LoadingStateAdapter() {

    /**
     * Invokes the stored action with no arguments, so the adapter itself keeps no state about the
     * refresh.
     */
    override fun onBigPrimaryButtonClick() {
        refreshAction()
    }

    /**
     * View types are plain integers: 0 header, 1 dapp, 2 fee, 3 blockchain, 4 recipient, 5 close
     * button, 6 success buttons, 7 text, 9 message. Each branch pairs an inflater with the binding
     * type that inflater returns, so the cast matches. If an inflater returned a different binding
     * class, the `as` cast would throw ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // The header holder takes only its binding and no adapter dependencies.
            0 -> {
                val binding = viewBindingBuilder(parent, HeaderInflater) as ViewWcProcessingDialogHeaderBinding
                HeaderViewHolder(binding)
            }

            1 -> {
                val binding = viewBindingBuilder(parent, DappInflater) as ViewWcDappBinding
                DappViewHolder(binding)
            }

            2 -> {
                val binding = viewBindingBuilder(parent, FeeInflater) as ViewWcFeeBinding
                FeeViewHolder(binding)
            }

            3 -> {
                val binding = viewBindingBuilder(parent, BlockchainInflater) as ViewWcBlockchainBinding
                BlockchainViewHolder(binding)
            }

            4 -> {
                val binding = viewBindingBuilder(parent, RecipientInflater) as ViewWcRecipientBinding
                RecipientViewHolder(binding)
            }

            // The close button holder is the only one given dappListener, so any behaviour
            // depending on it lives in that holder.
            5 -> {
                val binding = viewBindingBuilder(parent, CloseButtonInflater) as ViewWcCloseButtonBinding
                CloseButtonViewHolder(binding, dappListener)
            }

            // The success buttons holder receives both feeFormatter and addressResolver in this
            // order, which must match its constructor parameters.
            6 -> {
                val binding = viewBindingBuilder(parent, SuccessButtonsInflater) as ViewWcSuccessButtonsBinding
                SuccessButtonsViewHolder(binding, feeFormatter, addressResolver)
            }

            7 -> {
                val binding = viewBindingBuilder(parent, TextInflater) as ViewWcTextBinding
                TextViewHolder(binding)
            }

            // Any type other than 0–7 and 9 drops to the superclass's onCreateViewHolder. That
            // lets LoadingStateAdapter build its own rows from the same adapter.
            9 -> {
                val binding = viewBindingBuilder(parent, MessageInflater) as ViewWcMessageBinding
                MessageViewHolder(binding)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Builds the message row. The inflater implements Function3 so it can be passed where
     * viewBindingBuilder expects an (inflater, parent, attach) function. As an object it is a
     * single stateless instance shared by every call.
     */
    private object MessageInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding {
            // The layout is inflated with attachToParent false, so the call returns the new layout
            // root rather than the parent, while the parent still supplies layout params.
            // Attaching is then done by hand below if requested.
            val root = inflater.inflate(R.layout.view_wc_processing_dialog_message, parent, false)
            if (attachToParent) {
                // With attachToParent true and a null parent, the !! throws NullPointerException
                // before any child lookup happens.
                parent!!.addView(root)
            }

            // findChildViewById searches the inflated view's children for the ID and returns null
            // if none is found. The elvis branch turns that into a NullPointerException naming the
            // resource, e.g. a layout without that TextView fails here at creation time rather
            // than later during binding.
            val icon =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_footer_title)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_footer_title))
            val label =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.dialogEditTextMessage)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dialogEditTextMessage))
            // The cast requires the layout's root element to be a ConstraintLayout, otherwise
            // ClassCastException is thrown. The binding is built from the root and the
            // text_footer_title view.
            return ViewWcMessageBinding(root as ConstraintLayout, icon)
        }
    }

    /**
     * Inflates the text row. It requires only the dialog_subtitle TextView and pairs it with the
     * ConstraintLayout root.
     */
    private object TextInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding {
            val root = inflater.inflate(R.layout.view_wc_processing_dialog_text, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }

            val icon =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.dialog_subtitle)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dialog_subtitle))
            return ViewWcTextBinding(root as ConstraintLayout, icon)
        }
    }

    /**
     * Inflates the two-button row. buttonA and buttonB must both exist and be MaterialButtons.
     */
    private object SuccessButtonsInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding {
            val root = inflater.inflate(R.layout.view_wc_processing_dialog_buttons, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }

            val view1 =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.buttonA)) as MaterialButton?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.buttonA))
            val view2 =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.buttonB)) as MaterialButton?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.buttonB))
            // The buttons are passed as buttonA then buttonB, the order the binding's constructor
            // takes them.
            return ViewWcSuccessButtonsBinding(root as ConstraintLayout, view1, view2)
        }
    }

    /**
     * Inflates the single-button row. It requires the button_action MaterialButton.
     */
    private object CloseButtonInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding {
            val root = inflater.inflate(R.layout.view_wc_processing_dialog_button, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }

            val view =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.button_action)) as MaterialButton?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.button_action))
            return ViewWcCloseButtonBinding(root as ConstraintLayout, view)
        }
    }

    /**
     * Inflates the detail row used for type 4. text_title and text_label must both be present, and
     * the binding is built from the root and text_label.
     */
    private object RecipientInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding {
            val root = inflater.inflate(R.layout.view_wc_processing_dialog_detail, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }

            val title =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_title)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_title))
            val label =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_label)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_label))
            return ViewWcRecipientBinding(root as ConstraintLayout, label)
        }
    }

    /**
     * Inflates the icon-and-label row used for type 3. wc_icon must be an ImageView, and wc_title
     * and wc_label must be TextViews.
     */
    private object BlockchainInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding {
            val root =
                inflater.inflate(R.layout.view_wc_processing_dialog_icon_label, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }

            val icon =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.wc_icon)) as ImageView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.wc_icon))
            val title =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.wc_title)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.wc_title))
            val label =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.wc_label)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.wc_label))
            // This binding's constructor takes the views first and the root last, unlike most
            // others here. The icon and wc_label views are passed.
            return ViewWcBlockchainBinding(icon, label, root as ConstraintLayout)
        }
    }

    /**
     * Inflates the fee row. fee_title, fee_value and the animation view must all be present.
     */
    private object FeeInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding {
            val root = inflater.inflate(R.layout.view_wc_processing_dialog_fee, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }

            val title =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.fee_title)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.fee_title))
            val label =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.fee_value)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.fee_value))
            // The animation view must be a LottieAnimationView, so a plain view with this ID also
            // fails the cast and throws.
            val animationView =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.animationView)) as LottieAnimationView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.animationView))
            return ViewWcFeeBinding(root as ConstraintLayout, label, animationView)
        }
    }

    /**
     * Inflates the dapp row. The textLabel ID must resolve to an ImageView, and textTitle and
     * textInfo to TextViews.
     */
    private object DappInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding {
            val root = inflater.inflate(R.layout.view_wc_dapp, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }

            val icon =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textLabel)) as ImageView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textLabel))
            val title =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textTitle)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textTitle))
            val labelInfo =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textInfo)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textInfo))
            // The root goes last here, after the ImageView, title and info views, matching this
            // binding's constructor order.
            return ViewWcDappBinding(icon, title, labelInfo, root as ConstraintLayout)
        }
    }

    /**
     * Inflates the header for type 0, the only inflater that looks up four child views.
     */
    private object HeaderInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding {
            val root = inflater.inflate(R.layout.view_wc_processing_dialog_header, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }

            // dialog_icon must be the custom SendingStateIconView, so a different view class with
            // the same ID fails the cast.
            val icon =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.dialog_icon)) as SendingStateIconView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dialog_icon))
            val title =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.dialog_title)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dialog_title))
            val subtitle =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.dialog_subtitle)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dialog_subtitle))
            val message =
                ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.dialogEditTextMessage)) as TextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dialogEditTextMessage))
            // The arguments follow the constructor order: root, icon, title, subtitle, message.
            // Swapping the two TextView arguments would still compile but would put the texts in
            // the wrong views.
            return ViewWcProcessingDialogHeaderBinding(
                root as ConstraintLayout,
                icon,
                title,
                subtitle,
                message
            )
        }
    }
}
