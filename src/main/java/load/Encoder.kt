package load

/** Glide's encoder of a resource to a file, for any data (app.encoding.ByteBufferEncoder writes a ByteBuffer). */
typealias Encoder = com.bumptech.glide.load.Encoder<Any>
