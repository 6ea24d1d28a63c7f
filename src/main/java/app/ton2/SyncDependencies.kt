package app.ton2

import app.ton.data.AddressEncoder
import app.ton.data.CellBuilder
import app.ton.data.TonCell
import crypto.curve.PrivateKey2
import org.ton.lite.client.LiteClient
import java.math.BigInteger

/** One transfer of a wallet: [amount] nanotons to [destination] (bounced back if [bounceable] and it fails), with a [body] cell if any. */
class WalletTransfer(val destination: Pair<Int, ByteArray>, val bounceable: Boolean, val amount: BigInteger, val body: TonCell? = null)

/**
 * The wallet v4R2 contract of [address] (workchain, account id) holding [publicKey]: its seqno through the
 * lite client, and its signed external messages. A wallet with seqno 0 is not deployed yet: its message
 * carries the state init (the v4R2 code and the data: seqno 0, subwallet id, public key, no plugins).
 */
class SyncDependencies(private val liteClient: LiteClient, private val address: Pair<Int, ByteArray>, private val publicKey: ByteArray) {

    /** The external message sending [transfer], signed with [privateKey], as a bag of cells in hex. */
    fun signTransfer(privateKey: PrivateKey2, transfer: WalletTransfer): String {
        val seqno = liteClient.getSeqno(AddressEncoder(address.first, address.second).encode(bounceable = true, urlSafe = true))
        val body = createTransferMessage(privateKey, SUBWALLET_ID.toInt(), seqno.toInt(), transfer)
        val external = CellBuilder()
            .uint(0b10, 2).address(null).address(address).coins(BigInteger.ZERO) // ext_in_msg_info, import fee
            .apply { if (seqno == 0L) bit(true).bit(true).ref(stateInit()) else bit(false) }
            .bit(true).ref(body)
            .build()
        return external.toBoc().joinToString("") { "%02x".format(it) }
    }

    /** The wallet's data on the chain; null while the contract is not deployed (seqno 0, no data yet). */
    fun getWalletData(): WalletData? {
        val seqno = liteClient.getSeqno(AddressEncoder(address.first, address.second).encode(bounceable = true, urlSafe = true))
        return if (seqno == 0L) null else WalletData(seqno.toInt(), SUBWALLET_ID.toInt(), publicKey)
    }

    private fun stateInit(): TonCell = createStateInit(WalletData(0, SUBWALLET_ID.toInt(), publicKey)).toCell()

    /** A v4R2 wallet's data: seqno, subwallet id, public key, no plugins. */
    class WalletData(val seqno: Int, val subWalletId: Int, val publicKey: ByteArray) {
        fun toCell(): TonCell = CellBuilder().uint(seqno.toLong(), 32).uint(subWalletId.toLong(), 32).bytes(publicKey).bit(false).build()
    }

    /** A contract's state init: its code and data (no split depth, not special, no libraries). */
    class StateInit(val code: TonCell, val data: TonCell) {
        fun toCell(): TonCell = CellBuilder().uint(0b00110, 5).ref(code).ref(data).build()

        /** [toCell] in the form app.ton.data.initialize calls it (a codec argument; this class writes its own layout). */
        fun toCell(codec: Any?): TonCell = toCell()
    }

    companion object {
        const val SUBWALLET_ID = 698983191L

        /** The state init of the v4R2 wallet holding [data]. */
        fun createStateInit(data: WalletData) = StateInit(CODE, data.toCell())

        /**
         * The wallet's signed message body: [subWalletId], a minute's validity, [seqno], op 0 (simple send), then
         * [transfer]'s internal message with send mode 3 (fees paid separately, errors ignored); signed by [privateKey].
         */
        fun createTransferMessage(privateKey: PrivateKey2, subWalletId: Int, seqno: Int, transfer: WalletTransfer): TonCell {
            val message = CellBuilder()
                .bit(false).bit(true).bit(transfer.bounceable).bit(false) // int_msg_info, ihr disabled, bounce, not bounced
                .address(null).address(transfer.destination).coins(transfer.amount).bit(false) // no extra currencies
                .coins(BigInteger.ZERO).coins(BigInteger.ZERO).uint(0, 64).uint(0, 32) // ihr and forward fees, lt, time: set by the network
                .bit(false).apply { if (transfer.body == null) bit(false) else bit(true).ref(transfer.body) } // no state init; the body as a ref
                .build()
            val signing = CellBuilder()
                .uint(subWalletId.toLong(), 32).uint(System.currentTimeMillis() / 1000 + 60, 32).uint(seqno.toLong(), 32)
                .uint(0, 8).uint(3, 8).ref(message)
                .build()
            return CellBuilder().bytes(privateKey.sign(signing.hash)).cell(signing).build()
        }

        /** The wallet v4R2 contract code (its bag of cells is the first commit's TonFeeEstimateProvider). */
        val CODE: TonCell by lazy { TonFeeEstimateProvider().invoke() as TonCell }
    }
}
