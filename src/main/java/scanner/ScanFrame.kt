package scanner

/** The scanner's viewfinder frame and its scale on each axis (app.di2.ScannerComponentImpl starts it unscaled). */
class ScanFrame {
    @JvmField
    var scaleX: Float = 0f

    @JvmField
    var scaleY: Float = 0f
}
