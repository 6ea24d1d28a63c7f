package app.buffer

import app.buffer.core.SegmentChain
import app.buffer.core.SegmentCursor
import kotlin.math.min

@JvmField
val EMPTY_BYTES = byteArrayOf()

fun SegmentChain.mergeSegment(segment: Segment) {
    // A chain is never merged into itself.
    if (segment === this) return
    val length = segment.length
    val pos = segment.pos
    if (length > pos) {
        val start = segment.start
        val end = segment.end
        // With at least 8 bytes between start and end the segment is kept as is and only the tail
        // position moves.
        if (end - start >= 8) {
            tailPos = pos
            return
        }
        // Less than 8 bytes after the end: pull bytes over from the next segment, or recycle this one
        val next = segment.nextSegment()
        if (next == null) {
            recycle(segment)
            return
        }
        val remaining = segment.length - segment.pos
        // Pulls at most enough bytes to bring the span up to 8, and never more than remain in this
        // segment.
        val min = min(remaining, 8 - (end - segment.start))
        // If the next segment lacks room in front for those bytes, this segment is recycled
        // instead.
        if (next.freeBefore < min) {
            recycle(segment)
            return
        }

        next.moveStart(next.pos - min)
        // When bytes are left over, this segment stays linked and only its start and the size
        // shift.
        if (remaining > min) {
            segment.start = start + min
            headLimit = segment.length
            adjustSize(size + min)
            return
        }

        // All remaining bytes moved into next, so next takes over and this segment is unlinked and
        // reset to the default limit.
        append(next)
        adjustSize(size - (next.length - next.pos - min))
        segment.unlink()
        segment.resetTo(defaultLimit)
        return
    }
    prepend(segment)
}

fun SegmentCursor.obtainSegment(i: Int, segment: Segment?): Segment? {
    if (segment != null) {
        // A segment already held is released before another is fetched.
        this.release()
    }
    return this.segmentAt(i)
}
