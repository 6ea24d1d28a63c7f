// Stand-in for RxPM's PmDialogFragment (see ../PresentationModel.kt): the dialog base of the screens that a
// presentation model of type PM drives. The app's bottom-sheet base app.bottomsheet.BottomSheetFragment extends it;
// the model itself is created and bound by the app's app.base.PmViewDelegate (app.base.ViewBindingFragment).
package me.dmdev.rxpm.base

import androidx.appcompat.app.AppCompatDialogFragment
import me.dmdev.rxpm.PresentationModel

abstract class PmDialogFragment<PM : PresentationModel> : AppCompatDialogFragment()
