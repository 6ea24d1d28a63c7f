/*
 * Resolves a wallet identifier string to one wallet, either once through suspend lookups or as a
 * Flow that re-emits it. Each call parses the identifier with AddressParser. If the parsed address
 * has a scheme, the branch is picked by its instruction set; otherwise it is picked by the
 * blockchain of its payload. Gateways return Optionals, lists or Rx streams, and the code unwraps
 * the Optional or takes the first element, throwing when nothing is there. The private Flow
 * classes at the end adapt list or Optional upstreams into single-wallet flows for the blockchain
 * branch of observeWalletById.
 */
package wallets

import common.Optional
import parser.AddressParser
import address.AddressType
import app.ada.FixedFeeOption
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.ton2.TonWallet
import app.evm.data.EvmDataGateway as EvmGateway
import app.transaction3.EvmWallet
import solana.data.SolanaDataGateway as SolanaGateway
import app.transaction4.SolanaWallet
import app.transactions2.TronGateway
import app.transactions2.TronWallet
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import cardano.CardanoGateway
import doge.DogeGateway
import app.litecoin.data.LtcDataGateway as LtcGateway
import app.ton.data.TonDataGateway as TonGateway
import renlelix.domain.RenleLixGateway as XdcGateway
import bch.BitcoinCashGateway
import app.bitcoin.BitcoinGateway2 as BitcoinGateway
import app.chain.AddressType as AddressKind
import walletid.Blockchain.*
import walletid.InstructionSet.*
import walletid.ParsedAddress
import ripple.RippleGateway
import ripple.RippleWallet
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await

/**
 * Holds one gateway per supported chain and no other state, so every method works only from its
 * arguments and these gateways.
 */
