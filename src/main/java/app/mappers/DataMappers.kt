/*
 * Holds a CryptoUtils and an AppStorage as public constructor values.
 */
package app.mappers

import storage.AppStorage
import app.di2.CryptoUtils

class DataMappers constructor(
    val dateTimeMapper: CryptoUtils,
    val braviVikMapper: AppStorage
)
