package app.sheet

import androidx.viewbinding.ViewBinding
import app.info.InfoState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet that shows a title and its text (app.info.InfoState; app.jalveno.SwapActionHandler kind 1 fills it): [binding] is its views while they exist. */
open class InfoBottomSheet : BottomSheetDialogFragment() {

    var binding: ViewBinding? = null

    var state: InfoState? = null

    fun currentState(): InfoState? = state

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
