package app.bitcoincash

import java.math.BigInteger

/**
 * One transaction of the account as the node's history gives it: its fee (satoshi), its inputs with the outputs they
 * spend, and its outputs, each with its address (bch.BchTransactionCreator finds the counterparty in them).
 */
class BchRawTransaction(val fee: BigInteger, val inputs: List<Input>, val outputs: List<Output>) {
    class Output(val address: String, val value: BigInteger)

    class Input(val previousOutput: Output)
}
