/*
 * Shared, process-wide routing tables held as static mutable maps and lists that any class can
 * read and fill: route groups and route metadata by string key, provider instances by class,
 * interceptor classes by priority, and interceptor instances.
 */
package app.route.registry;

import com.alibaba.android.arouter.base.UniqueKeyTreeMap;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteWarehouse {
     public static Map<String, Class<? extends IRouteGroup>> routeGroups = new HashMap();
     public static Map<String, RouteMeta> routes = new HashMap();
     public static Map<Class, IProvider> providers = new HashMap();
     public static Map<String, RouteMeta> pathRoutes = new HashMap();
     /**
      * Keyed by priority in a tree map, so entries iterate in ascending priority; a second
      * interceptor class at the same priority is rejected with this message.
      */
     public static Map<Integer, Class<? extends IInterceptor>> interceptorClasses = new UniqueKeyTreeMap<>("More than one interceptors use same priority [%s]");
     public static List<IInterceptor> interceptors = new ArrayList();
}
