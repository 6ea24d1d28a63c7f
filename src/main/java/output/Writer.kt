package output

/** The text sink app.cardano.ListMerger.writeFourStrings writes its strings into, in order. */
typealias Writer = java.io.Writer
