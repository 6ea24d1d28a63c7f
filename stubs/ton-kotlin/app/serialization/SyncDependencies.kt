// Stand-in for ton-kotlin's TL-B unary zero (ton-kotlin is not served): the end of a chain of UnarySucc.
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tree.TreePrinter
import tree.printTree

/** unary_zero$0 = Unary ~0. */
@Serializable
@SerialName("unary_zero")
object SyncDependencies : Expression() {
    override fun print(printer: TreePrinter): TreePrinter = TreePrinter.endNode(printer.beginNode("unary_zero"))

    override fun toString(): String = printTree(this).toString()
}

val SyncDependenciesSerializer: KSerializer<SyncDependencies> = SyncDependencies.serializer()

val UnarySuccSerializer: KSerializer<UnarySucc> = UnarySucc.serializer()
