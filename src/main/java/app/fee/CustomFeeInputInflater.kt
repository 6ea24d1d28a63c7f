/*
 * Inflates the custom fee input layout and wraps its child views in a FeeItemBinding, failing fast
 * when a required child is absent. Each step assigns id before its lookup. When a lookup returns
 * null, the nested chain falls through with id still holding the view that was not found, and the
 * thrown message names that resource.
 */
package app.fee

import io.noone.androidwallet.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FeeItemBinding
import util.ViewBindings as ViewLookup

class CustomFeeInputInflater : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): Any {
        // Passing root with attachToRoot false resolves the layout params against the parent but
        // returns the inflated view itself, not attached to root.
        val view = inflater.inflate(R.layout.item_custom_fee_input, root, false)

        var id = R.id.fee_progress_bar
        // The progress bar slot is cast to ConstraintLayout. A view of another type here throws
        // ClassCastException rather than reaching the missing-view error below.
        val progressBar = ViewLookup.findChild(id, view) as ConstraintLayout?
        if (progressBar != null) {
            id = R.id.amount_input
            val amount = ViewLookup.findChild(id, view) as EditText?
            if (amount != null) {
                id = R.id.available_balance_text
                val balance = ViewLookup.findChild(id, view) as TextView?
                if (balance != null) {
                    id = R.id.asset_text
                    val asset = ViewLookup.findChild(id, view) as TextView?
                    if (asset != null) {
                        id = R.id.asset_symbol_text
                        val symbol = ViewLookup.findChild(id, view) as TextView?
                        if (symbol != null) {
                            // Required to be present, but not kept in the binding
                            id = R.id.amount_text
                            val amountText = ViewLookup.findChild(id, view) as TextView?
                            if (amountText != null) {
                                id = R.id.next_button
                                val nextButton = ViewLookup.findChild(id, view) as TextView?
                                if (nextButton != null) {
                                    id = R.id.zero_button
                                    // This is kept as a plain View, so the zero button may be any
                                    // view type.
                                    val zeroButton: View? = ViewLookup.findChild(id, view)
                                    if (zeroButton != null) {
                                        // This is reached only when all eight lookups succeed. The
                                        // cast assumes the layout's top element is a
                                        // ConstraintLayout.
                                        return FeeItemBinding(
                                            view as ConstraintLayout,
                                            progressBar,
                                            amount,
                                            balance,
                                            asset,
                                            symbol,
                                            nextButton,
                                            zeroButton,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id is the last one assigned before a lookup failed. For example, if asset_text is
        // absent, id equals R.id.asset_text and the message names that resource.
        val missing = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missing")
    }
}
