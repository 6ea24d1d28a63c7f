/*
 * Resolves, per wallet kind, the addresses to watch and caches them per wallet in a StateHolder.
 * Derived kinds fetch a chain or keys plus a used-address count from the matching gateway and
 * derive count + 21 addresses, while the EVM, XDC, Tron and TRC-20 kinds use one address.
 * observeWallet reuses a cached holder that has a value and otherwise builds the list into the
 * shared holder.
 */
package app.wallet.balance

import accounts.deriveAccount
import address.AddressType
import app.ada.FixedFeeOption
import app.cardano.CardanoGateway as ApiClient
import app.bch.BchWallet
import app.bch.gateway.BitcoinCashGateway
import app.bitcoin.LtcWallet
import app.btc.BitcoinGateway2
import app.wallet10.Wallet as BaseWallet
import app.doge.DogeGateway
import app.litecoin.data.LtcDataGateway as WalletRepository
import app.ltc.encodeSegwitAddress
import app.mapping2.AddressList
import app.mapping2.AddressListSource
import app.mapping2.MultiAddressList
import app.network.Chain
import app.state.StateHolder
import app.transaction3.EvmWallet
import app.transactions2.Trc20Token
import app.transactions2.TronGateway
import app.transactions2.TronWallet
import app.wallet.error.UnsupportedWalletError
import app.wallet11.XdcWallet
import bytes.concat
import cardano.CardanoExtendedKey
import cardano.publicKey
import crypto.digest28
import derivation.deriveAddress
import encoding.encodeWithChecksum
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import java.util.concurrent.ConcurrentHashMap
import wallet.address.encodeAddress
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions

class WalletDataSource(
    private val bitcoinGateway: BitcoinGateway2,
    private val cardanoGateway: ApiClient,
    private val dogeGateway: DogeGateway,
    private val bitcoinCashGateway: BitcoinCashGateway,
    private val ltcGateway: WalletRepository,
    private val tronGateway: TronGateway
) {

    /**
     * Keyed by wallet; a holder is created on the first successful result and reused afterwards,
     * so later calls get the same instance.
     */
    private val walletFlows = ConcurrentHashMap<BaseWallet, StateHolder<AddressList>>()

    // Every helper below derives the indices 0..(count + 20), both ends included.
    private fun deriveAddresses(
        externalKey: CardanoExtendedKey,
        internalKey: CardanoExtendedKey,
        count: Int
    ): ArrayList<String> {
        // With count 5 this yields 26 addresses.
        val addressRange = 0..(count + 20)
        val addresses = arrayListOf<String>()
        (addressRange).forEach { addressIndex ->
            val publicKey = externalKey.deriveChild(addressIndex, false).publicKey
            // The stake key is always derived at index 0, so every address shares the same stake
            // part and only the payment part changes with the index.
            val stakeKey = internalKey.deriveChild(0, false).publicKey
            val finalKey = digest28(publicKey) concat digest28(stakeKey)
            // The payload is one header byte 0b00000001, then digest28 of the payment key, then
            // digest28 of the stake key.
            val address = encodeWithChecksum("addr", (byteArrayOf(0b00000001) concat finalKey))
            addresses.add("addr1" + address)
        }
        return addresses
    }

    private fun deriveKeys(chain: Chain, count: Int): ArrayList<Any> {
        val addressRange = 0..(count + 20)
        val keys = arrayListOf<Any>()
        (addressRange).forEach {
            keys.add(deriveAddress(chain, it))
        }
        return keys
    }

    internal fun deriveScripts(
        chain: Chain,
        addressType: AddressType,
        count: Int
    ): ArrayList<Any> {
        val addressRange = 0..(count + 20)
        val scripts = arrayListOf<Any>()
        (addressRange).forEach {
            scripts.add(chain.encodeAddress(addressType, it))
        }
        return scripts
    }

    internal fun deriveAccounts(chain: Chain, count: Int): ArrayList<Any> {
        val addressRange = 0..(count + 20)
        val accounts = arrayListOf<Any>()
        (addressRange).forEach {
            accounts.add(deriveAccount(chain, it).toAddress())
        }
        return accounts
    }

    private fun deriveSegwitAddresses(chain: Chain, count: Int): ArrayList<Any> {
        val addressRange = 0..(count + 20)
        val addresses = arrayListOf<Any>()
        (addressRange).forEach {
            addresses.add(encodeSegwitAddress(chain, AddressType.P2WPKH, it))
        }

        return addresses
    }

    fun observeWallet(wallet: BaseWallet): Single<StateHolder<AddressList>> {
        // A holder that already carries addresses is handed out as it is
        if (walletFlows[wallet] != null && walletFlows[wallet]?.hasValue() == true) {
            return Single.just(walletFlows[wallet]!!)
        }
        // A holder that exists without a value is not returned; the list is built again and set
        // into that same holder.
        val addresses: Single<AddressList> = when (wallet) {
            is BtcWallet -> rxSingle {
                val chain = bitcoinGateway.fetchReceiveChain(wallet.addressType)
                val count = bitcoinGateway.fetchUsedAddressCount(wallet.addressType)
                MultiAddressList(deriveScripts(chain, wallet.addressType, count))
            }
            is ChainOptions -> {
                val keyPath = wallet.keyPath
                // Chain and count are two Singles zipped together, so both must succeed.
                Single.zip(
                    dogeGateway.fetchChain(keyPath),
                    dogeGateway.fetchUsedAddressCount(keyPath)
                ) { chain, count -> MultiAddressList(deriveKeys(chain, count)) }
            }
            is LtcWallet -> Single.zip(
                rxSingle { ltcGateway.getInChain() },
                rxSingle { ltcGateway.fetchUsedAddressCount() }
            ) { chain, count -> MultiAddressList(deriveSegwitAddresses(chain, count)) }
            is BchWallet -> rxSingle {
                val chain = bitcoinCashGateway.fetchPrimaryChain()
                val count = bitcoinCashGateway.fetchUsedAddressCount()
                MultiAddressList(deriveAccounts(chain, count))
            }
            is FixedFeeOption -> Single.zip(
                cardanoGateway.fetchExternalKey(),
                cardanoGateway.fetchStakeKey(),
                cardanoGateway.fetchUsedAddressCount()
            ) { externalKey, stakeKey, count ->
                MultiAddressList(deriveAddresses(externalKey, stakeKey, count))
            }
            is EvmWallet -> Single.just(AddressListSource(wallet.address))
            is XdcWallet -> Single.just(AddressListSource(wallet.address))
            is TronWallet -> Single.just(AddressListSource(wallet.address))
            is Trc20Token -> rxSingle { AddressListSource(tronGateway.getAddress()) }
            else -> Single.error(UnsupportedWalletError(wallet))
        }
        // The holder is stored only when the list builds successfully, so a failure leaves
        // walletFlows unchanged; getOrPut keeps an existing holder and updates it in place.
        return addresses.map { result ->
            val flow = walletFlows.getOrPut(wallet) { StateHolder() }
            flow.set(result)
            flow
        }
    }
}
