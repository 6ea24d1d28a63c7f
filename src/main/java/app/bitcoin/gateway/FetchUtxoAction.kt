/*
 * Lists a wallet's spendable outputs. It rebuilds the wallet from the first stored credential's
 * seed, serializes it as XPUB or ZPUB by address type, fetches UTXOs for that key and maps them
 * into TxInput entries.
 */
package app.bitcoin.gateway

import encoding.TxSerializer
import address.AddressType
import app.addressbalance.AddressBalanceMapper
import app.network.AddressKind
import app.network.BitcoinParams
import address.TxInput
import hdwallet.Chain
import wallet.bitcoin2.BtcWallet

class FetchUtxoAction(val gateway: BitcoinDataGateway, val btcWallet: BtcWallet) {
    suspend operator fun invoke(): List<TxInput> {
        val balance = gateway.balanceSource.getAllCredentials().first()
        val wallet =
            gateway.importWalletBytes(balance.seed.bytes, btcWallet.addressType)
        val xpub = TxSerializer.serialize(
            wallet,
            app.network.BitcoinParams.INSTANCE,
            when(btcWallet.addressType) {
                AddressType.P2PKH -> AddressKind.XPUB
                AddressType.P2WPKH -> AddressKind.ZPUB
            }
        )
        // A null response becomes an empty list and null entries are dropped, so the mapper only
        // receives non-null items.
        val result = gateway.api.fetchUtxos(xpub).orEmpty().filterNotNull()
        return AddressBalanceMapper.buildEntries(
            result,
            wallet,
            BitcoinParams.INSTANCE,
            btcWallet.addressType,
            AccountLookupFunction() as (AddressType, Chain, Int) -> String
        )
    }
}
