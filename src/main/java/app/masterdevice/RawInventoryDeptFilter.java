/*
 * Acts as a query transformer for RawInventoryQuery.findByMaterialAndDept when the department
 * counts as the default one. It limits pending raw inventory rows to one material. It keeps rows
 * whose department is either unset or the department held in deptRef, oldest update first, and
 * returns the same builder.
 */
package app.masterdevice;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import com.dramelio.recoposorder.mvvm.model.dao.dto.WaitRawInventoryMaterialDtoDao;

public final class RawInventoryDeptFilter extends Lambda implements Function1 {
    public RawInventoryDeptFilter(String materialId, Ref.ObjectRef<String> deptRef) {
        super(1);
        this.materialId = materialId;
        this.deptRef = deptRef;
    }

    @Override
    public Object invoke(Object o) {
        QueryBuilder queryBuilder = (QueryBuilder) o;
        Intrinsics.checkNotNullParameter(queryBuilder, "it");
        // The where and whereOr conditions are combined with AND: the material must match and one
        // of the department alternatives must hold.
        queryBuilder.where(WaitRawInventoryMaterialDtoDao.Properties.MaterialId.eq(materialId), new WhereCondition[0]);
        Property deptProperty = WaitRawInventoryMaterialDtoDao.Properties.DeptId;
        // 部门为空或与指定部门一致
        queryBuilder.whereOr(deptProperty.isNull(), deptProperty.eq(deptRef.element));
        queryBuilder.orderAsc(WaitRawInventoryMaterialDtoDao.Properties.UpdateTime);
        return queryBuilder;
    }

    public final String materialId;

    /**
     * Shared reference whose element holds the department id to match; findByMaterialAndDept sets
     * it before the query runs.
     */
    public final Ref.ObjectRef<String> deptRef;
}
