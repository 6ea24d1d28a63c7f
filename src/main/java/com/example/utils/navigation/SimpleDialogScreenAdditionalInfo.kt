package com.example.utils.navigation

/** SimpleDialogScreenAdditionalInfo under the name this package's importers use (feature.support.SimpleDialogScreenAdditionalInfo). */
typealias SimpleDialogScreenAdditionalInfo = feature.support.SimpleDialogScreenAdditionalInfo
