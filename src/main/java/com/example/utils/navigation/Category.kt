package com.example.utils.navigation

/** Category under the name this package's importers use (types.Category). */
typealias Category = types.Category
