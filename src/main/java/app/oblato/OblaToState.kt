/*
 * Holds the asset details the enable dialog displays, with hand-written value equality. Two states
 * are equal when all seven fields match. hashCode mixes the same fields, so equal states hash
 * alike, and nullable fields count as 0 in the hash.
 */
package app.oblato

import app.asset4.AssetAppearance
import app.media.ImageUrls

class OblaToState(
    val icons: ImageUrls,
    val additionalIcons: ImageUrls?,
    val name: String,
    val shortName: String,
    val familyFullName: String,
    val familyShortName: String,
    val appearance: AssetAppearance?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or differently typed other fails here, so the cast below cannot throw.
        if (javaClass != other?.javaClass) return false

        other as OblaToState

        if (icons != other.icons) return false
        if (additionalIcons != other.additionalIcons) return false
        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (familyFullName != other.familyFullName) return false
        if (familyShortName != other.familyShortName) return false
        if (appearance != other.appearance) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier accumulation in field order. For example, with result r
        // after icons, a null additionalIcons gives 31 * r + 0.
        var result = icons.hashCode()
        result = 31 * result + (additionalIcons?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + familyFullName.hashCode()
        result = 31 * result + familyShortName.hashCode()
        result = 31 * result + (appearance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed label reads OblaToViewModel although this is the state class; any log
        // parsing must expect that.
        return "OblaToViewModel(icons=$icons, additionalIcons=$additionalIcons, " +
                "name=$name, shortName=$shortName, familyFullName=$familyFullName, " +
                "familyShortName=$familyShortName, appearance=$appearance)"
    }
}
