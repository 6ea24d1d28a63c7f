package core

/** Thrown when a `when` meets a case it does not list; [case] tells which `when` of the class. */
class UnmatchedCaseException(val case: Int) : IllegalStateException("unmatched case $case")
