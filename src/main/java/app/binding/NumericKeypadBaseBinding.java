/*
 * Base binding for a numeric keypad screen with delete, clear and open-temp buttons, a number
 * field, an optional keypad view and an optional toolbar. Subclasses implement setMaxValue and
 * setTitle, and those two setters are the only way to fill the maxValue and title fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.dramelio.recoposorder.mvvm.view.widget.NumberEditText;
import com.dramelio.recoposorder.mvvm.view.widget.numerickeypad.NumericKeypadView;

public abstract class NumericKeypadBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnClear;
    @NonNull
    public final Button btnOpenTemp;
    @NonNull
    public final NumberEditText etNumber;
    /**
     * Nullable, unlike the buttons, so a layout may omit the keypad view.
     */
    @Nullable
    public final NumericKeypadView keypadView;
    /**
     * Also nullable, so a layout may omit the toolbar.
     */
    @Nullable
    public final CustomToolbar toolbar;
    /**
     * Null means no limit has been set through setMaxValue.
     */
    @Nullable
    public Integer maxValue;

    @Nullable
    public String title;

    /**
     * The buttons map in order to btnDelete, btnClear, btnOpenTemp.
     */
    public NumericKeypadBaseBinding(Object component, View view, int viewCount, Button button, Button button2, Button button3, LinearLayout linearLayout, NumberEditText numberEditText, NumericKeypadView numericKeypadView, CustomToolbar customToolbar) {
        super(component, view, viewCount);
        this.btnDelete = button;
        this.btnClear = button2;
        this.btnOpenTemp = button3;
        this.etNumber = numberEditText;
        this.keypadView = numericKeypadView;
        this.toolbar = customToolbar;
    }

    public abstract void setMaxValue(@Nullable Integer num);

    public abstract void setTitle(@Nullable String str);

}
