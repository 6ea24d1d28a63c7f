package app.core

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A screen that keeps its views' binding while they exist (app.memo.ui.MemoFragment). */
abstract class BindingFragment : Fragment() {
    var binding: ViewBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
