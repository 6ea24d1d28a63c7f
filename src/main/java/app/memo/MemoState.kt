package app.memo

/** Whether the memo typed on the send screen is accepted (app.jalveno.SwapActionHandler kind 15 styles the memo field by it). */
sealed class MemoState {
    object Valid : MemoState()
    object Invalid : MemoState()
}
