package walletmodel

/**
 * A wallet id read by app.wallet.id.AddressParser.parseWalletId: its base block ([payloadType]), the optional params
 * block (an EVM chain id) and scheme block (a token's standard and contract), and the id itself.
 */
class ParsedAddress(
    val payloadType: WalletInfo,
    val params: ParsedParams?,
    val scheme: ParsedScheme?,
    val address: String,
)
