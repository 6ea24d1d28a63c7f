/*
 * Runs Ethereum and ERC-20 sync, wallet creation and sends through EvmDataGateway against the
 * EvmNode served by a ChainTestBed. setUp builds a fresh bed from a fixed seed, wires the gateway
 * to the bed's Retrofit API and DAOs, and stores the ETH wallet on chain 1. tearDown stops the
 * proxy. Each test funds accounts or broadcasts signed transactions on the node, runs a gateway or
 * use-case call, and then compares the stored rows or the node's balances. Expected charges are
 * computed from the node's GAS_PRICE and gas constants.
 */
package app.evm.data

import app.alerts2.Fee
import app.api.ApiException2
import app.asset4.AssetCategory
import app.fee4.CalculationResult
import app.api.evm.EvmProxyApi
import app.erc20.send.PriceEvmDependencies
import app.pricing.WalletUsdPrice
import app.transaction.TransactionType
import app.fee.FeeLevel
import app.transaction3.Eth20TransferCriteriaEntity
import app.transaction3.EthTransferCriteriaEntity
import app.transaction3.EvmErc20Token
import app.transaction3.TxFee
import app.transaction3.EvmWallet
import app.wallet.sync.EvmWalletSyncer
import chains.data.ChainTestBed
import db.DbAsset
import evm.transfer.Eth20CreateTransferTransaction
import evm.transfer.EthCreateTransferTransaction
import evmnode.EvmNode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger

/** Ethereum and ERC-20 sync and send (the send use cases of evm/transfer) through EvmDataGateway against the proxy stand-in (EvmNode, chain 1). */
@RunWith(RobolectricTestRunner::class)
class EvmWalletJobsTest {
    /**
     * 10^18 wei make one ETH, and every wei amount below is written in terms of this value.
     */
    private val eth = BigInteger.TEN.pow(18)
    /**
     * Twenty bytes of 0x55 give the 40 hex digits of an address.
     */
    private val recipient = "0x" + "55".repeat(20)
    /**
     * The address is left empty. The tests use gateway.getAddress() for the account's address.
     */
    private val wallet = EvmWallet(
        name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
        lightIconUrl = "", darkIconUrl = "", chainId = 1
    )
    /**
     * Built from the node's constants, so a native send costs NATIVE_GAS × GAS_PRICE.
     */
    private val nativeFee = TxFee.Legacy(EvmNode.GAS_PRICE, EvmNode.NATIVE_GAS, FeeLevel.REGULAR)
    private val tokenFee = TxFee.Legacy(EvmNode.GAS_PRICE, EvmNode.TOKEN_GAS, FeeLevel.REGULAR)
    private lateinit var bed: ChainTestBed
    private lateinit var node: EvmNode
    private lateinit var gateway: EvmDataGateway

    @Before
    fun setUp() = runBlocking {
        // The seed bytes follow a fixed formula, so the derived account address is the same on
        // every run.
        bed = ChainTestBed(ByteArray(64) { (it * 19).toByte() })
        node = bed.proxy.evm
        gateway = EvmDataGateway(
            bed.retrofit.create(EvmProxyApi::class.java), bed.db.evmWalletDao, bed.db.credentialDao, bed.db.coinUsdRateDao, bed.fiat,
            bed.db.evmErc20TokenDao, bed.db.evmTokenTransactionDao, bed.db.assetDao, bed.db.evmTransactionDao
        )
        // Every test starts with this ETH wallet stored. The wallet order asserted in the token
        // test depends on it.
        gateway.addWallet(wallet)
    }

    /**
     * Stopping the proxy lets the next test's bed start a new one.
     */
    @After
    fun tearDown() = bed.proxy.stop()

