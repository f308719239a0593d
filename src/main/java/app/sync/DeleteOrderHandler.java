/*
 * Receives a list of order ids from a LAN peer and deletes those orders from the local database.
 * The JSON body is parsed into a DeleteOrderBean, each matching OrderDto is deleted through
 * BaseDao, and the shop-table repository is told the data changed. A master device then forwards
 * the same ids to every known device with LanApi.deleteOrder. The peer's ip parameter is reported
 * to the LanController host before the fixed success reply is built.
 */
package app.sync;

import app.lan.sync.DbLogger;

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
import org.greenrobot.greendao.AbstractDao;

import android.content.Context;
import android.text.TextUtils;

import app.lan.sync.LanSyncManager;
import app.lan.sync.LanSyncManager2;
import app.lan.sync.OrderHelper;
import app.masterdevice.ShopTableRepository;
import app.state.AppState;
import app.ui.adapter.NetworkLoader;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.DeleteOrderBean;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.GsonUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DeleteOrderHandler extends MappingHandler  {
    /**
     * Holds the host passed in; onHandle casts it to LanController to report which peer made the
     * request.
     */
    public Object obj;
    public DeleteOrderHandler(Object host, Mapping mapping, Addition addition) {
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

        RequestBody body = null;
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(path);
        String ipParam = request.getParameter("ip");
        // A missing ip parameter becomes an empty string rather than null before it is passed to
        // the controller.
        String ipValue = TextUtils.isEmpty(ipParam) ? "" : ipParam;

        String requestIp;
        try {
            requestIp = String.valueOf(ipValue);
        } catch (Throwable error) {
            throw new ParamValidateException(error);
        }

        LanController controller = (LanController)this.obj;

        RequestBody stringBody = (RequestBody)body;
        // The body is read as text and parsed with Gson; a null deleteOrders list skips all
        // deletion and forwarding, but the reply is still a success.
        DeleteOrderBean orderDelete = GsonUtil.fromJson(stringBody.string(), DeleteOrderBean.class);
        List<String> orderIds = orderDelete.getDeleteOrders();
        if (orderIds != null) {
            AbstractDao orderDao = BaseDao.getDaoSession().getOrderDtoDao();

            for(String orderId : orderIds){
                // Ids with no stored order load as null and are skipped, so unknown ids don't stop
                // the loop.
                OrderDto order = (OrderDto) orderDao.load(orderId);
                if (order != null) {
                    BaseDao.delete(orderDao,order);
                }
            }

            // detachAll clears the DAO's identity scope so later loads of these orders read the
            // database instead of cached entities.
            orderDao.detachAll();


            // Posting the current time in milliseconds to updateTime signals observers that orders
            // changed; postValue can be called from this server thread rather than the main
            // thread.
            ShopTableRepository.getInstance().updateTime.postValue(System.currentTimeMillis());
            if (AppState.getShop().isMaster()) {
                LanSyncManager2 syncManager2 = LanSyncManager2.INSTANCE;
                // A new bean carrying the same id list is what gets sent onward.
                DeleteOrderBean deleteOrder = new DeleteOrderBean(orderIds);
                //主机把工单同步到从机
                if (AppState.getShop().isMaster()) {

                    if (deleteOrder.getDeleteOrders() != null) {
                        LanSyncManager instance = LanSyncManager.instance;
                        // Every entry in the shared devices map gets the request, whatever its
                        // Boolean value; each call's outcome goes to DbLogger.LOG rather than back
                        // into this reply.
                        Iterator<Map.Entry<Device, Boolean>> devicesIt = LanSyncManager.devices.entrySet().iterator();
                        while(devicesIt.hasNext()) {
                            Map.Entry<Device, Boolean> deviceBooleanEntry = (Map.Entry<Device, Boolean>) devicesIt.next();
                            LanApi lanApi = LanSyncManager2.lanApi;
                            String deviceIp = deviceBooleanEntry.getKey().getIp();
                            NetworkLoader.load(
                                    lanApi.deleteOrder(deviceIp,deleteOrder),
                                    DbLogger.LOG
                            );
                        }
                    }


                } else {
                    LanApi lanApi = LanSyncManager2.lanApi;
                    String ip = AppState.getShop().getMasterIp();
                    NetworkLoader.load(
                            lanApi.deleteOrder(ip,deleteOrder),
                            (NetworkLoader.LoadCallback) new OrderHelper()
                    );
                }

            }

        }

        // The controller is told of the request after the local deletes, whether or not any ids
        // were present.
        controller.onRequest(requestIp);
        // The reply is a Bean made from a single msg entry with code 200, serialised to JSON text
        // and returned through ObjectView.
        Bean bean = BeanUtil.toBean(MapsKt.mapOf(new Pair<>("msg", "receive delete orders success!!")));
        bean.setCode(200);
        String result = GsonUtil.toJson(bean);

        return new ObjectView(true, result);
    }
}
