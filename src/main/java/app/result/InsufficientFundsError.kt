package app.result

/** The balance check's error under the name the swap's send steps use (swap.BalanceCheckMapper). */
typealias InsufficientFundsError = errors.InsufficientBalanceError