    @Test
    fun syncStoresTheNodeBalanceAndHistoryOfTheAccount() = runBlocking {
        bed.storeAsset("eth", "Ethereum", "ETH", 18, "", "evm", "ethereum", evmChainId = 1)
        // The price is used for the fiat value: 1.5 ETH × 2000 = 3000.
        bed.storePrice("eth", "ETH", "2000")
        // Another account sends the wallet 1.5 ETH.
        val sender = Credentials.create(ECKeyPair.create(BigInteger.valueOf(987_654_321)))
        // 3 ETH covers the 1.5 ETH payment plus its gas.
        node.fund(sender.address, eth * BigInteger.valueOf(3))
        // Nonce zero, because this is the sender's first transaction. The value is 3 × 10^18 / 2 =
        // 1.5 × 10^18 wei.
        val payment = RawTransaction.createEtherTransaction(BigInteger.ZERO, EvmNode.GAS_PRICE, EvmNode.NATIVE_GAS, gateway.getAddress(),
            eth * BigInteger.valueOf(3) / BigInteger.TWO)
        // Signed with chain id 1 (EIP-155), matching the node's chain.
        val hash = node.broadcast(Numeric.toHexString(TransactionEncoder.signMessage(payment, 1L, sender)))

        gateway.syncWallet(wallet)

        val row = gateway.observeWallets().first().single()
        // The balance equals the amount received, because the wallet paid no gas.
        assertEquals(eth * BigInteger.valueOf(3) / BigInteger.TWO, row.availableBalance)
        assertEquals(gateway.getAddress(), row.address)
        // The history as it is shown: the payment received, in coins and in the selected fiat.
        val received = gateway.observeCoinTransactions().first().single()
        assertEquals(hash, received.hash)
        assertEquals(TransactionType.RECEIVE, received.type)
        assertEquals(0, BigDecimal("1.5").compareTo(received.amount))
        assertEquals(0, BigDecimal("3000").compareTo(received.selectedFiatValue))
    }

    @Test
    fun syncListsCoinThatAContractPassedOnToTheAccount() = runBlocking {
        bed.storeAsset("eth", "Ethereum", "ETH", 18, "", "evm", "ethereum", evmChainId = 1)
        // Another account pays 0.25 ETH to a contract that forwards it to the wallet (an internal transaction).
        val contract = "0x" + "66".repeat(20)
        // The contract at this address forwards what it receives to the wallet's address.
        node.deployForwarder(contract, gateway.getAddress())
        val sender = Credentials.create(ECKeyPair.create(BigInteger.valueOf(555_555_555)))
        node.fund(sender.address, eth)
        // 10^18 / 4 wei = 0.25 ETH, paid to the contract and not to the wallet.
        val payment = RawTransaction.createEtherTransaction(BigInteger.ZERO, EvmNode.GAS_PRICE, EvmNode.NATIVE_GAS, contract, eth / BigInteger.valueOf(4))
        val hash = node.broadcast(Numeric.toHexString(TransactionEncoder.signMessage(payment, 1L, sender)))

        gateway.syncWallet(wallet)

        val received = gateway.observeCoinTransactions().first().single()
        // Five checks in one assertion. addressFrom must be the contract, not the sender, and the
        // last element is 0 when the amount compares equal to 0.25.
        assertEquals(listOf<Any>(eth / BigInteger.valueOf(4), hash, TransactionType.RECEIVE, contract, 0),
            listOf(gateway.observeWallets().first().single().availableBalance, received.hash, received.type, received.addressFrom,
                BigDecimal("0.25").compareTo(received.amount)))
    }

    @Test
    fun addingATokenMakesItsChainsWalletFromTheStoredAssetsFirst() = runBlocking {
        // The chain-56 coin is stored first, so the token add can create its chain's wallet from
        // the stored assets.
        bed.storeAsset("bnb", "BNB", "BNB", 18, "", "evm", "bsc", evmChainId = 56)
        val busd = bed.storeAsset("busd", "Binance USD", "BUSD", 18, "0x" + "AB".repeat(20), "evm", "bsc", evmChainId = 56)

        // Added twice. The single() on the tokens below requires that the repeat adds no second
        // token.
        gateway.addBatch(listOf(busd to 2))
        gateway.addBatch(listOf(busd to 2))

        val bnb = gateway.observeWallets().first().single { it.chainId == 56L }
        // ETH comes from setUp and is listed before the newly created BNB wallet.
        assertEquals(listOf("eth", "bnb"), gateway.observeWallets().first().map { it.assetId })
        assertEquals(gateway.getAddress(), bnb.address)
        val token = gateway.observeTokens().first().single()
        // The contract was stored with uppercase hex and comes back lowercase.
        assertEquals("0x" + "ab".repeat(20), token.contractAddress)
        // The token is linked to its chain wallet through that wallet's serialize() string.
        assertEquals(bnb.serialize(), token.parentWalletId)
        assertEquals(56L, token.chainId)
    }

