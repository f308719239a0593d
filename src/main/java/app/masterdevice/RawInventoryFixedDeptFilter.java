/*
 * Acts as a query transformer that limits pending raw inventory rows to one material and one exact
 * department, oldest update first. findByMaterialAndDept uses it for departments that are not the
 * default.
 */
package app.masterdevice;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import com.dramelio.recoposorder.mvvm.model.dao.dto.WaitRawInventoryMaterialDtoDao;

public final class RawInventoryFixedDeptFilter extends Lambda implements Function1 {
    public RawInventoryFixedDeptFilter(String materialId, String deptId) {
        super(1);
        this.materialId = materialId;
        this.deptId = deptId;
    }

    @Override
    public Object invoke(Object o) {
        QueryBuilder queryBuilder = (QueryBuilder) o;
        Intrinsics.checkNotNullParameter(queryBuilder, "it");
        // Both conditions must hold, so rows with no department are left out, unlike in
        // RawInventoryDeptFilter.
        queryBuilder.where(WaitRawInventoryMaterialDtoDao.Properties.MaterialId.eq(materialId),
                new WhereCondition[]{WaitRawInventoryMaterialDtoDao.Properties.DeptId.eq(deptId)});
        // Ascending update time puts the oldest pending rows first.
        queryBuilder.orderAsc(WaitRawInventoryMaterialDtoDao.Properties.UpdateTime);
        return queryBuilder;
    }

    public final String materialId;
    public final String deptId;
}
