package app.state

/**
 * Screen states; Content's two optional strings both default to null.
 */
sealed class ScreenState {
    object Idle : ScreenState()
    object Loading : ScreenState()
    class Content(val first: String? = null, val second: String? = null) : ScreenState()
    class Error(val message: String) : ScreenState()
    /** The asset screen once it is shown (settings.ActionClickListener kind 2 reads its model from [fragment]). */
    class Resolved(val fragment: app.asset2.AssetFragment) : ScreenState()
}
