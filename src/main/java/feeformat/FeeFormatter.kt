package feeformat

/** A typed fee is a decimal number like an amount: amountformat.AmountFormatter. */
typealias FeeFormatter = amountformat.AmountFormatter
