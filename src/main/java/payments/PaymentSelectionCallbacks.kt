package payments

import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * A screen that lets the user pick a payment provider (app.fee.ActionHandler kind 6 shows its list): its binding while the
 * view exists (a paymentsui.PaymentProvidersBinding) and the list's adapter.
 */
interface PaymentSelectionCallbacks {
    val binding: ViewBinding?
    val adapter: ListAdapter<Any?, *>
}
