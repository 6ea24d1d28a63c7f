package rates

/** PriceData under the name this package's importers use (price.PriceData). */
typealias PriceData = price.PriceData
