package errors

/** The wallet's balance does not cover what the step needs (an approve's network fee). */
class InsufficientBalanceError : Exception("insufficient balance")
