/*
 * Builds the dialog for a fragment bound to a presentation model of type PM, showing its content
 * in a Material bottom sheet. Because onCreateDialog is final, subclasses supply only the content
 * and the model.
 */
package app.bottomsheet

import com.google.android.material.R
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import me.dmdev.rxpm.base.PmDialogFragment as BaseDialogFragment
import me.dmdev.rxpm.PresentationModel as ActionUtils // the PM a sheet binds (binding.ActionUtils, static helpers only, is not used here)
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Dialog fragment that shows its content in a bottom sheet dialog.
 */
abstract class BottomSheetFragment<PM> : BaseDialogFragment<PM>() where PM : ActionUtils {
    final override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog {
        val typedValue = TypedValue()
        val requireContext = requireContext()
        val dialog = BottomSheetDialog(
            requireContext,
            theme.takeIf { theme != 0 } ?: let {
                // With no explicit fragment theme (0), the context theme's bottomSheetDialogTheme
                // attribute is resolved, and the DayNight dialog style is used if it is absent.
                val useMaterialThemeOverlay = requireContext.theme.resolveAttribute(
                    R.attr.bottomSheetDialogTheme,
                    typedValue,
                    true,
                )
                if (useMaterialThemeOverlay) typedValue.resourceId
                else
                    R.style.Theme_MaterialComponents_DayNight_Dialog
            }
        ).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // Hiding from the expanded state skips the collapsed height, so a downward drag
            // dismisses the sheet.
            behavior.skipCollapsed = true
        }
        return dialog
    }
}
