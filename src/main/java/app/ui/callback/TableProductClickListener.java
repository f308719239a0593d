/*
 * Handles clicks on shop-binding and table-product screens with one listener, using the type code
 * fixed at construction to choose the action and the cast of the stored activity. Code 0 starts a
 * QR scan and code 1 closes the product count editor. Any other code copies the chosen transfer
 * products into a shared static list and opens table selection to move them.
 */
package app.ui.callback;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.bean.SelectTransferProduct;
import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.EditShopTableProductCountActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ScanQRCodeBindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SelectShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.TurnProductActivity;
import com.dramelio.recoposorder.mvvm.view.util.SelectTransferHolder;
import com.melvitix.tool.base.BaseActivity;

import com.journeyapps.barcodescanner.ScanOptions;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * ************************************************************************************
 *
 * description : 同商品信息相关的点击事件合并到一起
 *
 * ************************************************************************************
 */
public final class TableProductClickListener implements View.OnClickListener {

    /**
     * 0 expects BindShopActivity, 1 EditShopTableProductCountActivity, and anything else
     * TurnProductActivity; a mismatch throws ClassCastException on click.
     */
    public final int type;
    public final Object target;

    public TableProductClickListener(BaseActivity activity, int type) {
        this.type = type;
        target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BindShopActivity activity = (BindShopActivity) target;
                int i = BindShopActivity.NO_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                androidx.activity.result.ActivityResultLauncher<ScanOptions> launcher = activity.bindResultLauncher;
                // The scan uses ScanQRCodeBindShopActivity as its capture screen, and the result
                // goes back through the activity's bindResultLauncher.
                ScanOptions input = new ScanOptions();
                input.setCaptureActivity(ScanQRCodeBindShopActivity.class);
                launcher.launch(input, null);

                break;
            } case 1: {
                EditShopTableProductCountActivity activity = (EditShopTableProductCountActivity)target;
                int i = EditShopTableProductCountActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            } default: {
                TurnProductActivity activity = (TurnProductActivity)target;
                int i = TurnProductActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                // A null selection map leaves the shared list untouched and opens nothing.
                Map selectProductMap = activity.getViewModel().selectedProducts.getValue();
                if(selectProductMap != null) {
                    SelectTransferHolder transferHolder =SelectTransferHolder.instance;
                    Collection instance= ((ArrayList)SelectTransferHolder.selectedTransferProducts);
                    // The shared list is cleared first so that products picked on an earlier visit
                    // don't carry over into this transfer.
                    instance.clear();
                    Iterable collection=selectProductMap.values();
                    Collection selectedProducts=new ArrayList();
                    for(Object productObj:collection){
                        // Only products with a count above zero are kept: for selections A=2 and
                        // B=0, the list becomes [A].
                        if(((SelectTransferProduct)productObj).getCount()>0) {
                            selectedProducts.add(productObj);
                        }
                    }
                    instance.addAll(selectedProducts);
                    // If every count is zero, the list stays empty and no screen opens, so a
                    // transfer never starts with nothing to move.
                    if(!((ArrayList)SelectTransferHolder.selectedTransferProducts).isEmpty()) {
                        String tableUUID = activity.getTableUuid();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tableUUID, "tableUUID");
                        // The intent carries only the source table, the select type
                        // transfer_Product and a null openTableExtra; the products themselves are
                        // left in the static SelectTransferHolder list filled above.
                        activity.startActivity(CommonUtils.createIntent(
                                activity,
                                SelectShopTableActivity.class,
                                new kotlin.Pair[]{
                                        new kotlin.Pair("originTableUuid", tableUUID),
                                        new kotlin.Pair("selectType", "transfer_Product"),
                                        new kotlin.Pair("openTableExtra", null)
                                }
                        ));
                    }
                }
                break;
            }
        }
    }
}
