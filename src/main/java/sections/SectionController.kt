package sections

import layouts.SectionLayout

/** Drives the sections of [layout] (app.ui.factory.ViewSupplier kind 6). */
class SectionController(val layout: SectionLayout)
