package app.fee;

import app.alerts2.Fee;
import app.bundle.NumberUtilsKt;
import app.fee4.CalculationResult;
import app.fee4.FeeAmount;
import resources.ResourcesRepository;
import core.UnmatchedCaseException;

public final class StatusLabelFormatter {
    public final ResourcesRepository resources;

    public StatusLabelFormatter(ResourcesRepository resources) {
        this.resources = resources;
    }

    /**
     * True when the estimate is zero or the calculation failed, despite the name.
     */
    public static boolean isInputValid(Fee fee) {
        CalculationResult<FeeAmount> estimate = fee.getEstimate();
        return NumberUtilsKt.isZero(estimate.getValue().getAmount()) || (estimate instanceof CalculationResult.Failure);
    }

    /**
     * The same check over a fee's estimate ([Fee#getStatus]): true when it is zero or failed; the Cardano total row
     * (app.fee.TextColorBinder) then shows its texts in the secondary colour.
     */
    public static boolean isSelected(CalculationResult<FeeAmount> estimate) {
        return NumberUtilsKt.isZero(estimate.getValue().getAmount()) || (estimate instanceof CalculationResult.Failure);
    }

    public final String getStatusLabel(Fee feeSpeed) {
        String string;
        // These fee types have no speed level and get no label.
        if (feeSpeed instanceof Fee.RippleFee ? true : feeSpeed instanceof Fee.CardanoFee ? true : feeSpeed instanceof Fee.GasFee ? true : feeSpeed instanceof Fee.EthereumFee ? true : feeSpeed instanceof Fee.TronFee ? true : feeSpeed instanceof Fee.SolanaFee ? true : feeSpeed instanceof Fee.TonFee ? true : feeSpeed instanceof Fee.ZeroFee) {
            return null;
        }
        // Any type not listed above and not a UTXO fee throws.
        if (!(feeSpeed instanceof Fee.UtxoFee)) {
            throw new UnmatchedCaseException(0);
        }
        // The first three fee levels have a label, the last two show none.
        int ordinal = ((Fee.UtxoFee) feeSpeed).getLevel().ordinal();
        if (ordinal == 0) {
            string = this.resources.getString(2131952177);
        } else if (ordinal == 1) {
            string = this.resources.getString(2131952176);
        } else if (ordinal == 2) {
            string = this.resources.getString(2131952175);
        } else {
            // Levels past ordinal 4 throw, so adding a level needs a branch here.
            if (ordinal != 3 && ordinal != 4) {
                throw new UnmatchedCaseException(0);
            }
            string = "";
        }
        return string;
    }
}
