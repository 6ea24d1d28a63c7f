package app.errors

/**
 * A state the code rules out was reached (a row bound by a holder not made for it, a branch no
 * value selects); [code] tells the places apart.
 */
class IllegalStateError @JvmOverloads constructor(val code: Int = 0) :
    IllegalStateException("Illegal state ($code)")
