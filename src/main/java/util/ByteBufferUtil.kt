package util

/** Glide's ByteBuffer helpers (app.encoding.ByteBufferEncoder writes a buffer to a file with them). */
typealias ByteBufferUtil = com.bumptech.glide.util.ByteBufferUtil
