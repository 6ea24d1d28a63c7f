package errors

/** No quote for the swap's pair and amount: the quote source answered with nothing. */
class EmptyQuoteError : Exception("no quote for this swap")
