package app.capture

/** An image processing step of a capture failed (app.util6.GradientRunnable kind 0 hands it to the request). */
class ImageProcessingException(message: String, cause: Throwable?) : Exception(message, cause)
