/*
 * Builds and shows a message popup with up to two buttons, or, through the second constructor,
 * does arithmetic on polynomials with coefficients in a Galois field. The dialog path inflates the
 * button layout and wraps it in a non-cancelable PopDialog. It hides an empty title or content and
 * any unused button, wires the close icon to DebouncedClickListener and both buttons to
 * DismissClickListener in mode 0, and those listeners read the dialog field back to dismiss it.
 * The polynomial path stores coefficients highest degree first with leading zeros trimmed, and
 * add, multiplyScalar, evaluateAt and toString read them through dialog and the field through
 * binding. Methods of one role cast these fields to the other role's types, so they only work on
 * an instance of the matching mode.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.widget.PopDialog;

import app.binding.BaseDialogButtonsBinding;
import app.ui.callback.ActivityResultHandler2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import app.lan.sync.CommonUtils;

/**
 * Serves two roles, chosen by {@link #mode}: 0 is a confirm dialog holding its binding and dialog,
 * 1 is a polynomial over a Galois field holding the field and its coefficients.
 */
public final class ConfirmDialog {
    /**
     * Mode 0 holds the PopDialog that the click listeners dismiss. Mode 1 holds the int[]
     * coefficients, highest degree first.
     */
    public final Object dialog;
    /**
     * The dialog constructor sets 0 and the polynomial constructor sets 1. Only toString branches
     * on it.
     */
    public int mode;
    /**
     * Mode 0 holds a BaseDialogButtonsBinding and mode 1 holds a GaloisField. add compares it with
     * equals to reject polynomials over different fields.
     */
    public final Object binding;

    public ConfirmDialog(
            Activity activity,
            String title,
            String content,
            boolean showClose,
            boolean showLeft,
            boolean showRight,
            String leftText,
            String rightText,
            Function0 onLeftClick,
            Function0 onRightClick) {
        this.mode = 0;
        BaseDialogButtonsBinding inflatedBinding = BaseDialogButtonsBinding.inflate(activity.getLayoutInflater());
        this.binding = inflatedBinding;
        PopDialog popDialog = new PopDialog(activity, inflatedBinding.getRoot(), Gravity.CENTER);
        popDialog.innerDialog.callback = new ActivityResultHandler2(this, 5);
        // Both the inner dialog and the wrapper flag are cleared, so only the close icon or a
        // button closes the popup.
        popDialog.innerDialog.setCancelable(false);
        popDialog.cancelable = false;
        // The width is 300 dp converted to pixels.
        popDialog.setSize(ExtUtilKt.dpToPx(300), -2);
        popDialog.create();
        this.dialog = popDialog;
        if (showClose) {
            inflatedBinding.ivClose.setVisibility(View.VISIBLE);
            View ivClose = inflatedBinding.ivClose;
            // The timestamp holder starts at 0, so the first tap on the close icon always passes
            // the 500 ms check.
            Ref.LongRef throttle = new Ref.LongRef();
            ivClose.setOnClickListener(new DebouncedClickListener(throttle, 500L, this));
        } else {
            inflatedBinding.ivClose.setVisibility(View.GONE);
        }
        // A null or empty title hides the view instead of leaving a blank line. Content below
        // follows the same rule.
        if (title == null || title.length() == 0) {
            inflatedBinding.tvTitle.setVisibility(View.GONE);
        } else {
            inflatedBinding.tvTitle.setText(title);
        }
        if (content == null || content.length() == 0) {
            inflatedBinding.tvContent.setVisibility(View.GONE);
        } else {
            inflatedBinding.tvContent.setText(content);
        }
        // A label is set only for a shown button, so leftText or rightText may be null when its
        // button is hidden.
        if (showLeft) {
            inflatedBinding.btnCancel.setText(leftText);
        } else {
            inflatedBinding.btnCancel.setVisibility(View.GONE);
        }
        if (showRight) {
            inflatedBinding.btnConfirm.setText(rightText);
        } else {
            inflatedBinding.btnConfirm.setVisibility(View.GONE);
        }
        // Mode 0 listeners null-check the callback, so onLeftClick or onRightClick may be null.
        // The callback runs before the dismiss.
        inflatedBinding.btnCancel.setOnClickListener(new DismissClickListener(onLeftClick, this, 0));
        inflatedBinding.btnConfirm.setOnClickListener(new DismissClickListener(onRightClick, this, 0));
        // Construction ends by showing the dialog, and this class has no separate show method.
        if (!popDialog.isShowing()) {
            popDialog.show();
        }
    }

    /**
     * Adds two polynomials by XORing coefficients aligned at the low-degree end. The longer array
     * is the base: its extra high-order coefficients are copied unchanged and the overlapping part
     * is XORed. For {1,2,3} plus {4,5} the offset is 1, so the sum is {1, 2^4, 3^5} = {1,6,6}. The
     * result goes through the trimming constructor, so adding a polynomial to itself gives {0}.
     */
    public final ConfirmDialog add(ConfirmDialog other) {
        GaloisField field = (GaloisField) this.binding;
        if (!field.equals((GaloisField) other.binding)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand returns the other instance itself, not a copy.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] coefficients = (int[]) this.dialog;
        int[] otherCoefficients = (int[]) other.dialog;
        // With equal lengths the swap still happens, and either order gives the same sum.
        if (coefficients.length <= otherCoefficients.length) {
            int[] swap = coefficients;
            coefficients = otherCoefficients;
            otherCoefficients = swap;
        }
        int[] sum = new int[coefficients.length];
        int length = coefficients.length - otherCoefficients.length;
        System.arraycopy(coefficients, 0, sum, 0, length);
        for (int i = length; i < coefficients.length; i++) {
            sum[i] = otherCoefficients[i - length] ^ coefficients[i];
        }
        return new ConfirmDialog(field, sum);
    }