    @Test
    fun tokenSyncStoresTheBalancePriceAndTransfersOfTheAccount() = runBlocking {
        val contract = "0x" + "77".repeat(20)
        bed.storeAsset("eth", "Ethereum", "ETH", 18, "", "evm", "ethereum")
        // The USDT row is inserted directly, with 6 decimals and the contract address.
        bed.db.assetDao.insertAll(arrayListOf(DbAsset(1, "usdt", "Tether", "USDT", 6, contract, "evm", "token", null, null, 0, false,
            1, "Ethereum", null, null, "ETH", "Ethereum", "eth", "active", "evm", null)))
        val token = EvmErc20Token(contractAddress = contract, name = "Tether", shortName = "USDT", assetId = "usdt", decimals = 6,
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyShortName = "ETH", familyFullName = "Ethereum", parentWalletId = wallet.serialize())
        gateway.addToken(token)
        // Another account sends the wallet 12.5 USDT.
        val sender = Credentials.create(ECKeyPair.create(BigInteger.valueOf(123_456_789)))
        node.fund(sender.address, eth)
        // 12,500,000 base units at 6 decimals = 12.5 USDT.
        node.fundToken(contract, 6, sender.address, BigInteger.valueOf(12_500_000))
        // ERC-20 transfer call data: the selector, then the recipient and the amount, each
        // left-padded to 32 bytes (64 hex digits).
        val transfer = "0xa9059cbb" + Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(gateway.getAddress()), 64) +
            Numeric.toHexStringNoPrefixZeroPadded(BigInteger.valueOf(12_500_000), 64)
        val raw = RawTransaction.createTransaction(BigInteger.ZERO, EvmNode.GAS_PRICE, EvmNode.TOKEN_GAS, contract, transfer)
        val hash = node.broadcast(Numeric.toHexString(TransactionEncoder.signMessage(raw, 1L, sender)))
        node.fund(recipient, BigInteger.ONE) // one block more on the chain

        val price = WalletUsdPrice("usdt", "USDT", BigDecimal.ONE, BigDecimal.ZERO)
        // The syncer reads prices from a feed that returns the price built above, and stores it
        // through the gateway.
        EvmWalletSyncer(PriceEvmDependencies(bed.priceFeed(price), gateway)).syncWallet(token)

