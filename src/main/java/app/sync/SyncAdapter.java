/*
 * Routes requests of the embedded AndServer server by exact path. The constructor builds one
 * handler per path, each given the same LanController and a Mapping whose single rule is that
 * path. intercept claims a request only when its path is a key, and getHandler looks up the same
 * key, so any other path is not claimed here.
 */
package app.sync;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Path;
import com.yanzhenjie.andserver.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes the requests of the embedded server to the LAN handlers, by the paths LanApi posts to
 * ("/pos/refund" and "/pos/downloadApk" are not in LanApi).
 */
public class SyncAdapter implements HandlerAdapter {

    /**
     * All nine handlers receive this one controller instance.
     */
    private final LanController controller = new LanController();
    private final Map<String, RequestHandler> handlers = new HashMap<>();

    public SyncAdapter() {
        handlers.put("/pos/deleteOrder", new DeleteOrderHandler(controller, mapping("/pos/deleteOrder"), new Addition()));
        // The same handler class serves this path and the next; only the final argument, 0 or 1,
        // differs.
        handlers.put("/pos/deleteShopTable", new ShopTableHandler(controller, mapping("/pos/deleteShopTable"), new Addition(), 0));
        handlers.put("/pos/shopTableOrder", new ShopTableHandler(controller, mapping("/pos/shopTableOrder"), new Addition(), 1));
        // As above, one merge handler class for two paths, told apart by the final 0 or 1.
        handlers.put("/pos/deleteMergeShopTable", new ShopTableMergeHandler(controller, mapping("/pos/deleteMergeShopTable"), new Addition(), 0));
        handlers.put("/pos/shopTableMerge", new ShopTableMergeHandler(controller, mapping("/pos/shopTableMerge"), new Addition(), 1));
        handlers.put("/pos/shopTable", new ShopTableSyncHandler(controller, mapping("/pos/shopTable"), new Addition()));
        handlers.put("/pos/shopSetting", new ShopSettingSyncHandler(controller, mapping("/pos/shopSetting"), new Addition()));
        handlers.put("/pos/refund", new RefundHandler(controller, mapping("/pos/refund"), new Addition()));
        handlers.put("/pos/downloadApk", new ApkDownloadHandler(controller, mapping("/pos/downloadApk"), new Addition()));
    }

    private static Mapping mapping(String path) {
        Path rules = new Path();
        rules.addRule(path);
        Mapping mapping = new Mapping();
        mapping.setPath(rules);
        return mapping;
    }

    @Override
    public boolean intercept(HttpRequest request) {
        // Plain string match, so "/pos/refund/" with a trailing slash is not intercepted.
        return handlers.containsKey(request.getPath());
    }

    @Override
    public RequestHandler getHandler(HttpRequest request) {
        // Same key lookup as intercept, so a path accepted there finds its handler here.
        return handlers.get(request.getPath());
    }
}
