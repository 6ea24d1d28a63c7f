package app.modules

/** The module of the recovery phrase session screen (app.di8.SessionScreenProvider): its model's parts come from its providers. */
class Module
