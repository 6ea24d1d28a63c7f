package io.noone.account_connect.di.deps

/**
 * What the account-connect feature takes from the app (account.connect.di.QualaTiaFeatureHolder holds it). No line of
 * the code reads a member of it yet, so it declares none.
 */
interface QualaTiaFeatureDeps
