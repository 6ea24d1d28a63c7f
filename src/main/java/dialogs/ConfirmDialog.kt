package dialogs

import androidx.fragment.app.DialogFragment

/**
 * A dialog asking to confirm an action; its confirm button (app.swap2.ClickListener kind 1) runs [onConfirm],
 * which the opener sets.
 */
class ConfirmDialog : DialogFragment() {
    lateinit var onConfirm: () -> Unit
}
