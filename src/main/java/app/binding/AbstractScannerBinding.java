package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Base binding for the barcode scanner screen that keeps only the DecoratedBarcodeView as a public
 * field; the toolbar argument is passed through the constructor.
 */
public abstract class AbstractScannerBinding extends ViewDataBinding {
    public final DecoratedBarcodeView scannerView;

    public AbstractScannerBinding(Object bindingComponent, View root, int localFieldCount, CustomToolbar toolBar, DecoratedBarcodeView scannerView) {
        super(bindingComponent, root, localFieldCount);

        this.scannerView = scannerView;
    }
}
