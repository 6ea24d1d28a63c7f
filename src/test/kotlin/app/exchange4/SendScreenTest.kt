package app.exchange4

import address.AddressType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.rx3.SendConfirmFragment
import app.testing.waitFor
import app.ripple.data.RippleDataGateway
import app.ton.data.AddressEncoder
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.tron.TronTransferUseCase
import app.alerts2.Amount
import bits.AddressCodec
import db.AssetPrice
import db.DbAsset
import db.Seed
import db.UserProfile
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import livesocket.LiveEventsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proxy.ProxyServer
import proxy.TonNode
import proxy.TronNode
import proxy.XrpNode
import storage.AppStorage
import testkit.openSendScreen
import testkit.SignedInAccount
import testkit.coinRow
import java.math.BigDecimal
import java.math.BigInteger

/** The send screen from the main screen: the action sheet's Send for a TRON wallet, an address and an amount typed, Send. */
@RunWith(RobolectricTestRunner::class)
class SendScreenTest {
    private val proxy = ProxyServer.start(0)
    private val socket = LiveEventsServer.start(0)
    private val friend = TronNode.encode(ByteArray(21) { if (it == 0) 0x41 else 7 })
    private lateinit var me: String

    init {
        // The app's network clients read these settings when they are built.
        System.setProperty("wallet.proxy.url", proxy.baseUrl())
        System.setProperty("wallet.socket.url", socket.baseUrl())
    }

    @After
    fun stop() {
        proxy.stop()
        socket.stop()
    }

