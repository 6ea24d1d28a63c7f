/*
 * Unchecked exception that carries only a message string and no cause.
 */
package app.exceptions2

class DataException(message: String) : RuntimeException(message)
