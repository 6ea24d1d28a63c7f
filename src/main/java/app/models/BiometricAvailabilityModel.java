/*
 * Immutable value pair of two flags, with equality, hashing and printing derived from both.
 */
package app.models;

public final class BiometricAvailabilityModel {

    public final boolean passIsEmpty;

    public final boolean biometricIsAvailable;

    public BiometricAvailabilityModel(boolean passIsEmpty, boolean biometricIsAvailable) {
        this.passIsEmpty = passIsEmpty;
        this.biometricIsAvailable = biometricIsAvailable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiometricAvailabilityModel)) {
            return false;
        }
        BiometricAvailabilityModel model = (BiometricAvailabilityModel) other;
        // Both flags must match for equality; a mismatch in either returns false.
        if (this.passIsEmpty != model.passIsEmpty) {
            return false;
        }
        return this.biometricIsAvailable == model.biometricIsAvailable;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the first flag's hash plus the second's; Boolean.hashCode gives
        // 1231 for true and 1237 for false, so (true, false) gives 1231*31 + 1237 = 39398.
        int result = Boolean.hashCode(this.passIsEmpty);
        int result2 = result * 31;
        return Boolean.hashCode(this.biometricIsAvailable) + result2;
    }

    @Override
    public final String toString() {
        return "BiometricAvailabilityModel(passIsEmpty=" + this.passIsEmpty + ", biometricIsAvailable=" + this.biometricIsAvailable + ")";
    }
}
