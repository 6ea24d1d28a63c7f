package app.alerts2

/**
 * Outcome of checking an entered PIN or password: [CORRECT] matches, [WRONG] does not, [SHORT] has a
 * length outside the lock option's bounds, [UNCOMPLETED] is not fully entered yet, [WRONG_TYPE] was
 * checked against another lock option than the one set.
 */
enum class ValidationResult {
    CORRECT,
    WRONG,
    SHORT,
    UNCOMPLETED,
    WRONG_TYPE,
}
