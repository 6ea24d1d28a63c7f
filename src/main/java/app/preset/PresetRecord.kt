package app.preset

/** PresetRecord under the name this package's importers use (preset.PresetRecord, a saved operation preset). */
typealias PresetRecord = preset.PresetRecord
