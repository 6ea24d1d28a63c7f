package derivation

import app.cashaddr.CashAddressCodec
import hdwallet.Chain

/** Address derivation of the Bitcoin Cash use cases (GetBchTransactionUseCase, bch.BchTransactionCreator). */
object SyncDependencies {
    /** The P2PKH cash address of key [index] of the address [chain] (a wallet's receive or change branch). */
    @JvmStatic
    fun deriveAddress(chain: Chain, index: Int): String =
        CashAddressCodec.encode(CashAddressCodec.P2PKH, Chain.childAt(chain, index).hash)
}
