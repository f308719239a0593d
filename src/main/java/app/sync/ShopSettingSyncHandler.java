package app.sync;

import android.content.Context;
import android.text.TextUtils;

import com.dramelio.recoposorder.mvvm.model.bean.ShopSetting;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.GsonUtil;

import collections.Maps;
import common.HandlerOptions;
import converter.MessageConverter;
import error.ParamValidateException;
import handler.MappingHandler;
import http.HttpMethod;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestBody;
import http.StandardRequest;
import mapping.Mapping;
import multipart.MultipartRequest;
import output.ResultView;
import state.AppState;
import tuples.Pair;
import view.ResponseView;

public final class ShopSettingSyncHandler extends MappingHandler
{
    public Object target;

    public ShopSettingSyncHandler(final Object target, final Mapping httpReferer, final HandlerOptions handlerContext) {
        super(target, httpReferer, handlerContext);
        this.target = target;
    }

    @Override
    public ResponseView handle(final HttpRequest chain, final HttpResponse empty) throws Throwable {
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
        if (httpRequest.allowBody()) {
            requestBody = chain.getBody();
        }
        this.getPathVariable(url);
        final String ip = chain.getParameter("ip");
        String ips;
        if (TextUtils.isEmpty(ip)) {
            ips = "";
        } else {
            ips = ip;
        }
        final String str;
        try {
            str = String.valueOf(ips);
        }
        catch (Throwable t) {
            throw new ParamValidateException(t);
        }
        final LanController handler = (LanController) this.target;
        /** @noinspection DataFlowIssue*/
        final ShopSetting shopSetting = GsonUtil.fromJson(((StandardRequest.StringBody)requestBody).string(), ShopSetting.class);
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
        ShopStorage.save(AppState.getInstance());
        handler.onDataReceived(str);
        Bean bean = BeanUtil.toBean(Maps.mapOf(new Pair<>("msg", "receive shop data success!!")));
        bean.setCode(200);
        return new ResultView(true, GsonUtil.toJson(bean));
    }
}
