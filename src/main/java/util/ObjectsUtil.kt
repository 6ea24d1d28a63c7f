package util

/** Guava's null-safe equality (app.encoding.HashTableUtil compares keys and values with it). */
typealias ObjectsUtil = com.google.common.base.Objects
