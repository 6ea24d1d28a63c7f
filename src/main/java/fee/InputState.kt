/*
 * Input validation state: idle, valid, or an error with text.
 */
package fee

sealed class InputState {
    object Idle : InputState()
    object Valid : InputState()
    class Error(val textError : String = "") : InputState()
}
