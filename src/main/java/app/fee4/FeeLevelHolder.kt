/*
 * Base for fee types, exposing a fee level that subclasses may override.
 */
package app.fee4

import feelevel.FeeLevel

abstract class FeeLevelHolder(open val level: FeeLevel)
