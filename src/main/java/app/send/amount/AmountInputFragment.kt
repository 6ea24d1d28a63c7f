package app.send.amount

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The amount field of a send (app.jalveno.SwapActionHandler kind 8 sets the field's prefix, the currency sign, on its
 * form's input layout): [viewBinding] is its views while they exist.
 */
open class AmountInputFragment : Fragment() {
    var viewBinding: ViewBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
