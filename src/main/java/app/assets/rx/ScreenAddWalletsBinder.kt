/*
 * Builds the add-wallets screen binding by looking up six required child views by ID in a fixed
 * order. The nested checks stop at the first missing view. The ID variable then still holds that
 * view's ID, which names it in the exception thrown.
 */
package app.assets.rx

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.binding.ScreenAddWallletsBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import layouts.IncludedBinding
import views.findChildView

object ScreenAddWalletsBinder : (View) -> ScreenAddWallletsBinding {
    override fun invoke(
        view: View
    ): ScreenAddWallletsBinding {
        // id is reassigned before each lookup so that, on failure, it names the view that was not
        // found. For example, if rvWallets is absent the message names R.id.rvWallets.
        var id = R.id.btnRemoveSelected
        val btnRemoveSelected = findChildView(id, view) as MaterialButton?
        if (btnRemoveSelected != null) {
            id = R.id.etWalletName
            val etWalletName = findChildView(id, view) as TextInputEditText?
            if (etWalletName != null) {
                id = R.id.rvWalletFilter
                val rvWalletFilter = findChildView(id, view) as RecyclerView?
                if (rvWalletFilter != null) {
                    id = R.id.rvWallets
                    val rvWallets = findChildView(id, view) as RecyclerView?
                    if (rvWallets != null) {
                        id = R.id.tilWalletName
                        val tilWalletName = findChildView(id, view) as TextInputLayout?
                        if (tilWalletName != null) {
                            id = R.id.topBar
                            // The top bar is kept as a plain View and passed to
                            // IncludedBinding.bind rather than cast to a widget type.
                            val viewId = findChildView(id, view)
                            if (viewId != null) {
                                // The root is cast to ConstraintLayout, so a root of another type
                                // fails here with a ClassCastException, not with the missing-view
                                // error.
                                return ScreenAddWallletsBinding(
                                    view as ConstraintLayout,
                                    btnRemoveSelected,
                                    etWalletName,
                                    rvWalletFilter,
                                    rvWallets,
                                    IncludedBinding.bind(viewId)
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last ID into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
