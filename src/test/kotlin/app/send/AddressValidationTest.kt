/*
 * Plain JUnit test of the send screen's address check. It builds one wallet per chain and pairs it
 * with an address in that chain's own form and one that it must refuse. The check runs through the
 * app's AddressValidationCallable, reached by reflection, and counts as passed only when the
 * result is the empty exception list state. Most fixtures encode the same 20-byte hash with
 * different codecs and version bytes, so only the form, not the payload, tells the chains apart.
 */
package app.send

import address.AddressType
import app.ada.FixedFeeOption
import app.alerts2.ExceptionListState
import app.asset4.CoinType
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.cashaddr.CashAddressCodec
import app.ton.data.AddressEncoder
import app.ton2.TonWallet
import app.transaction3.EvmWallet
import app.transaction4.SolanaWallet
import app.transactions2.TronWallet
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import bits.AddressCodec
import bits.BitConverter
import bits.Bech32
import org.junit.Assert.assertEquals
import org.junit.Test
import ripple.RippleWallet
import solana.address.Base58Address
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.Callable

/** The send screen's receiver check: each chain takes its own address form and refuses another chain's. */
class AddressValidationTest {
    /**
     * Twenty bytes, all 7, shared by most fixtures below.
     */
    private val hash = ByteArray(20) { 7 }

    /** The send screen's check (AddressValidationCallable: internal to the app, so built through its constructor). */
    private fun Wallet.accepts(address: String) =
        (Class.forName("app.send.AddressValidationCallable").getDeclaredConstructor(Wallet::class.java, String::class.java)
            .newInstance(this, address) as Callable<*>).call() is ExceptionListState.EmptyState

    @Test
    fun eachChainTakesOnlyItsOwnAddresses() {
        // Base58Check with version 0; with version 48 or 30, the same hash gives the Litecoin and
        // Dogecoin fixtures.
        val btcLegacy = AddressCodec.encodeChecked(0, hash)
        val cash = CashAddressCodec.encode(CashAddressCodec.P2PKH, hash)
        val evm = "0x" + "7a".repeat(20)
        // Bech32 with the "addr" prefix over 29 bytes (0x61, then 28 bytes of 7), regrouped from
        // 8-bit into padded 5-bit groups. Among the refused inputs, BCH swaps the last character
        // between 'q' and 'p', and EVM appends a 41st hex digit.
        val cardano = Bech32.encode("addr", BitConverter.convertBits(byteArrayOf(0x61) + ByteArray(28) { 7 }, 0, 29, 8, 5, true))
        // wallet -> (its own address, another chain's or a broken one)
        val cases = listOf(
            BtcWallet(addressType = AddressType.P2WPKH, sorting = 0, assetId = "btc_segwit", description = "", family = CoinType.BTC_SEGWIT) to
                (btcLegacy to AddressCodec.encodeChecked(48, hash)),
            LtcWallet(assetId = "ltc", addressType = AddressType.P2WPKH) to (AddressCodec.encodeChecked(48, hash) to btcLegacy),
            ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH) to (AddressCodec.encodeChecked(30, hash) to btcLegacy),
            BchWallet(assetId = "bch", addressType = AddressType.P2PKH) to (cash to cash.dropLast(1) + if (cash.last() == 'q') 'p' else 'q'),
            EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
                lightIconUrl = "", darkIconUrl = "", chainId = 1) to (evm to evm + "7"),
            FixedFeeOption() to (cardano to evm),
            XdcWallet(assetId = "xdc", address = "") to ("xdc" + "7a".repeat(20) to evm),
            TronWallet(name = "Tron", shortName = "TRX", assetId = "trx", decimals = 6, address = "T1") to (AddressCodec.encodeChecked(0x41, hash) to btcLegacy),
            SolanaWallet(name = "Solana", shortName = "SOL", assetId = "sol", decimals = 9, address = "") to
                (AddressCodec.encode(ByteArray(32) { 7 }) to AddressCodec.encode(hash)),
            RippleWallet(BigInteger.ZERO, "XRP", "XRP", "", "", BigDecimal.ZERO, BigDecimal.ZERO, 6, 0, 0, "", "", "xrp", null, null) to
                (Base58Address(hash, 0).toString() to AddressCodec.encodeChecked(0x41, hash)),
            TonWallet(name = "Toncoin", shortName = "TON", decimals = 9, sorting = 0, lightIconUrl = "", darkIconUrl = "", assetId = "ton") to
                (AddressEncoder(0, ByteArray(32) { 7 }).encode(bounceable = true, urlSafe = true) to evm),
        )
        // Each case is checked both ways, so a wallet that accepts everything or nothing fails.
        for ((wallet, addresses) in cases) {
            val (own, other) = addresses
            // The message names the wallet's short name and the address, to show which case
            // failed.
            assertEquals("${wallet.shortName} takes $own", true, wallet.accepts(own))
            assertEquals("${wallet.shortName} refuses $other", false, wallet.accepts(other))
        }
    }
}
