// Stand-in for the barcode scanner library's detection job (ML Kit's bundled scanner is not served): runs the
// client's detector task on one image.
package barcodetasks

import barcodescanner.BarcodeScannerClient
import vision.Detection
import visioninput.ScanInput
import java.util.concurrent.Callable

class DetectCallable(private val client: BarcodeScannerClient, private val input: ScanInput) : Callable<List<Detection>> {
    override fun call(): List<Detection> = client.task.run(input)
}
