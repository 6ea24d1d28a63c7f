/*
 * Tests SOL and SPL transfers end to end against the proxy's Solana node. Each test funds accounts
 * on the node, builds instructions with the app's request builders, and signs them through
 * TransactionBuilder with a blockhash fetched from the proxy. It then POSTs the serialized
 * transaction and checks the HTTP status and the balances the node reports.
 */
package solana.transaction

import app.rpc.request.RequestFactory
import bits.AddressCodec
import crypto.curve.PrivateKey2
import crypto.curve.PublicKey2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import proxy.ProxyServer
import proxy.SolNode
import java.net.HttpURLConnection
import java.net.URL

/** SOL and SPL transfers built and signed by the app's transaction builders, applied by the cluster stand-in. */
class SolanaTransferTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own proxy, and stop() ends
     * it afterwards, so no balance carries over.
     */
    private val proxy = ProxyServer.start(0)
    /**
     * Fixed seeds give the same two distinct key pairs on every run.
     */
    private val alice = PrivateKey2.fromBytes(ByteArray(32) { 1 })
    private val bob = PrivateKey2.fromBytes(ByteArray(32) { 2 })
    private val mint = PublicKey2.fromBase58("EPjFWj5AvqHgaM1Z4PxWZ4d6Hba1SF4eXdrYmRxEvgQ9")

    @After
    fun stop() = proxy.stop()

    /**
     * Takes the text between the first `"value":"` and the next quote in the last-block response.
     */
    private fun blockhash(): String = get("last-block").substringAfter("\"value\":\"").substringBefore("\"")

    private fun get(path: String): String =
        (URL(proxy.baseUrl() + "proxy/sol/" + path).openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()

    /**
     * Reading responseCode sends the request and returns only the status, so callers compare 200
     * (applied) with 400 (refused).
     */
    private fun broadcast(builder: TransactionBuilder): Int {
        val connection = URL(proxy.baseUrl() + "proxy/sol/belvidor").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.write("{\"data\":\"${AddressCodec.encode(builder.serialize())}\",\"network\":\"mainnet\"}".toByteArray())
        return connection.responseCode
    }

    /**
     * Fetches a fresh blockhash, adds the instructions in the given order, makes the one signer
     * the transaction's signer, and only then signs.
     */
    private fun signed(signer: PrivateKey2, vararg instructions: Instruction) = TransactionBuilder(blockhash()).apply {
        instructions.forEach { addInstruction(it) }
        this.signer = signer.publicKey
        sign(listOf(signer))
    }

    @Test
    fun aSignedSolTransferMovesLamportsAndPaysTheFee() {
        proxy.sol.fund(alice.publicKey.toBase58(), 1_000_000_000)
        val transfer = app.rpc.request.TransactionBuilder.createTransaction(alice.publicKey, bob.publicKey, 250_000_000)

        assertEquals(200, broadcast(signed(alice, transfer)))
        // With one signature there is one fee: 1_000_000_000 − 250_000_000 − FEE_PER_SIGNATURE.
        assertEquals(1_000_000_000L - 250_000_000 - SolNode.FEE_PER_SIGNATURE, proxy.sol.balance(alice.publicKey.toBase58()))
        assertEquals(250_000_000L, proxy.sol.balance(bob.publicKey.toBase58()))
    }

    @Test
    fun aTransferSignedByAnotherKeyIsRejectedAndMovesNothing() {
        proxy.sol.fund(alice.publicKey.toBase58(), 1_000_000_000)
        // Bob is funded too, so the 400 comes from the wrong signature and not from Bob being
        // unable to pay.
        proxy.sol.fund(bob.publicKey.toBase58(), 1_000_000_000)
        val transfer = app.rpc.request.TransactionBuilder.createTransaction(alice.publicKey, bob.publicKey, 250_000_000)

        assertEquals(400, broadcast(signed(bob, transfer)))
        assertEquals(1_000_000_000L, proxy.sol.balance(alice.publicKey.toBase58()))
    }

    @Test
    fun anSplTransferCreatesTheReceiversTokenAccountAndMovesTokens() {
        val owner = alice.publicKey.toBase58()
        proxy.sol.fund(owner, 100_000_000)
        val source = PublicKey2.fromBase58(proxy.sol.fundToken(owner, mint.toBase58(), 5_000_000))
        // Derives Bob's associated token account from his key, the token program and the mint,
        // which is the address the create instruction makes.
        val destination = PublicKey2.findProgramAddress(listOf(bob.publicKey.bytes, RequestFactory.tokenProgramId.bytes, mint.bytes),
            RequestFactory.associatedTokenProgramId).address

        val create = RequestFactory.buildFullRequest(destination, alice.publicKey, mint, bob.publicKey)
        val transfer = RequestFactory.buildShortRequest(source, destination, 1_500_000, alice.publicKey)

        assertEquals(200, broadcast(signed(alice, create, transfer)))
        // Both instructions ride in one transaction: 5_000_000 − 1_500_000 leaves 3_500_000, and
        // Alice pays the new account's rent plus one signature fee.
        assertEquals(3_500_000L, proxy.sol.tokenBalance(owner, mint.toBase58()))
        assertEquals(1_500_000L, proxy.sol.tokenBalance(bob.publicKey.toBase58(), mint.toBase58()))
        assertEquals(100_000_000L - SolNode.TOKEN_ACCOUNT_RENT - SolNode.FEE_PER_SIGNATURE, proxy.sol.balance(owner))
    }

    @Test
    fun anSplTransferAboveTheTokenBalanceIsRejected() {
        val owner = alice.publicKey.toBase58()
        proxy.sol.fund(owner, 100_000_000)
        val source = PublicKey2.fromBase58(proxy.sol.fundToken(owner, mint.toBase58(), 1_000))
        // Bob's token account already exists with 0, so 1_001 against 1_000 fails only by the one
        // unit of overdraft.
        val destination = PublicKey2.fromBase58(proxy.sol.fundToken(bob.publicKey.toBase58(), mint.toBase58(), 0))

        assertEquals(400, broadcast(signed(alice, RequestFactory.buildShortRequest(source, destination, 1_001, alice.publicKey))))
        assertEquals(1_000L, proxy.sol.tokenBalance(owner, mint.toBase58()))
    }

    @Test
    fun buildingWithoutInstructionsFails() {
        assertThrows(IllegalArgumentException::class.java) { TransactionBuilder(blockhash()).sign(listOf(alice)) }
    }
}
