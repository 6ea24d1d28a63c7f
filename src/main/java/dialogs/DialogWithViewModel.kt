package dialogs

/** A screen shown like a dialog: whether a back press may close it, and how it closes itself. */
interface DialogWithViewModel {
    fun isCancelable(): Boolean
    fun dismiss()
}