    /**
     * Degree d sits at index length-1-d. For {3,0,5}, which is 3x^2+5, coefficient(0) is 5 and
     * coefficient(2) is 3. A degree above degree() gives a negative index and throws.
     */
    public final int coefficient(int degree) {
        return ((int[]) this.dialog)[((int[]) this.dialog).length - 1 - degree];
    }

    /**
     * Relies on the constructor's trimming, and the zero polynomial {0} reports degree 0.
     */
    public final int degree() {
        return ((int[]) this.dialog).length - 1;
    }

    /**
     * At 0 only the constant term remains. At 1 every power is 1, so the result is the XOR of all
     * coefficients. Otherwise Horner's rule runs from the highest coefficient, multiplying the
     * running value by a in the field and XORing in the next one: for {3,0,5} that is
     * ((3·a)^0)·a^5.
     */
    public final int evaluateAt(int a) {
        if (a == 0) {
            return coefficient(0);
        }
        int i = 1;
        if (a != 1) {
            int[] coefficients = (int[]) this.dialog;
            GaloisField field = (GaloisField) this.binding;
            int result = coefficients[0];
            int length = coefficients.length;
            while (i < length) {
                result = field.multiply(a, result) ^ coefficients[i];
                i++;
            }
            return result;
        }
        int result = 0;
        for (int coefficient : (int[]) this.dialog) {
            result ^= coefficient;
        }
        return result;
    }

    /**
     * Checking only the first element works because the constructor keeps a nonzero leading
     * coefficient, except for the single-element {0}.
     */
    public final boolean isZero() {
        return ((int[]) this.dialog)[0] == 0;
    }

    /**
     * Multiplies each coefficient by scalar in the field. A scalar of 0 returns the field's shared
     * zero polynomial and a scalar of 1 returns this instance, so neither case allocates.
     */
    public final ConfirmDialog multiplyScalar(int scalar) {
        if (scalar == 0) {
            return ((GaloisField) this.binding).zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] coefficients = (int[]) this.dialog;
        int length = coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = ((GaloisField) this.binding).multiply(coefficients[i], scalar);
        }
        return new ConfirmDialog((GaloisField) this.binding, product);
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                // Terms are written from the highest degree down and zero coefficients are
                // skipped, so the zero polynomial gives an empty string. Each coefficient prints
                // as a power of a taken from the field's log table, and is left out when it is 1
                // on a non-constant term. A coefficient with log 3 at degree 2 prints as a^3x^2,
                // and terms are joined with " + ".
                StringBuilder sb = new StringBuilder(degree() * 8);
                for (int degree = degree(); degree >= 0; degree--) {
                    int coefficient = coefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            sb.append(" - ");
                            coefficient = -coefficient;
                        } else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        if (degree == 0 || coefficient != 1) {
                            GaloisField field = (GaloisField) this.binding;
                            if (coefficient == 0) {
                                throw new IllegalArgumentException();
                            }
                            int logValue = field.logTable[coefficient];
                            if (logValue == 0) {
                                sb.append('1');
                            } else if (logValue == 1) {
                                sb.append('a');
                            } else {
                                sb.append("a^");
                                sb.append(logValue);
                            }
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                sb.append('x');
                            } else {
                                sb.append("x^");
                                sb.append(degree);
                            }
                        }
                    }
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public ConfirmDialog(
            Activity activity,
            String title,
            String content,
            boolean showClose,
            boolean showLeft,
            boolean showRight,
            String leftText,
            String rightText,
            Function0 onLeftClick,
            Function0 onRightClick,
            int defaults) {
        // Each set bit in defaults replaces one argument before delegating. Bit 2 clears the
        // title, 4 clears the content, 8 hides the close icon, 16 and 32 show the left and right
        // buttons, 64 and 128 take the cancel and confirm labels from resources, and 256 and 512
        // drop the callbacks. With defaults 192 (64|128) the given texts are ignored in favour of
        // the resource labels.
        this(activity, (defaults & 2) != 0 ? null : title, (defaults & 4) != 0 ? null : content, (defaults & 8) != 0 ? false : showClose, (defaults & 16) != 0 ? true : showLeft, (defaults & 32) != 0 ? true : showRight, (defaults & 64) != 0 ? CommonUtils.getStringRes(R.string.cancel) : leftText, (defaults & 128) != 0 ? CommonUtils.getStringRes(R.string.confirm) : rightText, (defaults & 256) != 0 ? null : onLeftClick, (defaults & 512) != 0 ? null : onRightClick);
    }

    /**
     * Throws IllegalArgumentException on an empty array. Leading zeros are stripped so the first
     * element is nonzero: {0,0,7,1} becomes {7,1}, and an all-zero array becomes {0}. An array
     * with no leading zero is kept by reference.
     */
    public ConfirmDialog(GaloisField field, int[] coefficients) {
        this.mode = 1;
        this.binding = field;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int i = 1;
            while (i < length && coefficients[i] == 0) {
                i++;
            }
            if (i == length) {
                this.dialog = new int[]{0};
                return;
            } else {
                int[] trimmed = new int[length - i];
                this.dialog = trimmed;
                System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
                return;
            }
        }
        this.dialog = coefficients;
    }
}
