package presentation

/** A screen that keeps its content above the bottom inset (navigation bar, bottom navigation). */
interface BottomInsetListener {
    fun onBottomInsetChanged(inset: Int)

    /** [onBottomInsetChanged] under the name the bottom bar's step calls it by (app.adapters.UiActionRunnable kind 1). */
    fun onBottomInset(inset: Int) = onBottomInsetChanged(inset)
}
