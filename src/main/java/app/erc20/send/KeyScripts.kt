package app.erc20.send

import keys.ECKey
import tx.ScriptBuilder
import tx.ScriptType

/** The pay-to-public-key-hash locking script of the key (FeeTransactionBuilder reads the sender's address from it). */
val ECKey.program: ByteArray get() = ScriptBuilder(0).buildScript(pubKeyHash(), ScriptType.P2PKH)
