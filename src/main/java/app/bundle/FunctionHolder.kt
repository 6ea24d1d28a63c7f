/*
 * Holds a nine-argument function over Any values as a property.
 */
package app.bundle

class FunctionHolder(
    val function: (Any, Any, Any, Any, Any, Any, Any, Any, Any) -> Any
)