        val row = gateway.observeTokens().first().single()
        assertEquals(BigInteger.valueOf(12_500_000), row.availableBalance)
        assertEquals(true, row.lastSyncTime > 0)
        // The feed's price was saved exactly once.
        assertEquals(listOf<Any?>(price), bed.savedPrices)
        // The transfer as the history shows it (every token's transfers), priced with the token's stored rate.
        bed.storePrice("usdt", "USDT", "0.5")
        val received = gateway.observeTokenTransactions().first().single()
        assertEquals(hash, received.hash)
        assertEquals(TransactionType.RECEIVE, received.type)
        assertEquals(sender.address, received.addressFrom)
        assertEquals(0, BigDecimal("12.5").compareTo(received.amount))
        assertEquals(0, BigDecimal("6.25").compareTo(received.selectedFiatValue))
        // The extra funding block after the transfer gives one confirmation.
        assertEquals("confirmations", BigInteger.ONE, received.confirmations)
    }

    @Test
    fun tokenSendSignsATransferCallThatMovesTheTokensAndChargesTheGas() = runBlocking {
        val contract = "0x" + "88".repeat(20)
        val token = EvmErc20Token(contractAddress = contract, name = "Tether", shortName = "USDT", assetId = "usdt", decimals = 6,
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyShortName = "ETH", familyFullName = "Ethereum", parentWalletId = wallet.serialize())
        val me = gateway.getAddress()
        node.fund(me, eth)
        // 20 USDT at 6 decimals.
        node.fundToken(contract, 6, me, BigInteger.valueOf(20_000_000))
        bed.storeAsset("eth", "Ethereum", "ETH", 18, "", "evm", "ethereum", evmChainId = 1)
        // The fee the send screen offers: the chain's gas price and the gas of the transfer call (the first commit's estimate at the proxy).
        val call = "0xa9059cbb" + Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(recipient), 64) +
            Numeric.toHexStringNoPrefixZeroPadded(BigInteger.valueOf(7_500_000), 64)
        // Estimates gas for the transfer call. Matching tokenFee means the estimate gives
        // TOKEN_GAS and the price is GAS_PRICE.
        val fee = TxFee.Legacy(gateway.getGasPrice(1), BigInteger.valueOf(EstimateGasCoroutine(gateway, 1, contract, null, call)()), FeeLevel.REGULAR)
        assertEquals(tokenFee, fee)

        // 7.5 USDT becomes 7,500,000 base units.
        val hash = Eth20CreateTransferTransaction(gateway)(Eth20TransferCriteriaEntity(token, BigDecimal("7.5"), recipient, fee))

        assertEquals(BigInteger.valueOf(7_500_000), node.tokenBalance(contract, recipient))
        // 20,000,000 − 7,500,000 = 12,500,000.
        assertEquals(BigInteger.valueOf(12_500_000), node.tokenBalance(contract, me))
        // Only the gas is taken from ETH, because the token call carries no ETH value.
        assertEquals(eth - EvmNode.TOKEN_GAS * EvmNode.GAS_PRICE, node.balance(me))
        // The node holds only the send's transaction, so its hash is the one returned.
        assertEquals(hash, node.transactions().single().hash)
    }

    @Test
    fun sendSignsForTheWalletsChainAndMovesTheValueAndTheFee() = runBlocking {
        bed.storeAsset("eth", "Ethereum", "ETH", 18, "", "evm", "ethereum", evmChainId = 1)
        val me = gateway.getAddress()
        node.fund(me, eth * BigInteger.TEN)

        val hash = EthCreateTransferTransaction(gateway)(EthTransferCriteriaEntity(wallet, BigDecimal("1.5"), recipient, nativeFee))

        // 1.5 × 10^18 wei.
        val value = BigDecimal("1.5").scaleByPowerOfTen(18).toBigInteger()
        assertEquals(value, node.balance(recipient))
        // 10 ETH, less the 1.5 ETH value, less the native gas charge.
        assertEquals(eth * BigInteger.TEN - value - EvmNode.NATIVE_GAS * EvmNode.GAS_PRICE, node.balance(me))
        assertEquals(hash, node.transactions().single().hash)
    }

    @Test
    fun onAnEip1559ChainTheSuggestedFeeLevelIsSentAsATypeTwoTransactionAndChargedAsShown() = runBlocking {
        bed.storeAsset("eth", "Ethereum", "ETH", 18, "", "evm", "ethereum", evmChainId = 1)
        // Switches the node to EIP-1559 with a base fee of 9 × 10^9 wei (9 gwei).
        node.useEip1559(BigInteger.valueOf(9_000_000_000))
        val me = gateway.getAddress()
        node.fund(me, eth)

        // Asks for fee levels on a 0.1 ETH self-transfer with empty call data.
        val levels = gateway.fetchFeeLevels(wallet, 1, AssetCategory.WALLET, "", eth / BigInteger.TEN, me, me, "0x")
        assertEquals(listOf(FeeLevel.OPTIMAL, FeeLevel.CUSTOM), levels.map { it.level })
        val suggested = levels.first() as Fee.GasFee.EvmBaseFee.Eip1559Fee
        // Base fee 9 gwei + priority fee 1 gwei for the 21,000 gas of a transfer.
        assertEquals(BigDecimal("0.00021"), (suggested.estimate as CalculationResult.Success).value.amount.stripTrailingZeros())
        EthCreateTransferTransaction(gateway)(EthTransferCriteriaEntity(wallet, BigDecimal("0.1"), recipient,
            TxFee.Eip1559(suggested.maxFee, suggested.priorityFee, suggested.gasLimit, suggested.level)))

        assertEquals(eth / BigInteger.TEN, node.balance(recipient))
        // 210,000,000,000,000 wei = 21,000 × 10^10, the charge shown above.
        assertEquals(eth - eth / BigInteger.TEN - BigInteger.valueOf(210_000_000_000_000), node.balance(me))
    }

    @Test
    fun aSendLargerThanTheBalanceIsRefusedByTheNode() {
        // Only 1 ETH is funded, and the send below asks for 2.
        runBlocking { bed.storeAsset("eth", "Ethereum", "ETH", 18, "", "evm", "ethereum", evmChainId = 1); node.fund(gateway.getAddress(), eth) }
        assertThrows(ApiException2::class.java) {
            runBlocking { EthCreateTransferTransaction(gateway)(EthTransferCriteriaEntity(wallet, BigDecimal("2"), recipient, nativeFee)) }
        }
        // The refused send moved nothing to the recipient.
        assertEquals(BigInteger.ZERO, node.balance(recipient))
    }
}
