package reflect

import java.lang.reflect.Type

/** The name a type is written with in source: a class by its name (arrays as Name[]), any other type as itself. */
internal fun Type.typeToString(): String {
    if (this !is Class<*>) return toString()
    var component: Class<*> = this
    var dimensions = 0
    while (component.isArray) {
        component = component.componentType
        dimensions++
    }
    return component.name + "[]".repeat(dimensions)
}
