package serialerrors

/** MissingFieldException under the name this package's importers use (kotlinx.serialization.MissingFieldException). */
typealias MissingFieldsException = kotlinx.serialization.MissingFieldException
