package app.sync;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.melvitix.tool.util.ContextUtil;

import java.io.File;

public final class ApkDownloadHandler extends m7.c_2 {
    public Object obj;
    public ApkDownloadHandler(Object host, n7.a_2 mapping, c.b_2 addition) {
        super(host, mapping, addition);
        this.obj=host;
    }

    @Override
    public o7.b_2 f(p7.c_2 request, p7.d_2 response) throws Throwable {
        Context context = (Context)request.b("android.context");
        String path = request.h();
        p7.b_2 method = request.e();
        Object converterObj = request.b("http.message.converter");
        if (converterObj != null && converterObj instanceof k7.e_2) {
            k7.e_2 converter = (k7.e_2)converterObj;
        }

        if (request instanceof r7.c_2) {
            r7.c_2 multipart = (r7.c_2)request;
        }

        if (method.a()) {
            request.g();
        }

        e(path);
        String apkParam = request.m("apkName");
        String apkName = TextUtils.isEmpty(apkParam) ? "" : apkParam;

        String name;
        try {
            name = String.valueOf(apkName);
        } catch (Throwable error) {
            throw new j7.a_2(error);
        }

        // only the file name is used, so the request cannot leave the downloads folder
        File apk = new File(ContextUtil.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), new File(name).getName());
        return new v6.l_2(true, new l7.a_2(apk));
    }

}
