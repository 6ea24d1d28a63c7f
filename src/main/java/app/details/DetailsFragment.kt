package app.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.noone.androidwallet.databinding.FragmentLabelValueBinding

/** A details screen showing a label and its value (app.fee.FeeViewBinder fills them); [viewBinding] holds its views while they exist. */
open class DetailsFragment : Fragment() {
    var viewBinding: ViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLabelValueBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
