/*
 * Maps SyncDependencies and UnarySucc to their serializers under the Expression base class.
 */
package app.serialization

import tree.ClassRegistry

object SerializersRegistry : ClassRegistry<Expression>(
    Expression::class,
    SyncDependencies::class to SyncDependenciesSerializer,
    UnarySucc::class to UnarySuccSerializer,
)
