package modules

/** The coin selector's Dagger module (Pq.e_2) under the name app.navigation.FeatureProvider builds it by. */
class AssetsModule : Pq.e_2()
