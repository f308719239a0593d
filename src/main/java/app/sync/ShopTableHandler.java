/*
 * Handles two kinds of table sync messages from LAN peers, chosen by the mode given at
 * construction. Mode 0 deletes one shop table by its uuid, refreshes the table repository and, on
 * a master device, forwards the deletion to every known device. Any other mode stores a batch of
 * orders for a table, updates the cart store and, on a master, records and schedules a sync of
 * those orders to the other devices. Both branches parse the JSON body with Gson, report the
 * peer's ip to the LanController host and answer with a code 200 JSON message.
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
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.text.TextUtils;

import app.lan.sync.LanSyncManager;
import app.lan.sync.LanSyncManager2;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;
import app.state.AppState;
import app.ui.adapter.NetworkLoader;
import util.CollectionUtil;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanRecordDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.DeleteTableBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.ShopTableOrderBean;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.DeviceUtil;
import com.melvitix.tool.util.GsonUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ShopTableHandler extends MappingHandler {
    /**
     * The host given to the constructor; each branch casts it to LanController.
     */
    public Object obj;
    /**
     * Fixed per instance: 0 selects the table-deletion branch and every other value selects the
     * order-receiving branch.
     */
    public final int mode;


    public ShopTableHandler(Object host, Mapping mapping, Addition addition, int mode) {
    super(host, mapping, addition, null);

        this.mode=mode;
        this.obj=host;
    }



    @Override
    public View onHandle(HttpRequest request, HttpResponse response) throws IOException{
        int mode=this.mode;
        // httpPath and body are declared outside the switch because both branches assign them;
        // each branch ends in a return, so control never falls from one into the other.
        String httpPath = null;
        RequestBody body = null;
        switch (mode){
            case 0: // receive delete shopTable
                Context context = (Context)request.getAttribute("android.context");
                String deletePath = request.getPath();
                HttpMethod method = request.getMethod();
                Object converterObj = request.getAttribute("http.message.converter");
                if (converterObj != null && converterObj instanceof MessageConverter) {
                    MessageConverter converter = (MessageConverter)converterObj;
                }

                if (request instanceof MultipartRequest) {
                    MultipartRequest multipart = (MultipartRequest)request;
                }

                if (method.allowBody()) {
                    body = request.getBody();
                }

                getPathVariable(deletePath);
                String ipParam = request.getParameter("ip");
                // A missing ip becomes an empty string before it is handed to the controller.
                String ipValue = TextUtils.isEmpty(ipParam) ? "" : ipParam;

                String ip;
                try {
                    ip = String.valueOf(ipValue);
                } catch (Throwable error) {
                    throw new ParamValidateException(error);
                }

                LanController controller = (LanController) this.obj;

                RequestBody stringBody = (RequestBody)body;
                String json = stringBody.string();
                // The request body is parsed from the JSON text; only the table uuid is taken from
                // it.
                DeleteTableBean delete = GsonUtil.fromJson(json, DeleteTableBean.class);
                String deleteTabUuid = delete.getDeleteTabUUid();
                // With no parsed bean nothing is deleted or forwarded, yet the reply below still
                // reports success.
                if (CollectionUtil.isNotEmpty(delete)) {

                    AbstractDao shopTableDao = BaseDao.getDaoSession().getShopTableDtoDao();
                    // Loading by uuid returns null for an unknown table, which is then skipped
                    // while the rest of the branch still runs.
                    ShopTableDto table = (ShopTableDto) shopTableDao.load(deleteTabUuid);
                    if (CollectionUtil.isNotEmpty(table)) {
                       BaseDao.delete(shopTableDao,table);
                    }


                    // detachAll drops cached ShopTableDto entities from the identity scope so
                    // later reads go to the database.
                    shopTableDao.detachAll();

                    // Here refreshTime, not updateTime, receives the current time in milliseconds,
                    // as in the merge-table deletion handler.
                    ShopTableRepository.getInstance().refreshTime.postValue(System.currentTimeMillis());

                    if (AppState.getShop().isMaster()) {
                        LanSyncManager2 syncManager2 = LanSyncManager2.INSTANCE;
                        if (AppState.getShop().isMaster()) {
                            LanSyncManager instance = LanSyncManager.instance;
                            // Each device in the shared map is sent a new DeleteTableBean with the
                            // same uuid, with the outcome logged to DbLogger.LOG.
                            for (Map.Entry<Device, Boolean> entry : LanSyncManager.devices.entrySet()) {
                                NetworkLoader.load(LanSyncManager2.lanApi.deleteShopTable(entry.getKey().getIp(),
                                        new DeleteTableBean(deleteTabUuid)), DbLogger.LOG);
                            }
                        } else {
                            LanApi lanApi = LanSyncManager2.lanApi;
                            String masterIp = AppState.getShop().getMasterIp();
                            NetworkLoader.load(lanApi.deleteShopTable(masterIp, new DeleteTableBean(deleteTabUuid)),
                                    DbLogger.LOG);
                        }
                    }
                }

                controller.onRequest(ip);

                // The reply is a fixed success message with code 200, serialised with Gson.
                Bean resultBean = BeanUtil.toBean(MapsKt.mapOf(new Pair<>("msg", "receive delete shopTable order success!!")));
                resultBean.setCode(200);
                json = GsonUtil.toJson(resultBean);


                return new ObjectView(true, json);
            default: //receive shopTable order
                Context orderContext = (Context)request.getAttribute("android.context");
                 httpPath = request.getPath();
                HttpMethod orderMethod = request.getMethod();
                Object orderConverterObj = request.getAttribute("http.message.converter");
                if (orderConverterObj != null && orderConverterObj instanceof MessageConverter) {
                    MessageConverter orderConverter = (MessageConverter)orderConverterObj;
                }

                if (request instanceof MultipartRequest) {
                    MultipartRequest orderMultipart = (MultipartRequest)request;
                }

                if (orderMethod.allowBody()) {
                    body = request.getBody();
                }

                getPathVariable(httpPath);
                String orderIpParam = request.getParameter("ip");
                String orderIpValue = TextUtils.isEmpty(orderIpParam) ? "" : orderIpParam;

                String orderIp;
                try {
                    orderIp = String.valueOf(orderIpValue);
                } catch (Throwable error) {
                    throw new ParamValidateException(error);
                }

                LanController orderController = (LanController) this.obj;

                RequestBody orderStringBody = (RequestBody)body;
                // The body's shopTableOrders list is taken as a raw List; its elements are cast to
                // OrderDto where they are read below.
                List orders = GsonUtil.fromJson(orderStringBody.string(), ShopTableOrderBean.class).getShopTableOrders();

                // An empty or missing list skips storing and syncing, but the reply is still a
                // success.
                if (CollectionUtil.isNotEmpty(orders)) {

                    AbstractDao orderDao = BaseDao.getDaoSession().getOrderDtoDao();
                    // All orders are inserted in one call through BaseDao, then detachAll clears
                    // cached OrderDto entities so later reads see the stored rows.
                    BaseDao.insertList(orderDao, orders);
                    orderDao.detachAll();
                    // CartStore, not the table repository, is told about new orders here through
                    // its updateTime timestamp.
                    CartStore.getInstance().updateTime.postValue(System.currentTimeMillis());

                    if (AppState.getShop().isMaster()) {

                        LanSyncManager2 syncManager2 = LanSyncManager2.INSTANCE;
                        if (!orders.isEmpty()) {
                            // The first order's table uuid stands for the whole batch, so the
                            // record covers one table's orders.
                            String tableUuid = ((OrderDto) orders.get(0)).getTableUuid();
                            // only orders that belong to a table are recorded and forwarded
                            if (tableUuid != null && tableUuid.length() != 0) {
                                // The record key joins a fixed prefix with the table uuid, so uuid
                                // T1 gives shopTableOrders#T1; this device's serial number is the
                                // single entry in its list, with the current time.
                                LanRecordDto dto = new LanRecordDto("shopTableOrders#"
                                        + ((OrderDto) orders.get(0)).getTableUuid(), 6,
                                        CollectionsKt.mutableListOf(new String[]{DeviceUtil.getSerialNumber()}),
                                        System.currentTimeMillis());
                                // The record is scheduled first, then handed together with the
                                // orders to syncShopTableOrders.
                                LanSyncManager2.syncScheduler.schedule(dto);
                                syncManager2.syncShopTableOrders(dto, orders);
                            }
                        }
                    }
                }

                orderController.onRequest(orderIp);
                Bean orderResultBean = BeanUtil.toBean(MapsKt.mapOf(new Pair<>("msg", "receive shopTable order success!!")));
                orderResultBean.setCode(200);
                String orderResult = GsonUtil.toJson(orderResultBean);

                return new ObjectView(true, orderResult);
        }


    }


}
