package app.wallet.session

/**
 * Why the wallet refuses a dapp's proposal or request: the message and the JSON-RPC error code
 * that the dapp is answered with.
 */
enum class RejectionReason(val message: String, val code: Int) {
    /** Another proposal or request is still under review. */
    BUSY("Wallet is busy with another request", 5000),

    /** The user refused the request (closed or rejected its dialog). */
    USER_REJECTED("User rejected the request", 5000),

    /** The dapp asks for chains the wallet does not offer (session3.NamespaceCombiner). */
    UNSUPPORTED("Unsupported chains", 5100),
}
