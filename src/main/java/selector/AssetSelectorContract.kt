package selector

/** The asset selector dialog's contract with the screens that open it. */
interface AssetSelectorContract {
    /** The screen that opened the selector; the chosen asset goes back to it. */
    enum class Caller {
        SEND_SCREEN,
        RECEIVE_SCREEN,
    }
}
