package encoding

/** KeyEncoding under the name this package's importers use (keys.KeyEncoding). */
typealias KeyEncoding = keys.KeyEncoding
