package app.edge

import java.util.concurrent.CopyOnWriteArrayList

/** A link between two processing steps, with the listeners that take what passes along it. */
class EdgeNode {
    val listeners: MutableList<EdgeListener> = CopyOnWriteArrayList()
}
