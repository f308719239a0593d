/*
 * Function reference to DepartmentDto.getName, shared through the nameGetter singleton, that maps
 * a department object to its name. invoke casts its argument, so anything but a DepartmentDto
 * throws ClassCastException and null throws NullPointerException.
 */
package app.order.viewmodel;

import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class DepartmentNameGetter extends FunctionReferenceImpl implements Function1 {
    public static final DepartmentNameGetter nameGetter = new DepartmentNameGetter();

    public DepartmentNameGetter() {
        super(1, DepartmentDto.class, "getName", "getName()Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        DepartmentDto departmentDto = (DepartmentDto) obj;
        return departmentDto.getName();
    }
}
