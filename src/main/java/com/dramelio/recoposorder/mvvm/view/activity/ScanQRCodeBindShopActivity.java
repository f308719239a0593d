/*
 * Scans a barcode by hosting the journeyapps DecoratedBarcodeView and letting a CaptureManager
 * drive it. initView builds the manager from the layout's scanner view, configures it from the
 * intent and saved state, and requests a decode. pause, resume and destroy are forwarded to the
 * manager, so scanning follows the activity's lifecycle.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.KeyEvent;

import com.dramelio.recoposorder.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melvitix.tool.base.BaseActivity;

import app.binding.AbstractScannerBinding;

public final class ScanQRCodeBindShopActivity extends BaseActivity<AbstractScannerBinding> {
    public CaptureManager capture;
    public DecoratedBarcodeView barcodeScannerView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        CaptureManager capture = this.capture;
        capture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DecoratedBarcodeView scannerView = this.barcodeScannerView;
        // The scanner view gets first chance at each key event; unhandled keys fall through to the
        // activity.
        return scannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        CaptureManager capture = this.capture;
        capture.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CaptureManager capture = this.capture;
        capture.onResume();
    }

    @Override
    public void initView() {
        DecoratedBarcodeView scannerView = ((AbstractScannerBinding)this.binding).scannerView;
        this.barcodeScannerView = scannerView;
        scannerView = this.barcodeScannerView;

        // The capture field is set here, and the lifecycle overrides dereference it afterwards.
        this.capture = new CaptureManager(this, scannerView);
        // Reads scan options from the intent extras and restores any saved scanner state.
        this.capture.initializeFromIntent(this.getIntent(), this.savedInstanceState);
        CaptureManager capture = this.capture;
        capture.decode();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qrcode_bind_shop;
    }
}
