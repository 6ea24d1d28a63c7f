package sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet of options; its close button (app.swap2.ClickListener's default kind) tells [listener] it is dismissed. */
class OptionsSheet : BottomSheetDialogFragment() {
    lateinit var listener: Listener

    interface Listener {
        fun onDismiss()
    }
}
