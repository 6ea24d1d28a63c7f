/*
 * Holds the salt read from the salt key of a JSON response; the property is a var, so it can be
 * reassigned after parsing.
 */
package app.salt

import com.google.gson.annotations.SerializedName

data class SaltStorageResponse(@SerializedName("salt") var salt: String)
