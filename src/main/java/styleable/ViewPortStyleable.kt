package styleable

import io.noone.androidwallet.R

/** The QR viewport's attributes, by index: corner length, corner radius, horizontal margin, vertical margin. */
object ViewPortStyleable {
    @JvmField
    val ATTRS: IntArray = R.styleable.ViewPort
}
