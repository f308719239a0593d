/*
 * Reads pending raw inventory rows for a material. findByMaterialAndDept picks a department filter
 * and hands it to queryRawInventory. queryRawInventory applies the filter to a fresh query builder
 * on materialDao and lists the matches. findOptionMaterialsByMaterialAndDept builds its query on
 * optionMaterialDao directly. Both DAOs are fetched once, in the static initializer.
 */
package app.masterdevice;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.greenrobot.greendao.query.QueryBuilder;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.WaitRawInventoryMaterialDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.WaitRawInventoryMaterialDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.WaitRawInventoryOptionMaterialDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.WaitRawInventoryOptionMaterialDtoDao;

import java.util.List;

/**
 * 待盘点原材料查询
 */
public final class RawInventoryQuery {

    public static final RawInventoryQuery INSTANCE = new RawInventoryQuery();

    public static final WaitRawInventoryMaterialDtoDao materialDao;
    public static final WaitRawInventoryOptionMaterialDtoDao optionMaterialDao;

    static {
        BaseDao.getDaoSession().getWaitRawInventoryRecordDtoDao();
        // The static block runs once, when the class is first used, so both DAO fields come from
        // the session active at that moment.
        materialDao = BaseDao.getDaoSession().getWaitRawInventoryMaterialDtoDao();
        BaseDao.getDaoSession().getFormulaDtoDao();
        BaseDao.getDaoSession().getWaitRawInventoryOptionRecordDtoDao();
        optionMaterialDao = BaseDao.getDaoSession().getWaitRawInventoryOptionMaterialDtoDao();
        BaseDao.getDaoSession().getOptionFormulaDtoDao();

    }

    public final List<WaitRawInventoryMaterialDto> findByMaterialAndDept(String materialId, final String deptId) {
        Intrinsics.checkNotNullParameter(materialId, "materialId");
        List<WaitRawInventoryMaterialDto> list;
        // DepartmentHelper decides what counts as default; that branch also accepts rows with no
        // department.
        if (DepartmentHelper.isDefaultDepartment(deptId)) {
            // 未指定部门时使用默认部门
            Ref.ObjectRef<String> deptRef = new Ref.ObjectRef<>();
            deptRef.element = deptId;
            if (deptId == null) {
                DepartmentDto department = DepartmentHelper.findDefaultDepartment();
                // Throws if a null department id is given and no default department exists.
                Intrinsics.checkNotNull(department);
                deptRef.element = department.getId();
            }
            list = queryRawInventory(new RawInventoryDeptFilter(materialId, deptRef));
        } else {
            // Other departments must match exactly; rows with no department are excluded.
            list = queryRawInventory(new RawInventoryFixedDeptFilter(materialId, deptId));
        }
        return list;
    }

    public final List<WaitRawInventoryMaterialDto> queryRawInventory(Function1<? super QueryBuilder<WaitRawInventoryMaterialDto>, ? extends QueryBuilder<WaitRawInventoryMaterialDto>> transform) {
        QueryBuilder<WaitRawInventoryMaterialDto> instance = materialDao.queryBuilder();
        Intrinsics.checkNotNullExpressionValue(instance, "waitRawInventoryMaterialDtoDao.queryBuilder()");
        // transform receives a new builder on each call and must return a builder whose list()
        // yields the rows.
        List<WaitRawInventoryMaterialDto> result = transform.invoke(instance).list();
        Intrinsics.checkNotNullExpressionValue(result, "transform(waitRawInvento\u2026ao.queryBuilder()).list()");
        return result;
    }

    /**
     * Pending raw inventory rows of option formulas for one material and department, oldest update
     * first. A null deptId means the default department.
     */
    public final List<WaitRawInventoryOptionMaterialDto> findOptionMaterialsByMaterialAndDept(String materialId, String deptId) {
        if (deptId == null) {
            DepartmentDto department = DepartmentHelper.findDefaultDepartment();
            Intrinsics.checkNotNull(department);
            deptId = department.getId();
        }
        // Unlike the default-department branch of findByMaterialAndDept, this query never includes
        // rows whose department is null.
        return optionMaterialDao.queryBuilder()
                .where(WaitRawInventoryOptionMaterialDtoDao.Properties.MaterialId.eq(materialId),
                        WaitRawInventoryOptionMaterialDtoDao.Properties.DeptId.eq(deptId))
                .orderAsc(WaitRawInventoryOptionMaterialDtoDao.Properties.UpdateTime)
                .list();
    }
}
