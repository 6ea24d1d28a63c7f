package app.wallet.session

/**
 * What a dapp's approved request was, read off the wallet's response to it (WcRequestPm.mapRequestType):
 * a sent transaction, a signed message, a signed transaction, or anything else.
 */
enum class RequestKind {
    SendTransaction,
    SignMessage,
    SignTransaction,
    Unknown
}
