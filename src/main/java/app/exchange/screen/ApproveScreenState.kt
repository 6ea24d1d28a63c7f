package app.exchange.screen

/** How the DEX approve screen ends (app.core.DispatchFunction kind 0): approved, closed, or the error it shows. */
sealed class ApproveScreenState {
    object Approved : ApproveScreenState()

    object Dismissed : ApproveScreenState()

    data class Error(val text: String) : ApproveScreenState()
}
