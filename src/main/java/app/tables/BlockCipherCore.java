/*
 * Combines a 32-byte scalar with 32 precomputed lookup tables into a curve point, written into the
 * CachedGroupElement the caller passes in. process splits the scalar into 64 nibbles and recodes
 * them as signed digits. It adds the table entry for each odd-indexed digit, multiplies that
 * partial sum by 16 with four doublings, and then adds the entries for the even-indexed digits.
 * The caller's point is both the running accumulator and the result.
 */
package app.tables;

import app.crypto.curve.CompletedPoint;
import app.crypto.curve.ProjectivePoint;
import app.crypto.field.FieldCodec;
import app.wallet.TaskDispatcher;

import arithmetic.FieldElement;
import points.CachedGroupElement;
import ranges.Range;
import ranges.Ranges;

public final class BlockCipherCore {
    /**
     * One table per pair of digits: digits 2k and 2k+1 both read table k, so 32 tables cover all
     * 64 digits.
     */
    public final TaskDispatcher[] lookupTables;

    public BlockCipherCore() {
        this(0);
    }

    public BlockCipherCore(int ignored) {
        TaskDispatcher[] tables = new TaskDispatcher[32];
        for (int index = 0; index < 32; index++) {
            tables[index] = new TaskDispatcher();
        }
        this.lookupTables = tables;
    }

    public final void process(CachedGroupElement h, FieldCodec scalar) {
        // Each byte gives two digits, low nibble first; for example, byte 0x1F gives digit 15 and
        // then digit 1.
        byte[] digits = new byte[64];
        for (int i = 0; i < 32; i++) {
            digits[2 * i] = (byte) (scalar.bytes[i] & 15);
            digits[2 * i + 1] = (byte) ((scalar.bytes[i] >>> 4) & 15);
        }
        // Recode the nibbles into signed digits in [-8, 8), carrying into the next digit.
        for (int i = 0; i < 63; i++) {
            // Worked example: digit 15 gives carry (15+8)>>4 = 1 and becomes 15-16 = -1, and the
            // next digit gains 1, so 15 + 16*1 = 31 becomes -1 + 16*2 = 31. The last digit takes
            // the final carry and is not recoded itself.
            int carry = (digits[i] + 8) >> 4;
            digits[i] = (byte) (digits[i] - (carry << 4));
            digits[i + 1] = (byte) (digits[i + 1] + carry);
        }

        int size = CachedGroupElement.SIZE;
        FieldElement.reduce(h.yPlusX);
        FieldElement.setOne(h.yMinusX);
        FieldElement.setOne(h.Z);
        FieldElement.reduce(h.T2d);

        // One CompletedPoint is reused for every addition, and each sum is converted back into h
        // before the next addition reads h.
        CompletedPoint sum = new CompletedPoint();
        // Odd-indexed digits first.
        Range oddPositions = Ranges.step(Ranges.until(1, 64), 2);
        int position = oddPositions.first;
        int last = oddPositions.last;
        int step = oddPositions.step;
        // With first 1, last 63 and step 2, this condition holds, so the loop visits 1, 3, ..., 63
        // and breaks once position equals last.
        if (step > 0 && position <= last || step < 0 && last <= position) {
            while (true) {
                int index = position / 2;
                // Position 63 reads table 31, and the signed digit picks the entry within that
                // table.
                sum.addAffineNiels(h, TaskDispatcher.selectPrecomputed(lookupTables[index], digits[position]));
                h.fromCompleted(sum);
                if (position == last) {
                    break;
                }
                position += step;
            }
        }

        // Four doublings multiply the partial sum by 16.
        CompletedPoint doubled = new CompletedPoint();
        ProjectivePoint projectiveSum = new ProjectivePoint();
        FieldElement.copy(projectiveSum.getX(), h.yPlusX);
        FieldElement.copy(projectiveSum.getY(), h.yMinusX);
        FieldElement.copy(projectiveSum.getZ(), h.Z);
        // Each of these three doublings is brought back to projective form by the three
        // multiplications. The fourth result goes straight into h, which gives 2^4 = 16 times the
        // odd-digit sum.
        for (int index = 0; index < 3; index++) {
            doubled.doubleProjective(projectiveSum);
            projectiveSum.getX().multiply(doubled.getX(), doubled.getT());
            projectiveSum.getY().multiply(doubled.getY(), doubled.getZ());
            projectiveSum.getZ().multiply(doubled.getZ(), doubled.getT());
        }
        doubled.doubleProjective(projectiveSum);
        h.fromCompleted(doubled);

        // Then the even-indexed digits.
        Range evenPositions = Ranges.step(Ranges.until(0, 64), 2);
        int evenPosition = evenPositions.first;
        int evenLast = evenPositions.last;
        int evenStep = evenPositions.step;
        if (evenStep > 0 && evenPosition <= evenLast || evenStep < 0 && evenLast <= evenPosition) {
            while (true) {
                int index = evenPosition / 2;
                // Even position 2k reads the same table k as position 2k+1, whose contribution was
                // scaled by 16 above.
                sum.addAffineNiels(h, TaskDispatcher.selectPrecomputed(lookupTables[index], digits[evenPosition]));
                h.fromCompleted(sum);
                if (evenPosition == evenLast) {
                    // The method returns from inside the loop after adding the digit at position
                    // 62.
                    return;
                }
                evenPosition += evenStep;
            }
        }
    }
}
