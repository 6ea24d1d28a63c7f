/*
 * Shows a bottom sheet that lists NorroNex items passed in the fragment arguments and reports the
 * outcome through an AddressResultHandler. onViewCreated wires the close button, gives the
 * RecyclerView a vertical layout and the adapter built with the fragment, then reads the argument
 * list and submits it. NorroNexBinder builds the view binding from the inflated layout. The
 * handler lives in dismissCallback and is also exposed as onNetworkSelected, so both names read
 * and write the same field.
 */
package app.args

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup.screen.ClickHandler
import app.fee.FeeDelegateCallbacks
import app.norronex.NorroNexAdapter
import app.ui.factory.BaseBottomSheetFragment
import app.ui2.AddressResultHandler
import util.ViewBindings as WalletPairingHelper
import app.list.LoadingItemModel
import io.noone.androidwallet.databinding.DialogNorroNexBinding
import io.noone.androidwallet.ui.qrcodescanner.norronex.ScanQrNorroNexViewModel

class NorroNexDialog : BaseBottomSheetFragment<ScanQrNorroNexViewModel, DialogNorroNexBinding>(
    ScanQrNorroNexViewModel::class
) {

    /**
     * Handler that onDismiss calls; while it is null, a dismissal reports to no one.
     */
    var dismissCallback: AddressResultHandler? = null

    /** [dismissCallback] under the name app.ui2.NorroNexLauncher sets it. */
    var onNetworkSelected: AddressResultHandler?
        get() = dismissCallback
        set(value) {
            dismissCallback = value
        }
    /**
     * Built with the fragment, so it exists before any view and is reused if the view is rebuilt;
     * onViewCreated attaches it to the list.
     */
    private val adapter: NorroNexAdapter =
        NorroNexAdapter(FeeDelegateCallbacks(this, 3))

    override fun getTheme(): Int = 2132017503

    override fun layoutResId(): Int = 2131558468

    override fun createBindingFactory(): (View) -> DialogNorroNexBinding =
        NorroNexBinder.instance

    override fun onDismiss(dialog: DialogInterface) {
        // A set handler receives null on every dismissal, whatever closed the sheet, and it runs
        // before the base class finishes the dismissal.
        this.dismissCallback?.invoke(null)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on the base class having set binding by this point; !! throws
        // NullPointerException if it has not.
        binding!!.button.setOnClickListener(ClickHandler(this, 3))

        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        binding!!.list.layoutManager = LinearLayoutManager(
            binding!!.root.context, 1,
            false
        )

        binding!!.list.adapter = adapter

        // On API 33 and above, reading is left to BundleArgsReader; below that, the list is read
        // directly under "ARGS_MODELS". requireArguments throws IllegalStateException when the
        // fragment has no arguments.
        val argsModels: ArrayList<*>? = if (Build.VERSION.SDK_INT >= 33) {
            BundleArgsReader.getArgsModels(this.requireArguments())
        } else {
            this.requireArguments().getParcelableArrayList<app.norronex.NorroNexItem>("ARGS_MODELS")
        }

        // requireNotNull throws IllegalArgumentException if no list was found, so missing
        // arguments never show up as an empty sheet.
        adapter.submitList(
            requireNotNull(argsModels) as List<LoadingItemModel>
        )
    }

    /**
     * Stateless binding factory shared through one instance. Each call looks up the close button,
     * the list and the title in that order, and throws NullPointerException naming the first id
     * that is missing or has the wrong view type, since as? turns a type mismatch into null.
     */
    class NorroNexBinder private constructor() : Function1<View, DialogNorroNexBinding> {
        override fun invoke(p0: View): DialogNorroNexBinding {
            val i2 = 2131361968
            val mtIvCloseButton =
                WalletPairingHelper.findViewByIdRecursive(2131361968, p0) as? ImageButton
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p0.resources.getResourceName(i2)
                        )
                    )

            val i = 2131362671
            val rvNetworks =
                WalletPairingHelper.findViewByIdRecursive(2131362671, p0) as? RecyclerView
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p0.resources.getResourceName(i)
                        )
                    )

            val i3 = 2131363162
            val title = WalletPairingHelper.findViewByIdRecursive(2131363162, p0) as? TextView
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        p0.resources.getResourceName(i3)
                    )
                )

            // The root view itself must be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return DialogNorroNexBinding(
                p0 as ConstraintLayout,
                mtIvCloseButton,
                rvNetworks,
                title
            )
        }

        companion object {
            val instance = NorroNexBinder()
        }
    }
}
