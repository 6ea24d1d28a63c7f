package app.next

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A step screen with a "next" button that shows a progress while the step runs (app.backup2.ActionLambda's last kind). */
abstract class NextStepFragment : Fragment() {
    var binding: NextStepBinding? = null
}

/** The step's root, its next button and the progress shown beside it. */
class NextStepBinding(private val rootView: View, val btNext: TextView, val pbProgress: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
