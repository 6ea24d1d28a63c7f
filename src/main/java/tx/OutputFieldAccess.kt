package tx

import app.cylevan.WalletActionHandler
import app.ltc.address.Bech32Address
import app.wallet.litecoin.SwitchingFunction

/** The witness program of a bech32 address, as an output's script reads it (tx.TransactionOutput). */
val Bech32Address.program: ByteArray get() = getProgram()

/** The little-endian bytes a WalletActionHandler made from a Long holds (tx.TransactionOutput's 8-byte amount). */
val WalletActionHandler.value: Any get() = target
