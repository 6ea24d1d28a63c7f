package app.toolbar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.ToolbarScreenBinding
import io.noone.androidwallet.R

/**
 * A screen under a collapsing toolbar: the large title while it is expanded, the back button and the small title
 * once it is collapsed (app.navigation.ActionDispatcher2 kind 3 switches them).
 */
open class ToolbarScreenFragment : Fragment(R.layout.toolbar_screen) {

    /** The screen's views while they exist. */
    var binding: ToolbarScreenBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ToolbarScreenBinding.bind(view)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
