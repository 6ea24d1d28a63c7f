package tlb

/** A TL-B constructor's codec: its [schema] text and constructor [id] (the tag; null or ids.EmptyId when it has none). */
abstract class BaseCellCodec<T>(val schema: String, val id: Any?) : CellCodec<T>
