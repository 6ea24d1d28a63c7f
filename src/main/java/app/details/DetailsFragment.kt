package app.details

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A details screen showing label and value rows; [viewBinding] holds its views while they exist (app.fee.FeeViewBinder). */
open class DetailsFragment : Fragment() {
    var viewBinding: ViewBinding? = null

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
