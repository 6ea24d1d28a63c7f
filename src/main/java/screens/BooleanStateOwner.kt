package screens

import state.ViewValue

/** A screen model with an on/off value it shows (app.assets.rx.WalletAddObserver puts the old value back when a change fails). */
interface BooleanStateOwner {
    /** The value shown. */
    val state: ViewValue
}
