/*
 * Adapter whose two untyped fields serve whichever of two callbacks is invoked. An image-available
 * call ignores its own reader and passes listener, as the reader, to viewPadding as a listener. An
 * insets call invokes listener as a function with the view, the insets and viewPadding as a Rect.
 * Fields of the wrong type throw ClassCastException.
 */
package app.util6

import androidx.camera.core.SafeCloseImageReaderProxy as ForwardingImageReader
import androidx.camera.core.impl.ImageReaderProxy as ImageReaderSource
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener as WindowStateListener
import android.graphics.Rect
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsListener(
    private val listener: Any,
    private val viewPadding: Any
) : OnApplyWindowInsetsListener, WindowStateListener {

    override fun onImageAvailable(reader: ImageReaderSource) {
        val forwardingReader = listener as ForwardingImageReader
        (viewPadding as WindowStateListener).onImageAvailable(forwardingReader)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return (listener as (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat)(view, insets, viewPadding as Rect)
    }
}
