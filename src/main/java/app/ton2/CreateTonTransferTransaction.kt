package app.ton2

import app.transfer.TxReceipt
import usecase.BaseTransferCriteria
import wallet.data2.WalletDataSource
import java.math.BigDecimal

class CreateTonTransferTransaction internal constructor(
    val tonGateway: WalletDataSource,
    private val liteClient: ab.b_2?,
) : BaseTransferCriteria(13) {
    object TonTransferFactory {
        @JvmStatic
        fun buildTransaction(
            senderAddress: String,
            privateKey: tt.c_2,
            wallet: TonWallet,
            amount: BigDecimal,
            receiverAddress: String,
            liteClient: ab.b_2,
        ): TxReceipt {
            val sender = yt.e_2.i(senderAddress)
            // Parsed only so a malformed receiver address throws before anything is signed.
            yt.e_2.i(receiverAddress)
            // Amount scaled to smallest units, e.g. 1.5 with 9 decimals gives 1500000000; fraction
            // beyond decimals is dropped.
            val amountRaw = amount.movePointRight(wallet.decimals).toLong()
            val walletClient = SyncDependencies(liteClient, sender, privateKey.a())

            val init = yt.y_2(0)
            yt.q_2(yt.k_2(0), init)

            val stateInit = Ct.a_2(At.j_2.a, null)

            val receiver = yt.e_2.i(receiverAddress)
            var amt = yt.k_2(amountRaw)
            var balanceBuilder = yt.q_2(amt, init)

            // A 36-byte user-friendly address carries its bounce flag in the tag byte
            var bounceable = true
            // Any decode failure keeps the bounceable default instead of aborting the transfer.
            try {
                val bytes = po.a_2.a(po.a_2.e, receiverAddress)
                if (bytes.size == 36) {
                    val tag = bytes[0].toInt() and 0xFF
                    // Tags 17 and 145 give bounceable, 81 and 209 give non-bounceable; any other
                    // tag stays bounceable.
                    bounceable = tag == 17 || tag != 81 && (tag == 145 || tag != 209)
                }
            } catch (e: Throwable) {
            }

            val transferCell = Ct.b_2(receiver, bounceable, balanceBuilder, stateInit)
            val signed = walletClient.signTransfer(privateKey, transferCell)
            // Fee is left zero and hash empty here; the hash is filled after broadcast.
            return TxReceipt(senderAddress, receiverAddress, "", amount, BigDecimal.ZERO, signed, wallet, null)
        }
    }
}
