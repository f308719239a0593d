/*
 * Function reference to DepartmentDto.getType, shared as typeGetter, that returns a department's
 * int type boxed as an Integer to fit Function1's Object result. A non-DepartmentDto argument
 * fails the cast, and null fails on the getter call.
 */
package app.order.viewmodel;

import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class DepartmentTypeGetter extends FunctionReferenceImpl implements Function1 {
    public static final DepartmentTypeGetter typeGetter = new DepartmentTypeGetter();

    public DepartmentTypeGetter() {
        super(1, DepartmentDto.class, "getType", "getType()I", 0);
    }

    @Override
    public Object invoke(Object obj) {
        DepartmentDto departmentDto = (DepartmentDto) obj;
        return Integer.valueOf(departmentDto.getType());
    }
}
