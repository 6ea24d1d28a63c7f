package sheetaction

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A navigation step that MainActivity runs on its fragment manager, with the behavior of the modal
 * bottom sheet that is open at that moment (null when none is).
 */
fun interface SheetAction {
    fun apply(fragmentManager: FragmentManager, behavior: BottomSheetBehavior<FragmentContainerView>?)
}
