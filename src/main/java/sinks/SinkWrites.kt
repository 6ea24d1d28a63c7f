package sinks

/** Java-form writes to a [ByteSink] (app.handlers.DispatchHandler calls SinkWrites.writeBytes). */
object SinkWrites {
    /** Writes [length] bytes of [bytes] from [offset]. */
    @JvmStatic
    fun writeBytes(sink: ByteSink, bytes: ByteArray, offset: Int, length: Int) = sink.write(bytes, offset, length)
}
