package marker

/**
 * Tags a class for lookup by type; it declares no members.
 */
interface MarkerInterface
