package types

/**
 * The kinds of SimpleDialogScreen, in the order its branches take them by ordinal: the wrong-PIN lock, the permission requests
 * (loan contract, revoke, tokens, send, swap), success with share, adding a key, and the full-screen loader.
 */
enum class Category {
    PIN_LOCKED,
    LOAN_PERMISSION,
    REVOKE_PERMISSION,
    TOKENS_PERMISSION,
    SEND_PERMISSION,
    SWAP_PERMISSION,
    SUCCESS,
    ADD_KEY,
    FULL_SCREEN_LOADER,
}
