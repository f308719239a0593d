package app.sync

import com.melvitix.tool.BaseAppliction
import com.yanzhenjie.andserver.AndServer
import com.yanzhenjie.andserver.Server
import network.AppServiceInterceptor
import java.util.concurrent.TimeUnit

/**
 * The embedded HTTP server that answers the LAN peers (handlers routed by SyncAdapter), on the
 * same port the app calls its peers on.
 */
object SyncManager {
    /** Port the server listens on, read when the server is built. */
    @JvmField
    var port = AppServiceInterceptor.LAN_PORT

    @JvmStatic
    val task: Server? by lazy {
        AndServer.webServer(BaseAppliction.context)
            .port(port)
            .timeout(10, TimeUnit.SECONDS)
            .build()
    }
}
