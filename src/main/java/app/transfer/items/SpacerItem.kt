/*
 * A spacer list item with no type; any two spacers count as the same item.
 */
package app.transfer.items

class SpacerItem protected constructor() : ActionEventB(null) {
    override fun isSameAs(other: ActionEventB): Boolean = other is SpacerItem
}
