/*
 * Defines a serializable unary_succ expression node that wraps one Expression x; print() emits it
 * as a tree node, and toString() renders it through printTree.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tree.TreePrinter
import tree.printTree

@Serializable
@SerialName("unary_succ")
data class UnarySucc(val x: Expression) : Expression() {
    override fun print(printer: TreePrinter): TreePrinter = with(printer) {
        beginNode("unary_succ")
        field(x, "x")
        TreePrinter.endNode(this)
        this
    }

    override fun toString(): String = printTree(this).toString()
}
