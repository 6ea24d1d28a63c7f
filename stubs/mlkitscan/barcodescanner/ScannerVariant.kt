// Stand-in for the barcode scanner library's build variant flag (ML Kit's bundled scanner is not served):
// this stand-in decodes in process with ZXing, so it is the bundled variant.
package barcodescanner

object ScannerVariant {
    @JvmStatic
    fun isBundled(): Boolean = true
}
