package app.modules

/** The module of the asset details screen's first-commit component (app.di2.WfComponent): its parts come from the builder's values. */
class WfModule
