package wallets

import accounts.deriveAccount
import addressmodel.Addresses
import addressmodel.ChainAddresses
import app.bch.BchWallet
import app.bitcoin.BitcoinGateway2
import app.bitcoin.LtcWallet
import app.bitcoincash.BitcoinCashGateway
import app.litecoin.data.LtcDataGateway
import app.wallet10.Wallet
import hdwallet.AddressChain
import hdwallet.Chain
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle
import wallet.bitcoin2.BtcWallet

/**
 * The addresses of a Bitcoin, Bitcoin Cash or Litecoin wallet, derived from its account key: each branch from index 0 to the wallet's
 * index of it (the receive branch's is outIndex, as the receive address reads it; the change branch's inIndex).
 */
class WalletRepository(
    private val bitcoin: BitcoinGateway2,
    private val bitcoinCash: BitcoinCashGateway,
    private val litecoin: LtcDataGateway,
) {

    /** Receive and change addresses of [wallet]; fails for a wallet of another chain. */
    fun addresses(wallet: Wallet): Observable<Addresses> = rxSingle<Addresses> {
        when (wallet) {
            is BtcWallet -> ChainAddresses(mapOf(
                AddressChain.RECEIVE to (0..wallet.outIndex).map { bitcoin.getReceiveAddress(wallet.addressType, it) },
                AddressChain.CHANGE to (0..wallet.inIndex).map { bitcoin.getChangeAddress(wallet.addressType, it) },
            ))
            is BchWallet -> {
                val receive = bitcoinCash.fetchPrimaryChain()
                val change = bitcoinCash.fetchChangeChain()
                ChainAddresses(mapOf(
                    AddressChain.RECEIVE to (0..wallet.outIndex).map { deriveAccount(receive, it).toAddress() },
                    AddressChain.CHANGE to (0..wallet.inIndex).map { deriveAccount(change, it).toAddress() },
                ))
            }
            is LtcWallet -> {
                val account = litecoin.deriveChain(litecoin.credentialDao.getAllCredentials().first().seed.bytes, wallet.addressType)
                fun branch(chain: AddressChain, last: Int) =
                    (0..last).map { litecoin.addressOf(wallet.addressType, Chain.childAt(account.child(chain), it)) }
                ChainAddresses(mapOf(
                    AddressChain.RECEIVE to branch(AddressChain.RECEIVE, wallet.outIndex),
                    AddressChain.CHANGE to branch(AddressChain.CHANGE, wallet.inIndex),
                ))
            }
            else -> throw IllegalArgumentException("no address branches: ${wallet.shortName}")
        }
    }.toObservable()
}
