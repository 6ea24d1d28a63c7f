// Stand-in for the on-device barcode scanner's options (ML Kit's bundled barcode scanning is not served):
// the barcode formats to look for, as a bit set (256 = QR code, the only one the app asks for).
package barcodeoptions

data class ScannerOptions(val formats: Int) {
    fun wantsQrCode(): Boolean = formats and QR_CODE != 0 || formats == 0

    companion object {
        const val QR_CODE = 256
    }
}
