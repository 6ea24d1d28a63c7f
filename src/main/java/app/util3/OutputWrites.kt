package app.util3

import app.io.buffer.WriteBuffers
import io.ktor.utils.io.core.Output

/** Commits the bytes written into the output's head buffer (ktor-io's afterHeadWrite). */
internal fun Output.finishWrite() = WriteBuffers.finishWrite(this)
