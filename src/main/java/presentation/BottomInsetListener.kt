package presentation

/** A screen that keeps its content above the bottom inset (navigation bar, bottom navigation). */
interface BottomInsetListener {
    fun onBottomInsetChanged(inset: Int)
}
