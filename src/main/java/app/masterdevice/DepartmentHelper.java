/*
 * Looks up departments through a DepartmentDto DAO fetched once when the class loads.
 * findDefaultDepartment queries for rows flagged IsDefault 1. The other two methods load by
 * primary key and fall back to default behaviour when the id is null or blank.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDtoDao;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

public final class DepartmentHelper {
   public static final DepartmentHelper INSTANCE = null;
   public static final DepartmentDtoDao departmentDtoDao = BaseDao.getDaoSession().getDepartmentDtoDao();

   public static final DepartmentDto findDefaultDepartment() {
      org.greenrobot.greendao.query.QueryBuilder builder = departmentDtoDao.queryBuilder();
      builder.where(DepartmentDtoDao.Properties.IsDefault.eq(1), new org.greenrobot.greendao.query.WhereCondition[0]);
      return (DepartmentDto) ExtUtilKt.firstOrNull(builder);
   }

   public static final boolean isDefaultDepartment(String id) {
      boolean blank;
      // Null, empty and whitespace-only ids all count as blank.
      if (id != null && !kotlin.text.StringsKt.isBlank(id)) {
         blank = false;
      } else {
         blank = true;
      }

      if (blank) {
         // A blank id is reported as default, consistent with findDepartmentOrDefault returning
         // the default department for it.
         return true;
      } else {
         DepartmentDto department = departmentDtoDao.load(id);
         // An id with no stored row yields false, as does any stored flag other than 1.
         return department != null && department.getIsDefault() == 1;
      }
   }

   public static final DepartmentDto findDepartmentOrDefault(String id) {
      boolean blank;
      if (id != null && !kotlin.text.StringsKt.isBlank(id)) {
         blank = false;
      } else {
         blank = true;
      }

      DepartmentDto department;
      if (!blank) {
         department = departmentDtoDao.load(id);
         if (department != null) {
            return department;
         }
      }

      // Reached both for blank ids and for ids with no stored row, so either case gets the default
      // department.
      department = findDefaultDepartment();
      return department;
   }
}
