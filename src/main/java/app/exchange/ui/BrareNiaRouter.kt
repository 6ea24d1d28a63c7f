/*
 * Runs a one-argument function reference chosen by variant. Variant 0 opens the coin selector
 * dialog from a NewExchangeFragment receiver. Any other variant passes a list to a
 * DashboardAdapter receiver's submitItems. Each branch casts the receiver, so it must match the
 * variant.
 */
package app.exchange.ui

import android.os.Bundle
import app.dashboard.adapters.DashboardAdapter
import app.exchange3.ShowingBrareNiaModel
import wallet.BrareNiaFragment

class BrareNiaRouter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (variant) {
        0 -> {
            // Opens the coin selector dialog for the given model
            val model = p0 as ShowingBrareNiaModel
            val fragment = receiver as NewExchangeFragment
            val dialog = BrareNiaFragment()
            val bundle = Bundle()
            // The dialog gets the model back from its arguments under this key, so the key must
            // match what the dialog reads.
            bundle.putParcelable("coin_selector_model", model)
            dialog.arguments = bundle
            dialog.show(fragment.parentFragmentManager, "BrareNiaDialog")
        }
        else -> {
            (receiver as DashboardAdapter).submitItems(p0 as List<Nothing>)
        }
    }
}
