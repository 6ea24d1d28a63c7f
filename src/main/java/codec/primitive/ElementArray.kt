package codec.primitive

/** The first [size] slots of [elements], in order: the elements that app.types2.ArrayIterator walks. */
class ElementArray(@JvmField val elements: Array<Any?>, @JvmField val size: Int)
