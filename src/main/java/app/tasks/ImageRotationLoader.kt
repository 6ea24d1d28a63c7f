/*
 * Handles several unrelated callbacks through one untyped handler: mapping a loaded transaction,
 * turning a picked image into a barcode scan, rescheduling stored contexts, and reporting
 * credential-creation failures. The image path decodes the bitmap, reads its EXIF orientation, and
 * rotates or mirrors the bitmap upright. It then records the frame's size and starts the
 * fragment's barcode scan, whose success is forwarded through SignInIntentHandler. A null image
 * result instead pushes a cancellation event to the scan view model.
 */
package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import androidx.credentials.playservices.HiddenActivity
import callbacks.ScanCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.OnFailureListener
import androidx.exifinterface.media.ExifInterface as ExifReader
import functional.Mapper
import visioninput.ScanInput as FrameInput
import com.google.android.gms.common.internal.GmsLogger
import java.io.FileNotFoundException
import java.io.IOException
import androidx.activity.result.ActivityResultCallback as ResultCallback
import results.DefaultResult
import app.tasks.CredentialRetryables as RetryPolicy
import app.ui2.QrScanFragment as ScanFragment
import app.ui2.ScanViewModel
import app.ui2.ScanEvent
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer as ContextScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as SyncGuard

class ImageRotationLoader(val handler: Any?) : OnFailureListener,
    SyncGuard.CriticalSection<Any?>,
    ResultCallback<Uri?>, Mapper {
    /** The step [apply] runs: 24 is the Dogecoin details load's last step (app.wallet.balance.TransactionLoadMapper). */
    private var kind = 0

    constructor(handler: Any?, kind: Int) : this(handler) {
        this.kind = kind
    }

    /**
     * For any kind other than 24, the argument is ignored and the handler itself is returned as
     * the result.
     */
    override fun apply(throwable: Any): Any {
        // Kind 24: the loaded Dogecoin transaction as the details screen's view model, through the flow's mapper.
        if (kind == 24) {
            return (handler as app.send2.TransactionDependencies).transactionViewModelMapper.mapTx(throwable as wallet.doge.DogeTransaction)
        }
        return handler as DefaultResult
    }

    override fun onActivityResult(result: Uri?) {
        val uri = result as Uri?
        val fragment = handler as ScanFragment
        if (uri != null) {
            val context: Context = fragment.requireContext()
            Preconditions.checkNotNull<Context>(context, "Please provide a valid Context")
            Preconditions.checkNotNull(uri, "Please provide a valid imageUri")
            val startTimeMillis = SystemClock.elapsedRealtime()
            val contentResolver = context.contentResolver
            var buffer: Bitmap
            val logTag = GmsLogger("MLKitImageUtils", "")
            var orientation = 0

            // Only FileNotFoundException is logged here before being rethrown. Other IOExceptions,
            // including the unresolved-Uri one below, leave this method unlogged.
            try {
                buffer = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                    ?: throw IOException("The image Uri could not be resolved.")

                // EXIF data is read only for content and file Uris. For other schemes, or when the
                // stream cannot be opened, orientation stays 0 and the bitmap is used as is.
                if ("content" == uri.scheme || "file" == uri.scheme) {
                    var exif: ExifReader? = null
                    try {
                        contentResolver.openInputStream(uri)?.use { stream ->
                            exif = ExifReader(stream)
                        }
                    } catch (e: IOException) {
                        logTag.e("MLKitImageUtils", "failed to open file to read rotation meta data: $uri", e)
                    }
                    // A missing orientation tag reads as 1, the normal orientation, which also
                    // leaves the bitmap untouched.
                    exif?.let { orientation = it.getAttributeInt("Orientation", 1) }
                }
            } catch (e: FileNotFoundException) {
                logTag.e("MLKitImageUtils", "Could not open file: $uri", e)
                throw e
            }

            var matrix: Matrix?
            matrix = Matrix()
            val width = buffer.width
            val height = buffer.height
            // Values follow the EXIF orientation tag: 2 and 4 mirror, 3 rotates 180 degrees, 6 and
            // 8 rotate a quarter turn, and 5 and 7 combine a quarter turn with a mirror. 0, 1 and
            // any other value clear the matrix, so no copy is made.
            when (orientation) {
                2 -> {
                    matrix = Matrix()
                    matrix.postScale(-1.0f, 1.0f)
                }

                3 -> {
                    matrix.postRotate(180.0f)
                }

                4 -> {
                    matrix.postScale(1.0f, -1.0f)
                }

                5 -> {
                    matrix.postRotate(90.0f)
                    matrix.postScale(-1.0f, 1.0f)
                }

                6 -> {
                    matrix.postRotate(90.0f)
                }

                7 -> {
                    matrix.postRotate(-90.0f)
                    matrix.postScale(-1.0f, 1.0f)
                }

                8 -> {
                    matrix.postRotate(-90.0f)
                }

                else -> {
                    matrix = null
                }
            }

            if (matrix != null) {
                // createBitmap can hand back the source itself, so the original is recycled only
                // when a new bitmap was produced.
                val rotatedBitmap: Bitmap = Bitmap.createBitmap(buffer, 0, 0, width, height, matrix, true)
                if (buffer != rotatedBitmap) {
                    buffer.recycle()
                    buffer = rotatedBitmap
                }
            }

            val image = FrameInput(buffer)
            // Size is read after the transform, so a 640 by 480 image with orientation 6 is
            // reported as height 640 and width 480.
            val height1 = buffer.height
            val width1 = buffer.width
            val size = buffer.allocationByteCount
            zzmu.zza(zzms.zzb("vision-common"), -1, 4, startTimeMillis, height1, width1, size, 0)
            val task = fragment.scanBarcodes(image)

            val callback = ScanCallback(fragment, 4)

            // Only success is handled: the scan result goes to SignInIntentHandler, whose
            // onSuccess hands it to the ScanCallback.
            task.addOnSuccessListener(SignInIntentHandler(callback, 4))
            return
        } else {
            val cancelled = ScanEvent.Cancelled

            (fragment.qrScanPm as ScanViewModel).scanResults.accept(cancelled)
        }
    }

    override fun execute(): Any? {
        val contextScheduler = handler as ContextScheduler

        // Every active context is scheduled with the same argument, 1. The method returns null
        // because this critical section yields no value.
        for (prospect in contextScheduler.store.activeContexts()) {
            contextScheduler.scheduler.schedule(prospect, 1)
        }

        return null
    }

    override fun onFailure(e: Exception) {
        val act = handler as HiddenActivity

        // An ApiException whose status code is in the retryable set is reported as interrupted;
        // every other exception is reported as unknown.
        val type = if (e is ApiException && RetryPolicy.retryables.contains(e.statusCode))
            "CREATE_INTERRUPTED"
        else
            "CREATE_UNKNOWN"

        // resultReceiver must already be set, or the !! throws a NullPointerException.
        act.setupFailure(act.resultReceiver!!, type, "During create public key credential, fido registration failure: " + e.message)
    }
}
