package app.alerts2

/**
 * How the app is locked: a 4-digit PIN, a 6-digit PIN or a password. [code] is the value kept in
 * the "lock_option" preference (the ordinal, as the credentials migration wrote it); an entry is
 * accepted when its length lies between [minLength] and [maxLength].
 */
enum class LockOption(val code: Int, val minLength: Int, val maxLength: Int) {
    FOUR_DIGITS(0, 4, 4),
    SIX_DIGITS(1, 6, 6),
    PASS(2, 6, 32),
}
