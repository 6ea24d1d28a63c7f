package app.info

/** What an info sheet shows (app.jalveno.SwapActionHandler kind 1 fills the sheet from its Content): a title and its text. */
sealed class InfoState {
    data class Content(val title: String, val subtitle: String) : InfoState()
}
