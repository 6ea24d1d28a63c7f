package app.progress

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.progress.databinding.ProgressScreenBinding
import io.noone.androidwallet.R

/** A screen over res/layout/progress_screen.xml whose button shows a spinner while its work runs (app.fee.FeeScreenBinder kind 7). */
open class ProgressFragment : Fragment(R.layout.progress_screen) {
    var binding: ProgressScreenBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProgressScreenBinding.bind(view)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
