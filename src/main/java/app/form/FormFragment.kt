package app.form

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A form screen: while it submits, its content takes no taps and its progress shows (app.backup2.ActionLambda kind 3). */
abstract class FormFragment : Fragment() {
    var binding: FormContentBinding? = null

    fun setProgressVisible(visible: Boolean) {
        binding?.progress?.isVisible = visible
    }
}

/** The form's root, its content and the progress shown over it. */
class FormContentBinding(private val rootView: View, val content: View, val progress: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
