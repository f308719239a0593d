package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)//表明这个注解应该被 JVM 保留，因此可以在运行时被反射访问
@Target({ElementType.METHOD})//有效范围
public @interface MethodMarker {
}
