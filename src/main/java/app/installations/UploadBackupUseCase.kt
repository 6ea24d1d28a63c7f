/*
 * Packs unrelated roles into one class whose meaning is fixed by type and the untyped slots first
 * and second. The companion's acquire opens generatefid.lock in the app files directory and takes
 * an exclusive lock on it. It returns a type 0 instance holding the channel and lock, which the
 * caller must give back through release2; RegistrationTask brackets its storage reads and writes
 * this way. apply serves as an RxJava Function that turns either an Ethereum receipt into a
 * deferred transfer step or a seed into a Bitcoin request. formatPercent and upload read the slots
 * as format strings or a delegate.
 */
package app.installations

import address.AddressType
import android.content.Context
import android.util.Log
import backup.usecases.UploadBackupLambda
import app.gateway.BitcoinTransactionGateway
import app.transaction3.EthTransferCriteriaEntity
import app.transaction3.EthereumTxReceipt
import evm.transfer.EthCreateTransferTransaction
import evm.transfer.EthTransferLoadStep
import evm.transfer.TxHashResultMapper
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.functions.Function as l_2
import wallet.Chain

/**
 * Holder whose meaning depends on [type]: a cross-process file lock (channel and lock),
 * a percent formatter (positive and negative formats) or a mapping function.
 */
class UploadBackupUseCase(
    @JvmField val type: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : l_2<Any, Any> {

    /**
     * The no-argument form sets type 3 with both formats as "%s", so formatPercent then prints the
     * bare percent for every sign.
     */
    constructor() : this(3, "%s", "%s")

    /**
     * Only type 2 has its own branch. Every other type, 0 and 3 included, falls to the seed branch
     * and fails its casts unless first is an AddressType and second a BitcoinTransactionGateway.
     */
    override fun apply(o: Any): Any {
        when (type) {
            2 -> {
                val receipt = o as EthereumTxReceipt
                // rxSingle is cold, so EthTransferLoadStep is built and invoked only when the
                // returned Single is subscribed. Its result is then mapped with the same receipt.
                return rxSingle {
                    EthTransferLoadStep(
                        first as EthCreateTransferTransaction,
                        receipt,
                        second as EthTransferCriteriaEntity
                    )()
                }.map(TxHashResultMapper(receipt))
            }

            else -> {
                val seed = o as ByteArray
                val ordinal = (first as AddressType).ordinal
                val gateway = second as BitcoinTransactionGateway
                val chain: Chain
                // AddressType ordinal 0 selects path "44'/0'/0'" and ordinal 1 selects
                // "84'/0'/0'"; any other ordinal throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    chain = BitcoinTransactionGateway.createBtcRequest(gateway, seed, "84'/0'/0'", false)
                } else {
                    chain = BitcoinTransactionGateway.createBtcRequest(gateway, seed, "44'/0'/0'", false)
                }
                return chain
            }
        }
    }

    fun formatPercent(value: Float): String {
        // The sign is stripped here and chosen by format below. For -1.5f the text is "1.50%",
        // which is then placed into the second format. Zero, and NaN because both comparisons fail
        // for it, use the bare text.
        val percent = String.format(Locale.ENGLISH, "%.2f%%", Math.abs(value))
        return if (value > 0.0f) {
            String.format(first as String, percent)
        } else if (value < 0.0f) {
            String.format(second as String, percent)
        } else {
            String.format("%s", percent)
        }
    }

    suspend fun upload(input: String): Result<Any?> {
        // Delegates to a different class of the same name, from backup.upload, held in first.
        return (first as backup.upload.UploadBackupUseCase).upload(input)
    }

    /**
     * Meaningful only on instances from acquire, where second is the FileLock and first its
     * FileChannel. The lock is released before the channel closes, and an IOException is logged
     * and swallowed.
     */
    fun release2() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    companion object {
        @JvmStatic
        fun acquire(context: Context): UploadBackupUseCase? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                // channel.lock() blocks until no other process holds a lock on this file, so
                // acquire can stall the calling thread.
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return UploadBackupUseCase(0, channel, lock)
            } catch (e: Throwable) {
                // Only I/O failures, errors and overlapping locks are tolerated.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // On failure, any partly acquired lock and channel are released, each in its own
                // try so a second IOException cannot escape. The null result tells the caller to
                // proceed without the cross-process lock.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }
    }
}
