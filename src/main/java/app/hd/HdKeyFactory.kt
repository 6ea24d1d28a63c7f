package app.hd

/** HdKeyFactory under the name this package's importers use (blockexplorer.HdKeyFactory). */
typealias HdKeyFactory = blockexplorer.HdKeyFactory
