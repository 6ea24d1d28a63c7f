package app.wallet.session

/**
 * How a dapp browser request is handled: [NonDialog] methods are answered at once (accounts,
 * chain id, calls), a [Request] needs the user's approval (signing, sending), [Undefined] is not
 * supported.
 */
enum class RequestType {
    NonDialog,
    Request,
    Undefined
}
