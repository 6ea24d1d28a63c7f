// Stand-in for ton-kotlin's TL-B pretty printer (ton-kotlin is not served): the text form of app.serialization's values.
package tree

import app.serialization.Expression

/** Writes nested TL-B values as text: "(name label:(child ...))". */
class TreePrinter {
    private val text = StringBuilder()

    /** Opens a node of the constructor [name]. */
    fun beginNode(name: String): TreePrinter = apply { text.append('(').append(name) }

    /** Writes [value] under [label] inside the open node. */
    fun field(value: Expression, label: String): TreePrinter = apply {
        text.append(' ').append(label).append(':')
        value.print(this)
    }

    override fun toString(): String = text.toString()

    companion object {
        /** Closes the node [printer] opened last. */
        @JvmStatic
        fun endNode(printer: TreePrinter): TreePrinter = printer.apply { text.append(')') }
    }
}

/** [expression] printed into a new printer. */
fun printTree(expression: Expression): TreePrinter = expression.print(TreePrinter())
