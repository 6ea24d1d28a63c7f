package hdkey

/** HdKeyFactory under the name this package's importers use (hdwallet.HdKeyFactory). */
typealias HdKeyFactory = hdwallet.HdKeyFactory