    /** A signed-in account with a synced TRON wallet of 50 TRX (and the [tokens], 7 of each). */
    private fun tronWallet(vararg tokens: DbAsset): String {
        val db = SignedInAccount.signIn()
        val trx = DbAsset(1, "trx", "Tron", "TRX", 6, "", "trx", "coin", null, null, 0, false, null, null, null, null, null, null, "", "active", "Tron", null)
        val tron = App.appComponent.tronGatewayProvider.get()
        me = runBlocking(Dispatchers.IO) { tron.getAddress() }
        proxy.tron.fund(me, 50_000_000)
        proxy.tron.fund(friend, 1_000_000)
        tokens.forEach { proxy.tron.fundToken(me, it.contract, 7_000_000) }
        return runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(trx, *tokens))
            val wallet = tron.createWallet(AppStorage.toAsset(trx), 0)
            tron.createTokens(tokens.map { AppStorage.toAsset(it) to 1 })
            TronTransferUseCase(tron, App.appComponent.priceGatewayProvider.get()).transfer(wallet)
            wallet.id
        }
    }

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Fees are asked of the node on the io threads the main screen's sync shares: up to 20 s. */
    private fun View.waitForFee() = repeat(5) { waitFor { text(R.id.fee_label).isNotEmpty() } }

    private fun MainActivity.sendScreenClosed() = supportFragmentManager.findFragmentByTag(SendFragment::class.java.name) == null

    private fun View.send(address: String, amount: String) {
        findViewById<EditText>(R.id.et_address).setText(address)
        findViewById<EditText>(R.id.et_crypto).setText(amount)
        findViewById<View>(R.id.included_currency).findViewById<View>(R.id.button).performClick()
    }

    /**
     * The confirm sheet a checked form opens over the send screen: what it shows (amount, fee, receiver), Confirm, then what
     * the sent state shows (amount, hash) once the chain took it; Done closes the sheet and the send screen.
     */
    private fun MainActivity.confirm(first: (View) -> Unit = {}): List<String> {
        var sheet: View? = null
        repeat(5) { waitFor { sheet = supportFragmentManager.findFragmentByTag(SendConfirmFragment::class.java.name)?.view; sheet != null } }
        val view = sheet!!
        val shown = listOf(view.text(R.id.tv_token_amount), view.text(R.id.tv_fee_value), view.text(R.id.tv_to_value))
        first(view)
        view.findViewById<View>(R.id.content_binding).findViewById<View>(R.id.button).performClick()
        repeat(5) { waitFor { view.text(R.id.tv_hash).isNotEmpty() } }
        val sent = listOf(view.text(R.id.tv_success_restart), view.text(R.id.tv_hash))
        view.findViewById<View>(R.id.primary_button).performClick()
        return shown + sent
    }

    @Test
    fun aTrxSendFromTheActionSheetIsCheckedBroadcastAndTheScreenCloses() {
        val walletId = tronWallet()
        // A daily send limit of 3 USD, at 0.2 USD a TRX.
        runBlocking(Dispatchers.IO) { App.appComponent.appDatabaseProvider.get().coinUsdRateDao.insertCoinPrice(AssetPrice("trx", "TRX", BigDecimal("0.2"), BigDecimal.ZERO)) }
        App.appComponent.sendLimitGatewayProvider.get().updateLimit(Amount(Amount.FeeType.SEND, BigDecimal("3"))).blockingAwait()
        val (activity, view) = openSendScreen(walletId)
        view.waitForFee()
        assertEquals("Balance: 50 TRX", view.text(R.id.balance_label))
        assertEquals("Fee: 0.268 TRX", view.text(R.id.fee_label))

        // More than the balance (with the fee) is refused on the screen: nothing reaches the node.
        view.send(friend, "49.9")
        waitFor { view.findViewById<TextView>(R.id.error_label).text.isNotEmpty() }
        assertEquals("Not enough TRX", view.findViewById<TextView>(R.id.error_label).text.toString())
        assertEquals(50_000_000L, proxy.tron.balance(me))
        // An address of another chain (a Bitcoin one) is refused on the screen.
        view.send(AddressCodec.encodeChecked(0, ByteArray(20) { 7 }), "12.5")
        waitFor { view.text(R.id.error_label) == "This is not a TRX address" }
        assertEquals("This is not a TRX address", view.text(R.id.error_label))
        // 20 TRX (4 USD) is over the daily limit: refused, nothing reaches the node.
        view.send(friend, "20")
        repeat(5) { waitFor { view.text(R.id.error_label) == "Over your daily send limit" } }
        assertEquals("Over your daily send limit", view.text(R.id.error_label))
        assertEquals(50_000_000L, proxy.tron.balance(me))

        view.send(friend, "12.5")
        // The confirm step shows the form with its fee; Confirm sends it and shows the sent amount and its hash. A send the node
        // refuses (its balance gone meanwhile) shows as failed, and Retry shows the form again.
        val (amount, fee, to, sent, hash) = activity.confirm { sheet ->
            proxy.tron.fund(me, -45_000_000)
            sheet.findViewById<View>(R.id.content_binding).findViewById<View>(R.id.button).performClick()
            repeat(5) { waitFor { sheet.findViewById<View>(R.id.actions_binding).visibility == View.VISIBLE } }
            assertEquals("The transfer is not confirmed yet, or it failed. Check its status in the history before you try again.", sheet.text(R.id.tv_error_subtitle))
            assertEquals(1_000_000L, proxy.tron.balance(friend))
            proxy.tron.fund(me, 45_000_000)
            sheet.findViewById<View>(R.id.text_button).performClick()
        }
        assertEquals(listOf("12.5 TRX", "0.268 TRX", friend, "12.5 TRX"), listOf(amount, fee, to, sent))
        assertTrue(hash.isNotBlank())

        // The broadcast shares the io threads with the main screen's sync: up to 20 s.
        repeat(5) { waitFor { proxy.tron.balance(friend) != 1_000_000L && activity.sendScreenClosed() } }
        assertEquals(13_500_000L, proxy.tron.balance(friend))
        assertEquals(50_000_000L - 12_500_000, proxy.tron.balance(me))
        assertTrue(activity.sendScreenClosed())
    }

    /** XRP: the memo field takes the recipient tag, which must be a number; the payment carries it. */
    @Test
    fun anXrpSendCarriesTheRecipientTagTypedInTheMemoField() {
        val db = SignedInAccount.signIn()
        val xrp = App.appComponent.rippleGatewayProvider.get() as RippleDataGateway
        val row = coinRow("xrp", "Ripple", "XRP", 6, "xrp")
        val receiver = XrpNode.encodeAddress(ByteArray(20) { 7 })
        val wallet = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(row))
            proxy.xrp.fund(xrp.getAddress(), 30_000_000)
            proxy.xrp.fund(receiver, 20_000_000)
            xrp.createWallet(AppStorage.toAsset(row), 0).also { xrp.updateWalletBalance(xrp.fetchWalletBalance()) }
        }
        val (activity, view) = openSendScreen(wallet.id)
        view.waitForFee()
        val memo = view.findViewById<View>(R.id.search_input).findViewById<EditText>(R.id.edit_text)
        assertEquals("Recipient tag", memo.hint.toString())

        memo.setText("gift")
        view.send(receiver, "5.5")
        waitFor { view.text(R.id.error_label).isNotEmpty() }
        assertEquals("The recipient tag must be a whole number", view.text(R.id.error_label))

        memo.setText("7")
        // The account reserve (10 XRP) must stay with the fee: 25 of the 30 XRP is more than can be sent.
        view.send(receiver, "25")
        waitFor { view.text(R.id.error_label) == "Not enough XRP" }
        assertEquals("Not enough XRP", view.text(R.id.error_label))
        view.send(receiver, "5.5")
        activity.confirm()
        repeat(5) { waitFor { proxy.xrp.balance(receiver) != 20_000_000L && activity.sendScreenClosed() } }
        assertEquals(25_500_000L, proxy.xrp.balance(receiver))
        assertEquals("7", (proxy.xrp.history().single()["tx"] as Map<*, *>)["DestinationTag"])
    }

    /** BTC: the fee is the node's rate for the level times the size of the transaction the typed amount makes (inputs it spends). */
    @Test
    fun aBtcSendPaysTheNodesFeeRateForTheSizeOfItsTransaction() {
        val db = SignedInAccount.signIn()
        val btc = App.appComponent.bitcoinGatewayProvider.get()
        val row = DbAsset(1, "btc_segwit", "Bitcoin", "BTC", 8, "", "BTC_SEGWIT", "coin", null, null, 0, false, null, null, null, null, null, null, "", "active", "bitcoin", null)
        val friendBtc = proxy.btc.p2wpkhAddress(ByteArray(20) { 7 })
        val wallet = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(row))
            btc.addToWallet(AppStorage.toAsset(row), 0, AddressType.P2WPKH).also {
                proxy.btc.fund(btc.getReceiveAddress(AddressType.P2WPKH, 0), 100_000)
                btc.syncWallet(it)
            }
        }
        val (activity, view) = openSendScreen(wallet.id)
        assertEquals("Balance: 0.001 BTC", view.text(R.id.balance_label))

        // One input, two outputs: 141 vbytes at the fastest of the node's rates (5, 10, 20 sat/vbyte).
        view.findViewById<EditText>(R.id.et_crypto).setText("0.0003")
        view.waitForFee()
        assertEquals("Fee: 0.0000282 BTC", view.text(R.id.fee_label))

        view.send(friendBtc, "0.0003")
        val hash = activity.confirm().last()
        repeat(5) { waitFor { proxy.btc.balance(friendBtc) != 0L && activity.sendScreenClosed() } }
        assertEquals(30_000L, proxy.btc.balance(friendBtc))
        // Replace-by-fee is on by default: the input's sequence is 00000000 (after version, segwit flag, count, prevout, empty script).
        assertEquals("00000000", proxy.btc.transaction(hash).hex.substring(88, 96))
        assertTrue(activity.sendScreenClosed())
    }

    /** ERC-20: the gas the node estimates for the token's transfer call at its gas price, paid in the chain's coin, not the token. */
    @Test
    fun anErc20SendPaysTheEstimatedGasOfItsTransferCallInTheChainsCoin() {
        val db = SignedInAccount.signIn()
        val evm = App.appComponent.evmGatewayProvider.get()
        val contract = "0x" + "88".repeat(20)
        val friendEvm = "0x" + "55".repeat(20)
        val eth = EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyName = "ETH")
        val token = EvmErc20Token(contractAddress = contract, name = "Tether", shortName = "USDT", assetId = "usdt", decimals = 6,
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyShortName = "ETH", familyFullName = "Ethereum", parentWalletId = eth.serialize())
        runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(
                DbAsset(1, "eth", "Ethereum", "ETH", 18, "", "evm", "coin", null, null, 0, false, 1, "ethereum", null, null, "ETH", "Ethereum", "", "active", "ethereum", null),
                DbAsset(1, "usdt", "Tether", "USDT", 6, contract, "evm", "token", null, null, 0, false, 1, "Ethereum", null, null, "ETH", "Ethereum", "eth", "active", "evm", null)
            ))
            evm.addWallet(eth)
            evm.addToken(token)
            val me = evm.getAddress()
            proxy.evm.fund(me, BigInteger.TEN.pow(18))
            proxy.evm.fundToken(contract, 6, me, BigInteger.valueOf(20_000_000))
            evm.syncToken(token)
        }
        // What a link to the token hands up: its key (serialize(); a token shares its chain coin's id).
        val (activity, view) = openSendScreen(token.serialize())
        view.waitForFee()
        assertEquals("Balance: 20 USDT", view.text(R.id.balance_label))
        // 65,000 gas at 20 gwei.
        assertEquals("Fee: 0.0013 ETH", view.text(R.id.fee_label))

        // The gas is paid from the chain's coin wallet: while it holds nothing (not synced yet), the send is refused.
        view.send(friendEvm, "7.5")
        waitFor { view.text(R.id.error_label).isNotEmpty() }
        assertEquals("Not enough ETH", view.text(R.id.error_label))
        runBlocking(Dispatchers.IO) { evm.syncWallet(eth) }
        view.send(friendEvm, "7.5")
        activity.confirm()
        repeat(5) { waitFor { proxy.evm.tokenBalance(contract, friendEvm).signum() != 0 && activity.sendScreenClosed() } }
        assertEquals(BigInteger.valueOf(7_500_000), proxy.evm.tokenBalance(contract, friendEvm))
        assertTrue(activity.sendScreenClosed())
    }

    /** An EVM coin on an EIP-1559 chain: the backend's suggested level (base fee + priority fee per gas), sent as a type-2 transaction, charged as shown. */
    @Test
    fun anEvmSendOnAnEip1559ChainPaysTheSuggestedBaseAndPriorityFee() {
        val db = SignedInAccount.signIn()
        val evm = App.appComponent.evmGatewayProvider.get()
        val friendEvm = "0x" + "66".repeat(20)
        val eth = EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyName = "ETH")
        proxy.evm.useEip1559(BigInteger.valueOf(9_000_000_000))
        val me = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(
                DbAsset(1, "eth", "Ethereum", "ETH", 18, "", "evm", "coin", null, null, 0, false, 1, "ethereum", null, null, "ETH", "Ethereum", "", "active", "ethereum", null)
            ))
            evm.addWallet(eth)
            evm.getAddress().also { proxy.evm.fund(it, BigInteger.TEN.pow(18)); evm.syncWallet(eth) }
        }
        val (activity, view) = openSendScreen(eth.serialize())
        view.waitForFee()
        // 21,000 gas at 9 gwei base fee + 1 gwei priority fee.
        assertEquals("Fee: 0.00021 ETH", view.text(R.id.fee_label))

        view.send(friendEvm, "0.1")
        activity.confirm()
        repeat(5) { waitFor { proxy.evm.balance(friendEvm).signum() != 0 && activity.sendScreenClosed() } }
        assertEquals(BigInteger.TEN.pow(17), proxy.evm.balance(friendEvm))
        assertEquals(BigInteger("899790000000000000"), proxy.evm.balance(me))
    }

    /** TRC-20: the energy of the token's transfer call (a dry run at the node) at its energy price, with the bandwidth, paid in TRX. */
    @Test
    fun aTrc20SendPaysTheEnergyOfItsTransferCallInTrx() {
        val usdt = TronNode.encode(ByteArray(21) { if (it == 0) 0x41 else 3 })
        tronWallet(DbAsset(1, "usdt", "Tether", "USDT", 6, usdt, "trx", "token", null, null, 0, false, null, null, null, null, null, null, "trx", "active", "Tron", null))
        val token = runBlocking(Dispatchers.IO) { App.appComponent.tronGatewayProvider.get().getTokens().single() }
        // What a link to the token hands up: its key (a token shares its chain coin's id).
        val (activity, view) = openSendScreen(token.serialize())
        view.waitForFee()
        assertEquals("Balance: 7 USDT", view.text(R.id.balance_label))
        // 13,000 energy at 420 sun and 345 bytes at 1,000 sun.
        assertEquals("Fee: 5.805 TRX", view.text(R.id.fee_label))

        view.send(friend, "2")
        activity.confirm()
        repeat(5) { waitFor { proxy.tron.tokenBalance(friend, usdt) != 0L && activity.sendScreenClosed() } }
        assertEquals(2_000_000L, proxy.tron.tokenBalance(friend, usdt))
        assertEquals(50_000_000L - 13_000 * 420, proxy.tron.balance(me))
        assertTrue(activity.sendScreenClosed())
    }

    /** TON: the fee the network charges the wallet's signed message (estimated on a probe the node does not apply), at the lite client's seqno. */
    @Test
    fun aTonSendPaysTheEstimatedFeeOfItsSignedMessage() {
        val db = SignedInAccount.signIn()
        val ton = App.appComponent.tonGatewayProvider.get()
        val row = DbAsset(1, "ton", "Toncoin", "TON", 9, "", "ton", "coin", null, null, 0, false, null, null, null, null, null, null, "", "active", "TON", null)
        val receiver = AddressEncoder(0, ByteArray(32) { 7 }).encode(bounceable = true, urlSafe = true)
        val wallet = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(row))
            proxy.ton.fund(ton.getAddress(), 3_000_000_000)
            ton.createWallet(AppStorage.toAsset(row), 0).also { ton.getBalance(ton.getNonce()) }
        }
        val (activity, view) = openSendScreen(wallet.id)
        view.waitForFee()
        assertEquals("Balance: 3 TON", view.text(R.id.balance_label))
        assertEquals("Fee: 0.005 TON", view.text(R.id.fee_label))

        view.send(receiver, "1.5")
        activity.confirm()
        repeat(5) { waitFor { proxy.ton.balance(receiver) != 0L && activity.sendScreenClosed() } }
        assertEquals(1_500_000_000L, proxy.ton.balance(receiver))
        assertEquals(3_000_000_000L - 1_500_000_000L - TonNode.TRANSFER_FEE, proxy.ton.balance(runBlocking { ton.getAddress() }))
        assertTrue(activity.sendScreenClosed())
    }

    /** A signed-in account whose credential holds a mnemonic (Cardano keys come from it) with a synced Cardano wallet of 5 ADA. */
    private fun cardanoWallet(): Pair<app.cardano.CardanoGateway, app.ada.FixedFeeOption> {
        val db = SignedInAccount.openDatabase()
        db.credentialDao.insertCredential(
            UserProfile(
                profileEmail = "ann@example.org", seed = Seed(ByteArray(64)), mnemonic = "test walk nut penalty hip pave soap entry language right filter choice",
                alias = "Main", userId = "u-1", pin = "1234", latestBalance = "0", balanceChangePercent = BigDecimal.ZERO,
            )
        ).subscribeOn(Schedulers.io()).blockingAwait()
        val ada = App.appComponent.cardanoGatewayProvider.get()
        val row = DbAsset(1, "ada", "Cardano", "ADA", 6, "", "ada", "coin", null, null, 0, false, null, null, null, null, null, null, "", "active", "ADA", null)
        return ada to runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(row))
            ada.createWallet(AppStorage.toAsset(row), 0).also {
                proxy.ada.fund(ada.getAddress(), 5_000_000)
                val (balance, height) = ada.fetchBalance(it)
                ada.saveBalance(it, balance, height, 1L)
            }
        }
    }

    /** A Cardano native token: its output carries the minimum ADA AdaSender prices for it; the fee shown (in ADA) is the one charged, the token's rest stays. */
    @Test
    fun aCardanoTokenSendCarriesTheTokenWithTheMinimumAdaAndPaysTheShownFee() {
        val (ada, wallet) = cardanoWallet()
        val hosky = "a0028f350aaabe0545fdcb56b039bfb08e4bb4d8c4d7c3c7d481c235484f534b59"
        val token = runBlocking(Dispatchers.IO) {
            SignedInAccount.openDatabase().assetDao.insertAll(arrayListOf(DbAsset(1, "hosky", "Hosky", "HOSKY", 0, hosky, "ada", "token", null, null,
                0, false, null, null, null, null, null, null, "ada", "active", "ADA", null)))
            proxy.ada.fund(ada.getAddress(0, 1), 1_500_000, hosky, 250)
            ada.saveTokens(wallet, ada.fetchTokenBalances(wallet), 1L)
            ada.observeTokens().first().single()
        }
        val (activity, view) = openSendScreen(token.serialize())
        assertEquals("Balance: 250 HOSKY", view.text(R.id.balance_label))

        view.findViewById<EditText>(R.id.et_crypto).setText("100")
        view.waitForFee()
        val fee = view.text(R.id.fee_label).removePrefix("Fee: ").removeSuffix(" ADA").toBigDecimal().movePointRight(6).toLong()

        view.send(CARDANO_RECEIVER, "100")
        activity.confirm()
        repeat(5) { waitFor { proxy.ada.tokenBalance(CARDANO_RECEIVER, hosky) != 0L && activity.sendScreenClosed() } }
        assertEquals(100L, proxy.ada.tokenBalance(CARDANO_RECEIVER, hosky))
        assertEquals(1_176_710L, proxy.ada.balance(CARDANO_RECEIVER))
        assertEquals(150L, proxy.ada.tokenBalance(runBlocking { ada.getAddress(1, 0) }, hosky))
        val left = runBlocking { listOf(ada.getAddress(), ada.getAddress(0, 1), ada.getAddress(1, 0)).sumOf { proxy.ada.balance(it) } }
        assertEquals(6_500_000L - 1_176_710L - fee, left)
    }

    /** Cardano: the fee of the transaction the send would sign for the typed amount; the send is charged exactly that. */
    @Test
    fun aCardanoSendPaysTheFeeOfTheTransactionItSigns() {
        val (ada, wallet) = cardanoWallet()
        val receiver = CARDANO_RECEIVER
        val (activity, view) = openSendScreen(wallet.id)
        assertEquals("Balance: 5 ADA", view.text(R.id.balance_label))

        view.findViewById<EditText>(R.id.et_crypto).setText("2")
        view.waitForFee()
        assertEquals("Fee: 0.168141 ADA", view.text(R.id.fee_label))

        view.send(receiver, "2")
        activity.confirm()
        repeat(5) { waitFor { proxy.ada.balance(receiver) != 0L && activity.sendScreenClosed() } }
        assertEquals(2_000_000L, proxy.ada.balance(receiver))
        assertEquals(5_000_000L - 2_000_000 - 168_141, proxy.ada.balance(runBlocking { ada.getAddress(1, 0) }))
        assertTrue(activity.sendScreenClosed())
    }
    private companion object {
        const val CARDANO_RECEIVER = "addr1qx2fxv2umyhttkxyxp8x0dlpdt3k6cwng5pxj3jhsydzer3n0d3vllmyqwsx5wktcd8cc3sq835lu7drv2xwl2wywfgse35a3x"
    }
}
