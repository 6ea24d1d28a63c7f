/*
 * Builds an in-memory Deprecated annotation. A nested ReplaceWith annotation carries the given
 * expression and an empty imports array. It becomes the replaceWith argument, next to the message
 * and a WARNING level. The top-level names are the argument keys both descriptors use.
 */
package app.annotations2

import app.builtins.Builtins
import app.builtins.StandardNames
import app.constants.AnnotationValue
import app.constants.ArrayValue
import app.constants.EnumValue
import app.constants.StringValue
import app.names.ClassId
import app.names.Name

val messageName: Name = Name.of("message")
val replaceWithName: Name = Name.of("replaceWith")
val levelName: Name = Name.of("level")
val expressionName: Name = Name.of("expression")
val importsName: Name = Name.of("imports")

fun Builtins.buildDeprecated(
        message: String,
        replaceWith: String = ""
): AnnotationDescriptor {
    // The inner ReplaceWith descriptor is built first because the outer argument map embeds it
    // through AnnotationValue.
    return AnnotationDescriptor(
            this, StandardNames.ClassNames.replaceWith,
            mapOf(
                    expressionName to StringValue(replaceWith),
                    importsName to ArrayValue(emptyList(), ModuleTypeLambda(this, 0))
            )
    ).let { replaceWithValue ->
        AnnotationDescriptor(
                this, StandardNames.ClassNames.deprecated,
                mapOf(
                        messageName to StringValue(message),
                        replaceWithName to AnnotationValue(replaceWithValue),
                        levelName to EnumValue(
                                ClassId.of(StandardNames.ClassNames.warningLevel),
                                Name.of("WARNING")
                        )
                )
        )
    }
}
