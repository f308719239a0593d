/*
 * Implements two small callbacks. invoke is a predicate that takes a ShopTableDto and returns a
 * boxed Boolean. onComplete is a task listener; ReviewFlowListener attaches INSTANCE to the
 * launched review flow.
 */
package app.masterdevice;


import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ClosedTableFilter implements OnCompleteListener, kotlin.jvm.functions.Function1<Object, Object> {
    public static final ClosedTableFilter INSTANCE = new ClosedTableFilter();
    public static final ClosedTableFilter CLOSED_TABLE_FILTER = new ClosedTableFilter();

    /**
     * 判断桌台状态是否为 -2
     */
    @Override
    public Object invoke(Object shopTableDto) {
        ShopTableDto tmpShopTableDto = (ShopTableDto) shopTableDto;
        // A null argument gives false instead of throwing, and so does any status other than -2.
        return tmpShopTableDto != null && tmpShopTableDto.getStatus() == -2;
    }

    /**
     * 评价流程结束，结果无需处理
     */
    @Override
    public void onComplete(Task task) {
        boolean success = task.isSuccessful();
    }

}
