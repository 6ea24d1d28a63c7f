package app.util

/** The amount texts (format.AmountFormat) under the package the send form's steps name them by. */
typealias AmountFormat = format.AmountFormat
