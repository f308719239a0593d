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
    @JvmStatic
    val task: Server? by lazy {
        AndServer.webServer(BaseAppliction.context)
            .port(AppServiceInterceptor.LAN_PORT)
            .timeout(10, TimeUnit.SECONDS)
            .build()
    }
}
