/*
 * Serves a file from the app's external downloads folder over HTTP: onHandle reads the apkName
 * query parameter, keeps only its last path segment, and answers with a FileBody for that name
 * inside the downloads folder.
 */
package app.sync;

import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.framework.body.FileBody;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.melvitix.tool.util.ContextUtil;

import java.io.File;

public final class ApkDownloadHandler extends MappingHandler {
    /**
     * Keeps the host object given to the constructor; the other handlers in this package cast the
     * same field to LanController.
     */
    public Object obj;
    public ApkDownloadHandler(Object host, Mapping mapping, Addition addition) {
        super(host, mapping, addition, null);
        this.obj=host;
    }

    @Override
    public View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context context = (Context)request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterObj = request.getAttribute("http.message.converter");
        if (converterObj != null && converterObj instanceof MessageConverter) {
            MessageConverter converter = (MessageConverter)converterObj;
        }

        if (request instanceof MultipartRequest) {
            MultipartRequest multipart = (MultipartRequest)request;
        }

        if (method.allowBody()) {
            request.getBody();
        }

        getPathVariable(path);
        String apkParam = request.getParameter("apkName");
        // TextUtils.isEmpty maps a missing or empty parameter to an empty string, so name below is
        // never null.
        String apkName = TextUtils.isEmpty(apkParam) ? "" : apkParam;

        String name;
        try {
            // String.valueOf returns the text unchanged here; any Throwable from this conversion
            // step is rethrown as AndServer's ParamValidateException.
            name = String.valueOf(apkName);
        } catch (Throwable error) {
            throw new ParamValidateException(error);
        }

        // only the file name is used, so the request cannot leave the downloads folder
        File apk = new File(ContextUtil.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), new File(name).getName());
        // For example apkName=sub/app.apk resolves to app.apk directly under the downloads folder,
        // and ObjectView wraps that file body as the reply.
        return new ObjectView(true, new FileBody(apk));
    }

}
