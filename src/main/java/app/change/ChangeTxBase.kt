package app.change

/** What a fee-bump (replacement) of an earlier transaction needs to know about it; one form per chain. */
abstract class ChangeTxBase
