package network;

import androidx.annotation.NonNull;

import com.dramelio.recoposorder.MyApplication;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.commonservice.AppService;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests marked with the header "domain" (master and LAN peer calls) to
 * http://&lt;ip&gt;:&lt;port&gt;/&lt;path&gt; instead of the cloud base URL. The ip is the query parameter "ip"
 * (an "ip:port" value keeps its own port), else the stored master ip; the path is the one given in
 * the interface, e.g. "pos/openTable". Other requests pass unchanged.
 */
public class AppServiceInterceptor implements Interceptor {

    public static final int LAN_PORT = 8080;

    private final AppService appService;

    public AppServiceInterceptor(AppService appService) {
        this.appService = appService;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("domain") == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        String ip = url.queryParameter("ip");
        if (ip == null || ip.isEmpty()) {
            ip = MyApplication.getMasterIp();
        }
        String path = url.encodedPath();
        HttpUrl base = BaseAppliction.baseUrl == null ? null : HttpUrl.parse(BaseAppliction.baseUrl);
        if (base != null && base.encodedPath().length() > 1 && path.startsWith(base.encodedPath())) {
            path = path.substring(base.encodedPath().length() - 1);
        }
        HttpUrl.Builder builder = url.newBuilder().scheme("http").removeAllQueryParameters("ip").encodedPath(path);
        int colon = ip.lastIndexOf(':');
        if (colon > 0) {
            builder.host(ip.substring(0, colon)).port(Integer.parseInt(ip.substring(colon + 1)));
        } else {
            builder.host(ip).port(LAN_PORT);
        }
        return chain.proceed(request.newBuilder().removeHeader("domain").url(builder.build()).build());
    }
}