class WalletProvider(
    private val ltcGateway: LtcGateway,
    private val dogeGateway: DogeGateway,
    private val evmGateway: EvmGateway,
    private val bitcoinCashGateway: BitcoinCashGateway,
    private val cardanoGateway: CardanoGateway,
    private val rippleGateway: RippleGateway,
    private val tonGateway: TonGateway,
    private val solanaGateway: SolanaGateway,
    private val xdcGateway: XdcGateway,
    private val bitcoinGateway: BitcoinGateway,
    private val tronGateway: TronGateway
) {
    /**
     * Returns the single wallet for walletId. Empty results surface as exceptions rather than
     * null: a NullPointerException from an empty Optional, or a NoSuchElementException from an
     * empty list.
     */
    suspend fun loadWalletById(walletId: String): Wallet {
        // requireNotNull throws IllegalArgumentException when the parser yields null, so an
        // unparsable identifier never reaches the dispatch below.
        val address = requireNotNull(AddressParser().parse(walletId))
        // Without a scheme the work moves to loadWalletAddressById, which parses walletId again,
        // finds no scheme and dispatches by blockchain.
        val scheme = address.scheme ?: return loadWalletAddressById(walletId)
        return when (scheme.instructionSet()) {
            // The chain id comes from the address params (see extractEvmChainId), and the !!
            // throws if the gateway has no wallet for that chain.
            CRC20 -> evmGateway.findWalletById(extractEvmChainId(address, walletId)).value!!
            TRC20 -> tronGateway.loadTronWallet().value!!
            SPL -> solanaGateway.findSolanaWallet(null).value!!
            // first() throws NoSuchElementException when the gateway returns an empty list.
            ECRC20 -> cardanoGateway.loadWallets().first()
            TON20 -> tonGateway.findTonWallet(null).value!!
            else -> error("unsupported identity type ${scheme.instructionSet().name} for walletId: $walletId")
        }
    }

    /**
     * Requires a parsed address whose scheme is set, and throws IllegalArgumentException
     * otherwise. The scheme's identity is passed to every gateway lookup here.
     */
    suspend fun loadWalletByIdentity(address: ParsedAddress, walletId: String): Wallet {
        val scheme = requireNotNull(address.scheme)
        val identity = scheme.identity()
        return when (scheme.instructionSet()) {
            CRC20 -> evmGateway.findWalletByIdentity(identity, extractEvmChainId(address, walletId)).value!!
            TRC20 -> tronGateway.findTronWallet(identity).value!!
            SPL -> solanaGateway.findSolanaWalletById(identity, null).value!!
            // getByName is an Rx stream: firstOrError().await() suspends until its first item and
            // fails if the stream completes empty, then the Optional in that item is unwrapped.
            ECRC20 -> cardanoGateway.getByName(identity).firstOrError().await().value!!
            TON20 -> tonGateway.findTonWalletById(identity, null).value!!
            else -> error("unsupported identity type ${scheme.instructionSet().name} for walletId: $walletId")
        }
    }

    /**
     * Looks a wallet up by the blockchain encoded in the payload, after first handing any
     * scheme-bearing identifier to the identity lookup.
     */
    suspend fun loadWalletAddressById(walletId: String): Wallet {
        val address = requireNotNull(AddressParser().parse(walletId))
        // The scheme check comes first, so identity-style identifiers never fall through to the
        // per-blockchain defaults below.
        if (address.scheme != null) return loadWalletByIdentity(address, walletId)
        val blockchain = address.payloadType.blockchain()
        return when (blockchain) {
            UNKNOWN -> error("unknown wallet id $walletId")
            ETHEREUM -> evmGateway.findWalletById(extractEvmChainId(address, walletId)).value!!
            // Fetches all Bitcoin addresses and returns the first whose type matches the payload's
            // address kind; a P2WPKH payload, for example, returns the first P2WPKH entry. first
            // with a predicate throws NoSuchElementException if none matches.
            BITCOIN -> bitcoinGateway.fetchAddresses().run {
                when (address.payloadType.addressKind()) {
                    AddressKind.P2PKH -> first { it.addressType == AddressType.P2PKH }
                    AddressKind.P2WPKH -> first { it.addressType == AddressType.P2WPKH }
                    else -> error("address type ${address.payloadType.addressKind().name} not supported for $blockchain blockchain wallets")
                }
            }
            // Bitcoin Cash always uses P2PKH and Litecoin always uses P2WPKH, whatever the
            // payload's address kind.
            BITCOIN_CASH -> bitcoinCashGateway.getWalletByAddressType(AddressType.P2PKH).value!!
            LITECOIN -> ltcGateway.getWalletByAddressType(AddressType.P2WPKH).value!!
            // Waits for the first list from the Rx stream and returns its first entry. Both an
            // empty stream and an empty list throw.
            DOGECOIN -> dogeGateway.balanceStream().firstOrError().await().first()
            CARDANO -> cardanoGateway.settingsFlow().firstOrError().await().first()
            RENLELIX -> xdcGateway.loadWallets().first()
            TRON -> tronGateway.loadWallets().first()
            XRP -> rippleGateway.findRippleWallet(null).value!!
            SOLANA -> solanaGateway.findSolanaWallet(null).value!!
            TON -> tonGateway.findTonWallet(null).value!!
            else -> error("unknown blockchain ${blockchain.name}")
        }
    }

    /**
     * Returns a Flow that emits the wallet each time its upstream emits. Unsupported schemes,
     * blockchains, address kinds and a missing EVM chain id throw when this method is called, not
     * when the flow is collected.
     */
    fun observeWalletById(walletId: String): Flow<Wallet> {
        // Local aliases for the gateways used in the branches below; lookups through them reach
        // the same constructor-injected instances.
        val evmGateway = this@WalletProvider.evmGateway
        val cardanoGateway = this@WalletProvider.cardanoGateway
        val tronGateway = this@WalletProvider.tronGateway
        val solanaGateway = this@WalletProvider.solanaGateway
        val tonGateway = this@WalletProvider.tonGateway
        val address = requireNotNull(AddressParser().parse(walletId))
        val scheme = address.scheme
        if (scheme != null) {
            val identity = scheme.identity()
            return when (scheme.instructionSet()) {
                CRC20 -> {
                    val chainId = extractEvmChainId(address, walletId)
                    // Each emitted Optional is unwrapped, so an empty one throws inside collection
                    // and ends the flow.
                    evmGateway.observeWalletsByChain(chainId, identity).map { it.value!! }
                }
                // asFlow adapts the Reactive Streams publisher to a Flow, and each item's Optional
                // is then unwrapped.
                ECRC20 -> cardanoGateway.getByName(identity).asFlow().map { it.value!! }
                TRC20 -> tronGateway.observeTronTokens(identity).map { it.value!! }
                // For SPL and TON20 each emission is a list, and only its first wallet is passed
                // on.
                SPL -> solanaGateway.observeSolanaWallets(null, identity).map { it.first() }
                TON20 -> tonGateway.observeTonWallets(null, identity).map { it.first() }
                else -> error("unsupported identity type ${scheme.instructionSet().name} for walletId: $walletId")
            }
        }
        // Reached only when the address has no scheme, because the scheme branch above always
        // returns or throws.
        val blockchain = address.payloadType.blockchain()
        return when (blockchain) {
            UNKNOWN -> error("unknown wallet id $walletId")
            // The chain id is read immediately, so a missing one throws before any flow exists.
            ETHEREUM -> EvmAccountFlow(evmGateway.observeEvmWallets(extractEvmChainId(address, walletId)))
            BITCOIN -> {
                val gateway = bitcoinGateway
                // The upstream is chosen by address kind before it is wrapped, so an unsupported
                // kind throws at call time.
                BitcoinAddressFlow(
                    when (address.payloadType.addressKind()) {
                        AddressKind.P2PKH -> gateway.observeByAddressType(AddressType.P2PKH)
                        AddressKind.P2WPKH -> gateway.observeByAddressType(AddressType.P2WPKH)
                        else -> error("address type ${address.payloadType.addressKind().name} not supported for $blockchain blockchain wallets")
                    }
                )
            }
            BITCOIN_CASH -> BitcoinCashAccountFlow(bitcoinCashGateway.observeWallets())
            LITECOIN -> LitecoinAccountFlow(ltcGateway.observeByAddressType(AddressType.P2WPKH))
            DOGECOIN -> DogecoinAccountFlow(dogeGateway.balanceStream().asFlow())
            CARDANO -> CardanoAccountFlow(cardanoGateway.settingsFlow().asFlow())
            TRON -> TronAccountFlow(tronGateway.observeWallet())
            XRP -> RippleAccountFlow(rippleGateway.observeWallets())
            SOLANA -> SolanaAccountFlow(solanaGateway.observeWallets())
            TON -> TonAccountFlow(tonGateway.observeWallets())
            RENLELIX -> XdcAccountFlow(xdcGateway.observeXdcWallets())
            else -> error("unknown blockchain ${blockchain.name}")
        }
    }

    /**
     * Reads the EVM chain id as a long from the address params. If there are no params or no long
     * can be read, it throws IllegalStateException naming the identifier.
     */
    fun extractEvmChainId(address: ParsedAddress, walletId: String): Long {
        return address.params?.callbackAdapter()?.readLong()
            ?: error("filed to extract EVM chain id from wallet identifier $walletId")
    }

    /**
     * Every collect subscribes to the upstream once and re-emits the first wallet of each list in
     * the same coroutine. An empty list throws NoSuchElementException and terminates the
     * collection.
     */
    private class RippleAccountFlow(private val upstream: Flow<List<RippleWallet>>) : Flow<RippleWallet> {
        override suspend fun collect(collector: FlowCollector<RippleWallet>) {
            upstream.collect(RippleAccountCollector(collector))
        }

        /**
         * Adapter that forwards only value.first() of each upstream list to the downstream
         * collector.
         */
        private class RippleAccountCollector(private val collector: FlowCollector<RippleWallet>) : FlowCollector<List<RippleWallet>> {
            override suspend fun emit(value: List<RippleWallet>) {
                collector.emit(value.first())
            }
        }

    }

    /**
     * Emits the first entry of each upstream list, in the same way as RippleAccountFlow; an empty
     * list ends collection with NoSuchElementException.
     */
    private class DogecoinAccountFlow(private val upstream: Flow<List<ChainOptions>>) : Flow<ChainOptions> {
        override suspend fun collect(collector: FlowCollector<ChainOptions>) {
            upstream.collect(DogecoinAccountCollector(collector))
        }

        private class DogecoinAccountCollector(private val collector: FlowCollector<ChainOptions>) : FlowCollector<List<ChainOptions>> {
            override suspend fun emit(value: List<ChainOptions>) {
                collector.emit(value.first())
            }
        }

    }

    /**
     * Emits the first entry of each list from the Cardano settings stream, and throws on an empty
     * list.
     */
    private class CardanoAccountFlow(private val upstream: Flow<List<FixedFeeOption>>) : Flow<FixedFeeOption> {
        override suspend fun collect(collector: FlowCollector<FixedFeeOption>) {
            upstream.collect(CardanoAccountCollector(collector))
        }

        private class CardanoAccountCollector(private val collector: FlowCollector<FixedFeeOption>) : FlowCollector<List<FixedFeeOption>> {
            override suspend fun emit(value: List<FixedFeeOption>) {
                collector.emit(value.first())
            }
        }

    }

    /**
     * Emits the first TON wallet of each upstream list, and throws on an empty list.
     */
    private class TonAccountFlow(private val upstream: Flow<List<TonWallet>>) : Flow<TonWallet> {
        override suspend fun collect(collector: FlowCollector<TonWallet>) {
            upstream.collect(TonAccountCollector(collector))
        }

        private class TonAccountCollector(private val collector: FlowCollector<TonWallet>) : FlowCollector<List<TonWallet>> {
            override suspend fun emit(value: List<TonWallet>) {
                collector.emit(value.first())
            }
        }

    }

    /**
     * Unwraps each upstream Optional; an empty Optional throws NullPointerException and ends the
     * downstream collection.
     */
    private class TronAccountFlow(private val upstream: Flow<Optional<TronWallet>>) : Flow<TronWallet> {
        override suspend fun collect(collector: FlowCollector<TronWallet>) {
            upstream.collect(TronAccountCollector(collector))
        }

        private class TronAccountCollector(private val collector: FlowCollector<TronWallet>) : FlowCollector<Optional<TronWallet>> {
            override suspend fun emit(value: Optional<TronWallet>) {
                collector.emit(value.value!!)
            }
        }

    }

    /**
     * Unwraps each Optional XDC wallet from observeXdcWallets, and throws when one is empty.
     */
    private class XdcAccountFlow(private val upstream: Flow<Optional<XdcWallet>>) : Flow<XdcWallet> {
        override suspend fun collect(collector: FlowCollector<XdcWallet>) {
            upstream.collect(XdcAccountCollector(collector))
        }

        private class XdcAccountCollector(private val collector: FlowCollector<XdcWallet>) : FlowCollector<Optional<XdcWallet>> {
            override suspend fun emit(value: Optional<XdcWallet>) {
                collector.emit(value.value!!)
            }
        }

    }

    /**
     * Unwraps each Optional Litecoin wallet from the P2WPKH stream, and throws when one is empty.
     */
    private class LitecoinAccountFlow(private val upstream: Flow<Optional<LtcWallet>>) : Flow<LtcWallet> {
        override suspend fun collect(collector: FlowCollector<LtcWallet>) {
            upstream.collect(LitecoinAccountCollector(collector))
        }

        private class LitecoinAccountCollector(private val collector: FlowCollector<LtcWallet>) : FlowCollector<Optional<LtcWallet>> {
            override suspend fun emit(value: Optional<LtcWallet>) {
                collector.emit(value.value!!)
            }
        }

    }

    /**
     * Emits the first Bitcoin Cash wallet of each upstream list, and throws on an empty list.
     */
    private class BitcoinCashAccountFlow(private val upstream: Flow<List<BchWallet>>) : Flow<BchWallet> {
        override suspend fun collect(collector: FlowCollector<BchWallet>) {
            upstream.collect(BitcoinCashAccountCollector(collector))
        }

        private class BitcoinCashAccountCollector(
            private val collector: FlowCollector<BchWallet>,
        ) : FlowCollector<List<BchWallet>> {
            override suspend fun emit(value: List<BchWallet>) {
                collector.emit(value.first())
            }
        }

    }

    /**
     * Unwraps each Optional EVM wallet for the chain id chosen at call time, and throws when one
     * is empty.
     */
    private class EvmAccountFlow(private val upstream: Flow<Optional<EvmWallet>>) : Flow<EvmWallet> {
        override suspend fun collect(collector: FlowCollector<EvmWallet>) {
            upstream.collect(EvmAccountCollector(collector))
        }

        private class EvmAccountCollector(private val collector: FlowCollector<EvmWallet>) : FlowCollector<Optional<EvmWallet>> {
            override suspend fun emit(value: Optional<EvmWallet>) {
                collector.emit(value.value!!)
            }
        }

    }

    /**
     * Emits the first Solana wallet of each upstream list, and throws on an empty list.
     */
    private class SolanaAccountFlow(private val upstream: Flow<List<SolanaWallet>>) : Flow<SolanaWallet> {
        override suspend fun collect(collector: FlowCollector<SolanaWallet>) {
            upstream.collect(SolanaAccountCollector(collector))
        }

        private class SolanaAccountCollector(
            private val collector: FlowCollector<SolanaWallet>,
        ) : FlowCollector<List<SolanaWallet>> {
            override suspend fun emit(value: List<SolanaWallet>) {
                collector.emit(value.first())
            }
        }

    }

    /**
     * Unwraps each Optional Bitcoin wallet from the stream selected by address kind, and throws
     * when one is empty.
     */
    private class BitcoinAddressFlow(private val upstream: Flow<Optional<BtcWallet>>) : Flow<BtcWallet> {
        override suspend fun collect(collector: FlowCollector<BtcWallet>) {
            upstream.collect(BitcoinAddressCollector(collector))
        }

        private class BitcoinAddressCollector(private val collector: FlowCollector<BtcWallet>) : FlowCollector<Optional<BtcWallet>> {
            override suspend fun emit(value: Optional<BtcWallet>) {
                collector.emit(value.value!!)
            }
        }

    }
}
