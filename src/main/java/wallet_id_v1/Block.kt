package wallet_id_v1

/** One block of a wallet id as app.wallet.id.AddressParser.parseWalletId reads it (type byte, 2-byte length, payload). */
interface Block

/** The block of type 2: no payload that the id's readers use. */
class EmptyBlock : Block

/** The base block (chain, address type, script, path): the wallet-id model's WalletInfo. */
typealias BaseBlock = walletmodel.WalletInfo
typealias ParsedParams = walletmodel.ParsedParams
typealias ParsedScheme = walletmodel.ParsedScheme
typealias ParsedAddress = walletmodel.ParsedAddress
