/*
 * Bottom sheet that lists backup rows passed as "backups" in its arguments and routes row clicks
 * through BackupItemClickListener. onCreateView inflates the sheet and builds BackupSheetBinding
 * after checking that each expected child view exists; onViewCreated then inflates one row view
 * per BackupItem into the list. Setting clickCallbacks recomputes disposable from the callbacks'
 * target, and clearing it clears disposable. onDismiss resets the login state through the
 * callbacks, then drops the callbacks and the binding.
 */
package app.backup3

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.exchange.LoginActionHandler
import androidx.viewbinding.ViewBindings
import app.media.resolveThemeAttr
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.BackupSheetBinding

class BackupSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDismiss; while it is null, the ?. uses in onViewCreated
     * skip their work.
     */
    private var binding: BackupSheetBinding? = null
    var clickCallbacks: BackupSheetCallbacks? = null
        set(value) {
            field = value
            // A null value yields a null handler, so clearing the callbacks also clears
            // disposable.
            disposable = value?.let { LoginActionHandler(it.target, 6) }
        }

    /** The login screen's handler (LoginActionHandler kind 6) over the same screen as [clickCallbacks], as app.ui.OnClickAction reads it. */
    @JvmField
    var disposable: LoginActionHandler? = null

    override fun getTheme(): Int = 2132017503

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container; the fragment attaches the returned view itself.
        val bundleEntryBackup = inflater.inflate(2131558566, container, false)
        // Id of the view currently looked up, reported if it is missing
        var i = 2131361932
        // Each check below moves i to the next id before testing it, so the exception at the end
        // names the first view that is missing. Seven ids are checked, but only the icon and the
        // list are kept in the binding, and a wrong type for either counts as missing.
        val backupsIconView =
            ViewBindings.findChildViewById<View>(bundleEntryBackup, 2131361932) as? ImageView
        if (backupsIconView != null) {
            i = 2131362047
            if (ViewBindings.findChildViewById<View>(bundleEntryBackup, 2131362047) != null) {
                i = 2131362233
                if (ViewBindings.findChildViewById<View>(bundleEntryBackup, 2131362233) != null) {
                    i = 2131362475
                    val backupList =
                        ViewBindings.findChildViewById<View>(bundleEntryBackup, 2131362475) as? LinearLayout
                    if (backupList != null) {
                        i = 2131363116
                        if (ViewBindings.findChildViewById<View>(bundleEntryBackup, 2131363116) != null) {
                            i = 2131363128
                            if (ViewBindings.findChildViewById<View>(bundleEntryBackup, 2131363128) != null) {
                                i = 2131363162
                                if (ViewBindings.findChildViewById<View>(bundleEntryBackup, 2131363162) != null) {
                                    this.binding =
                                        BackupSheetBinding(
                                            bundleEntryBackup as ConstraintLayout,
                                            backupsIconView,
                                            backupList
                                        )
                                    setStyle(
                                        DialogFragment.STYLE_NORMAL,
                                        2132017448
                                    )
                                    return binding?.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above fails.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                bundleEntryBackup.resources.getResourceName(i)
            )
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The reset runs while the callbacks are still set; assigning null afterwards goes through
        // the setter and nulls disposable too.
        this.clickCallbacks?.resetLoginState()
        this.clickCallbacks = null
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system brings back (the screen turned) has no callbacks; the login screen it
        // sits on gives them again.
        if (clickCallbacks == null) clickCallbacks = parentFragment?.let(::BackupSheetCallbacks)
        // A missing "backups" argument, or a fragment without arguments, shows an empty list
        // instead of failing.
        val backups = this.arguments?.getParcelableArrayList<BackupItem>("backups")
            ?: emptyList()

        // Clears rows from an earlier pass so that rebuilding the view does not duplicate them.
        binding?.backupList?.removeAllViews()

        for (backupItemType in backups) {
            // Inflated with attachToRoot false and added explicitly at the end of the iteration,
            // after its icon, text and click listener are set.
            val backupItemView = LayoutInflater.from(this.requireContext())
                .inflate(2131558487, binding?.backupList, false)

            val i = 2131362382

            val backupEntryIconView =
                ViewBindings.findChildViewById<View>(backupItemView, 2131362382) as? ImageView
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            backupItemView.resources.getResourceName(
                                i
                            )
                        )
                    )

            val i2 = 2131362385

            // This view must exist even though it is not used; when it is missing, the iteration
            // ends in the throw after this block, naming its id.
            if (ViewBindings.findChildViewById<View>(backupItemView, 2131362385) != null) {
                val i3 = 2131363153

                val backupEntryTextView =
                    ViewBindings.findChildViewById<View>(backupItemView, 2131363153) as? TextView
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                backupItemView.resources.getResourceName(
                                    i3
                                )
                            )
                        )

                val backupEntryRootView = backupItemView as LinearLayout

                // The add row and backup entries get different icons. Only the add row is tinted,
                // with a color resolved from the current theme, so entries keep the drawable's own
                // colors.
                val drawable = if (backupItemType is BackupItem.AddBackupItem) {
                    ContextCompat.getDrawable(
                        this.requireContext(),
                        2131231216
                    )
                } else {
                    ContextCompat.getDrawable(
                        this.requireContext(),
                        2131230980
                    )
                }

                backupEntryIconView.setImageDrawable(drawable)

                if (backupItemType is BackupItem.AddBackupItem) {
                    backupEntryIconView.imageTintList =
                        ColorStateList.valueOf(
                            backupEntryIconView.context.resolveThemeAttr(
                                2130968746
                            )
                        )
                }

                backupEntryTextView.text = backupItemType.text

                // The listener carries the item itself, so a click tells which row was chosen and
                // whether it was an entry or the add row.
                backupEntryRootView.setOnClickListener(
                    BackupItemClickListener(
                        this,
                        backupItemType
                    )
                )

                binding?.backupList?.addView(backupEntryRootView)

                binding?.closeButton?.setOnClickListener(
                    BackupSheetCloseListener(
                        this
                    )
                )
                // Skips the throw below, which is reached only when the checked view is absent.
                continue
            }

            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    backupItemView.resources.getResourceName(
                        i2
                    )
                )
            )
        }
    }
}
