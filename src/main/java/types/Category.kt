package types

/**
 * The kinds of SimpleDialogScreen, in the order its branches take them by ordinal: the wrong-PIN lock, the permission requests
 * (loan contract, revoke, tokens, send, swap), success with share, the speed-up warning (the one kind that reads the
 * additional info: the transaction details' PairResultConsumer opens it as DialogCategory.MAKE_SURE_IN_SPEED_UP with the
 * wallet's address), and the full-screen loader.
 */
enum class Category {
    PIN_LOCKED,
    LOAN_PERMISSION,
    REVOKE_PERMISSION,
    TOKENS_PERMISSION,
    SEND_PERMISSION,
    SWAP_PERMISSION,
    SUCCESS,
    MAKE_SURE_IN_SPEED_UP,
    FULL_SCREEN_LOADER,
}
