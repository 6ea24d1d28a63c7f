package app.cardano.model

/**
 * The inputs and outputs of a sent Cardano transaction as the wallet saves them
 * (app.gateway.TxReceiptProcessor's Cardano route): each amount is a [unit] ("lovelace" for ADA, else
 * policy id and asset name in hex) with its [quantity] in the smallest unit, as text.
 */
class AmountEntry(val unit: String, val quantity: String)

/** A spent output: its [address], the hash of the transaction that made it, its amounts and its [index] there. */
class InputEntry(val address: String, val txHash: String, val amounts: List<AmountEntry>, val index: String)

/** A new output: its [address], its [index] in the transaction and its amounts, ADA first. */
class OutputEntry(val address: String, val index: String, val amounts: List<AmountEntry>)
