/*
 * Runnable that, by kind, processes a camera image packet, adds a listener to an edge node, or
 * paints a TextView's text in asset colors. Processing results and failures are both handed to the
 * main-thread executor rather than reported on the calling thread. The paint path always sets the
 * text color to the first color. With two or more colors it also fits a linear shader to the
 * laid-out text bounds along colors.angle.
 */
package app.util6

import app.asset4.AssetColors
import app.capture.ImageProcessingException
import app.edge.EdgeListener
import app.edge.EdgeNode
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.widget.TextView
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class GradientRunnable(
    private val kind: Int,
    private val textView: Any,
    private val source: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val processor = textView as ImageProcessor
                val packet = source as ImageProcessor.Packet
                val request = packet.request
                try {
                    // Every caught failure reaches FailureTask as an ImageProcessingException.
                    // Processing exceptions pass unchanged, while out-of-memory errors and other
                    // runtime exceptions are wrapped with a message.
                    val image = processor.process(packet)
                    CameraExecutors.mainThreadExecutor().execute(ResultTask(request, image, 0))
                } catch (e: ImageProcessingException) {
                    CameraExecutors.mainThreadExecutor().execute(FailureTask(0, request, e))
                } catch (e: OutOfMemoryError) {
                    val exception = ImageProcessingException("Processing failed due to low memory.", e)
                    CameraExecutors.mainThreadExecutor().execute(FailureTask(0, request, exception))
                } catch (e: RuntimeException) {
                    val exception = ImageProcessingException("Processing failed.", e)
                    CameraExecutors.mainThreadExecutor().execute(FailureTask(0, request, exception))
                }
            }
            1 -> {
                (textView as EdgeNode).listeners.add(source as EdgeListener)
            }
            else -> {
                val colors = source as AssetColors
                val view = textView as TextView
                val gradient = colors.gradient
                // An empty gradient throws IllegalArgumentException before the view is touched.
                require(gradient.isNotEmpty())
                view.setTextColor(gradient.first())
                if (gradient.size == 1) {
                    // Only a LinearGradient shader is cleared; any other shader on the paint
                    // stays.
                    if (view.paint.shader is LinearGradient) {
                        view.paint.shader = null
                    }
                } else {
                    // Bounds of the laid-out text, used to fit the gradient line inside the glyphs.
                    val bounds = Rect(Int.MAX_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE)
                    // Left and right take the smallest line start and the largest line end. The
                    // sentinel start values let the first line replace them.
                    for (line in 0 until view.lineCount) {
                        val lineLeft = view.layout.getLineLeft(line)
                        val lineRight = view.layout.getLineRight(line)
                        if (lineLeft < bounds.left) {
                            bounds.left = lineLeft.toInt()
                        }
                        if (lineRight > bounds.right) {
                            bounds.right = lineRight.toInt()
                        }
                    }
                    bounds.top = view.layout?.getLineTop(0) ?: 0
                    bounds.bottom = view.layout?.getLineBottom(view.lineCount - 1) ?: 0
                    // Font padding makes the line box taller than the glyphs. So top moves down by
                    // ascent minus top, and bottom moves up by bottom minus descent.
                    if (view.includeFontPadding) {
                        val fontMetrics = view.paint.fontMetrics
                        bounds.top += (fontMetrics.ascent - fontMetrics.top).toInt()
                        bounds.bottom -= (fontMetrics.bottom - fontMetrics.descent).toInt()
                    }
                    val radians = Math.toRadians(colors.angle.toDouble())
                    // Half the diagonal, so the gradient line through the center spans the box at
                    // any angle before clamping.
                    val radius = sqrt(bounds.height().toFloat().pow(2) + bounds.width().toFloat().pow(2)) / 2
                    val centerX = bounds.centerX().toFloat()
                    val centerY = bounds.centerY().toFloat()
                    val dy = (sin(radians) * radius).toFloat()
                    val dx = (cos(radians) * radius).toFloat()
                    // Each endpoint is clamped into the bounds. For bounds 0,0,100,40 at angle 0,
                    // the center is (50,20) and the radius about 53.9. So x runs from -3.9 to
                    // 103.9, is clamped to 0 and 100, and y stays 20.
                    val startX = bounds.left.toFloat().coerceAtLeast(bounds.right.toFloat().coerceAtMost(centerX - dx))
                    val startY = bounds.bottom.toFloat().coerceAtMost(bounds.top.toFloat().coerceAtLeast(centerY - dy))
                    val endX = bounds.left.toFloat().coerceAtLeast(bounds.right.toFloat().coerceAtMost(centerX + dx))
                    val endY = bounds.bottom.toFloat().coerceAtMost(bounds.top.toFloat().coerceAtLeast(centerY + dy))
                    // Null positions spread the colors evenly between the endpoints, and CLAMP
                    // repeats the edge colors beyond them.
                    val shader = LinearGradient(
                        startX, startY, endX, endY,
                        gradient.toIntArray(), null,
                        Shader.TileMode.CLAMP
                    )
                    view.paint.shader = shader
                }
            }
        }
    }
}
