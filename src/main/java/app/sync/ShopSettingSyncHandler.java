/*
 * Handles a request to the local HTTP server whose body is a JSON shop setting. It reads the ip
 * query parameter, parses the body with Gson and copies thirteen fields into the AppState
 * singleton. It then persists that state through ShopStorage and tells the LanController target
 * that data arrived from that ip. The constructor's target must be a LanController, because
 * onHandle casts it. The reply is a JSON Bean with code 200 and a success message.
 */
package app.sync;

import android.content.Context;
import android.text.TextUtils;

import com.dramelio.recoposorder.mvvm.model.bean.ShopSetting;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.GsonUtil;

import kotlin.collections.MapsKt;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.StandardRequest;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import app.state.AppState;
import kotlin.Pair;
import com.yanzhenjie.andserver.framework.view.View;

public final class ShopSettingSyncHandler extends MappingHandler
{
    /**
     * Held so that onHandle can cast it to LanController. A target of any other type makes every
     * request fail with a ClassCastException.
     */
    public Object target;

    public ShopSettingSyncHandler(final Object target, final Mapping httpReferer, final Addition handlerContext) {
        super(target, httpReferer, handlerContext, null);
        this.target = target;
    }

    @Override
    public View onHandle(final HttpRequest chain, final HttpResponse empty) throws Throwable {
        final Context context = (Context)chain.getAttribute("android.context");
        final String url = chain.getPath();
        final HttpMethod httpRequest = chain.getMethod();
        final Object object = chain.getAttribute("http.message.converter");
        if (object != null && object instanceof MessageConverter) {
            final MessageConverter httpMessageConverter = (MessageConverter)object;
        }
        if (chain instanceof MultipartRequest) {
            final MultipartRequest multipartRequest = (MultipartRequest)chain;
        }
        RequestBody requestBody = null;
        // The body is read only for methods that allow one. This handler therefore needs a method
        // with a body, such as POST, before it can parse the settings below.
        if (httpRequest.allowBody()) {
            requestBody = chain.getBody();
        }
        this.getPathVariable(url);
        final String ip = chain.getParameter("ip");
        String ips;
        // A missing or empty ip becomes an empty string, so onDataReceived is never given null.
        if (TextUtils.isEmpty(ip)) {
            ips = "";
        } else {
            ips = ip;
        }
        final String str;
        // Any failure while turning the parameter into a string is reported as a
        // ParamValidateException, the server framework's parameter-error type.
        try {
            str = String.valueOf(ips);
        }
        catch (Throwable t) {
            throw new ParamValidateException(t);
        }
        final LanController handler = (LanController) this.target;
        /** @noinspection DataFlowIssue*/
        final ShopSetting shopSetting = GsonUtil.fromJson(requestBody.string(), ShopSetting.class);
        // Fields are copied one by one with no presence check. A setting absent from the JSON
        // reaches AppState as whatever value Gson left in that field, rather than keeping the old
        // state.
        AppState.getInstance().setHandoverEnable(shopSetting.getHandoverEnable());
        AppState.getInstance().setEnableHandoverByOthers(shopSetting.getEnableHandoverByOthers());
        AppState.getInstance().setClearSellout(shopSetting.getClearSellout());
        AppState.getInstance().setEnableMaterialLinkProduct(shopSetting.getEnableMaterialLinkProduct());
        AppState.getInstance().setMergeProduct(shopSetting.getMergeProduct());
        AppState.getInstance().setAutoClearWhenReverse(shopSetting.getAutoClearWhenReverse());
        AppState.getInstance().setRounding(shopSetting.getRounding());
        AppState.getInstance().setOrderTable(shopSetting.getOrderTable());
        AppState.getInstance().setScanCode(shopSetting.getScanCode());
        AppState.getInstance().setTaxesIsEnable(shopSetting.getTaxesIsEnable());
        AppState.getInstance().setEnableTips(shopSetting.getEnableTips());
        AppState.getInstance().setEnableUserJobs(shopSetting.getEnableUserJobs());
        AppState.getInstance().setUpdateTime(shopSetting.getUpdateTime());
        // Saved only after every setter has run, so the stored copy matches the complete state
        // just applied.
        ShopStorage.save(AppState.getInstance());
        // The controller is notified after the state is saved, and it receives the sender's ip
        // string, not the settings.
        handler.onDataReceived(str);
        Bean bean = BeanUtil.toBean(MapsKt.mapOf(new Pair<>("msg", "receive shop data success!!")));
        bean.setCode(200);
        return new ObjectView(true, GsonUtil.toJson(bean));
    }
}
