/*
 * Serves two callback roles whose casts need different objects in source. apply reads JPEG quality
 * and rotation from the first entry of payload and starts a capture through the object reached
 * from source. d registers a completion handler on source as a Deferred and returns payload. An
 * instance built for one role throws ClassCastException if used for the other.
 */
package app.tasks3

import D.O_2
import F5.o_2
import G.p_2
import java.util.Objects
import kotlinx.coroutines.Deferred

class ImageCaptureTask(
    val source: Any?,
    val payload: Any?
) : androidx.camera.core.impl.utils.futures.AsyncFunction<Void?, Void>, Y.b_2.c_2<Any?> {
    override fun apply(unit: Void?): o_2<Void> {
        val binding = source as P.m_2
        val config = (payload as ArrayList<*>)[0] as O_2

        // Options missing from the config throw IllegalArgumentException, so quality falls back to
        // 100 and rotation to 0.
        val width = try {
            config.implementationOptions.retrieveOption(O_2.OPTION_JPEG_QUALITY)
        } catch (_: IllegalArgumentException) {
            100
        }

        Objects.requireNonNull<Int>(width)

        val height = try {
            config.implementationOptions.retrieveOption(O_2.OPTION_ROTATION)
        } catch (_: IllegalArgumentException) {
            0
        }

        Objects.requireNonNull<Int>(height)

        val dataGateway = binding.c.e as P.c_2
        val pipeline = dataGateway.t

        val future =if (pipeline != null) {
            val params = L.d_2(
                pipeline.a,
                width,
                height
            )

            val source = Y.b_2.a(params)

            G.m_2.d(source)
        } else {
            p_2.a_2<Void>(Exception("Failed to take picture: pipeline is not ready."))
        }

        return future
    }

    override fun d(options: Y.b_2.a_2<Any?>): Any? {
        val context = this.source as Deferred<Any?>

        context.invokeOnCompletion(Z0.a_2(options, context))

        return this.payload
    }
}
