package accounts

import app.cashaddr.CashAddressCodec
import hdwallet.Chain

/** The key at [index] of a Bitcoin Cash address chain (receive or change branch). */
fun deriveAccount(chain: Chain, index: Int): CashAccount = CashAccount(Chain.childAt(chain, index))

/** A Bitcoin Cash key and its P2PKH cash address ("bitcoincash:q..."). */
class CashAccount(val key: Chain) {
    fun toAddress(): String = CashAddressCodec.encode(CashAddressCodec.P2PKH, key.hash)
}
