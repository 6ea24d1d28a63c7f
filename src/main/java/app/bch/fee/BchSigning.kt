package app.bch.fee

import tx.BitcoinScriptSigProducer
import tx.BitcoinTxOutputSerializer

/** Bitcoin Cash's signing rule for the send's transaction builder: SIGHASH_ALL with the FORKID flag. */
fun FeeRules(): BitcoinScriptSigProducer =
    BitcoinScriptSigProducer(BitcoinScriptSigProducer.SIGHASH_ALL or BitcoinScriptSigProducer.SIGHASH_FORKID)

/** The outputs' serializer of the send's transaction builder (it reads CashAddr and legacy addresses). */
fun FeeDefaults(): BitcoinTxOutputSerializer = BitcoinTxOutputSerializer(0)
