package items

import app.list.Typed

/**
 * The rows app.list.LoadingStateAdapter draws itself (its negative view types): a loader, an error
 * with a refresh button, a full-screen title, a text and a big primary button.
 */
enum class StandardRowType(private val viewType: Int) : Typed {
    LOADER(-1),
    ERROR_REFRESH(-2),
    FULLSCREEN_TITLE(-3),
    TEXT(-4),
    BIG_PRIMARY_BUTTON(-5);

    override fun getType(): Int = viewType
}
