package app.sync;

import android.content.Context;
import android.text.TextUtils;

import app.lan.sync.DeleteTableMasterObserver;
import app.lan.sync.DeleteTableSlaveObserver;
import app.lan.sync.LanSyncManager;
import app.lan.sync.LanSyncManager2;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;
import app.state.AppState;
import app.ui.adapter.NetworkLoader;
import app.util.CollectionUtil;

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

import q8.m_2;

public final class ShopTableHandler extends m7.c_2 {
    public Object obj;
    public final int mode;


    public ShopTableHandler(Object host, n7.a_2 mapping, c.b_2 addition, int mode) {
    super(host, mapping, addition);

        this.mode=mode;
        this.obj=host;
    }



    @Override
    public o7.b_2 f(p7.c_2 request, p7.d_2 response) throws IOException{
        int mode=this.mode;
        String httpPath = null;
        p7.f_2 body = null;
        switch (mode){
            case 0: // receive delete shopTable
                Context context = (Context)request.b("android.context");
                String deletePath = request.h();
                p7.b_2 method = request.e();
                Object converterObj = request.b("http.message.converter");
                if (converterObj != null && converterObj instanceof k7.e_2) {
                    k7.e_2 converter = (k7.e_2)converterObj;
                }

                if (request instanceof r7.c_2) {
                    r7.c_2 multipart = (r7.c_2)request;
                }

                if (method.a()) {
                    body = request.g();
                }

                e(deletePath);
                String ipParam = request.m("ip");
                String ipValue = TextUtils.isEmpty(ipParam) ? "" : ipParam;

                String ip;
                try {
                    ip = String.valueOf(ipValue);
                } catch (Throwable error) {
                    throw new j7.a_2(error);
                }

                LanController controller = (LanController) this.obj;

                p7.j_2.b_2 stringBody = (p7.j_2.b_2)body;
                String json = stringBody.c();
                DeleteTableBean delete = GsonUtil.fromJson(json, DeleteTableBean.class);
                String deleteTabUuid = delete.getDeleteTabUUid();
                if (CollectionUtil.isNotEmpty(delete)) {

                    pa.a_2 shopTableDao = BaseDao.getDaoSession().getShopTableDtoDao();
                    ShopTableDto table = (ShopTableDto) shopTableDao.load(deleteTabUuid);
                    if (CollectionUtil.isNotEmpty(table)) {
                       BaseDao.delete(shopTableDao,table);
                    }


                    shopTableDao.detachAll();

                    ShopTableRepository.getInstance().refreshTime.i(System.currentTimeMillis());

                    if (AppState.getShop().isMaster()) {
                        LanSyncManager2 syncManager2 = LanSyncManager2.INSTANCE;
                        if (AppState.getShop().isMaster()) {
                            LanSyncManager instance = LanSyncManager.instance;
                            for (Map.Entry<Device, Boolean> entry : LanSyncManager.devices.entrySet()) {
                                NetworkLoader.load(LanSyncManager2.lanApi.deleteShopTable(entry.getKey().getIp(),
                                        new DeleteTableBean(deleteTabUuid)), new DeleteTableSlaveObserver());
                            }
                        } else {
                            LanApi lanApi = LanSyncManager2.lanApi;
                            String masterIp = AppState.getShop().getMasterIp();
                            NetworkLoader.load(lanApi.deleteShopTable(masterIp, new DeleteTableBean(deleteTabUuid)),
                                    new DeleteTableMasterObserver());
                        }
                    }
                }

                controller.onRequest(ip);

                Bean resultBean = BeanUtil.getBean(m_2.x(new p8.g("msg", "receive delete shopTable order success!!")));
                resultBean.setCode(200);
                json = GsonUtil.toJson(resultBean);


                return new v6.l_2(true, json);
            default: //receive shopTable order
                Context orderContext = (Context)request.b("android.context");
                 httpPath = request.h();
                p7.b_2 orderMethod = request.e();
                Object orderConverterObj = request.b("http.message.converter");
                if (orderConverterObj != null && orderConverterObj instanceof k7.e_2) {
                    k7.e_2 orderConverter = (k7.e_2)orderConverterObj;
                }

                if (request instanceof r7.c_2) {
                    r7.c_2 orderMultipart = (r7.c_2)request;
                }

                if (orderMethod.a()) {
                    body = request.g();
                }

                e(httpPath);
                String orderIpParam = request.m("ip");
                String orderIpValue = TextUtils.isEmpty(orderIpParam) ? "" : orderIpParam;

                String orderIp;
                try {
                    orderIp = String.valueOf(orderIpValue);
                } catch (Throwable error) {
                    throw new j7.a_2(error);
                }

                LanController orderController = (LanController) this.obj;

                p7.j_2.b_2 orderStringBody = (p7.j_2.b_2)body;
                List orders = GsonUtil.fromJson(orderStringBody.c(), ShopTableOrderBean.class).getShopTableOrders();

                if (CollectionUtil.isNotEmpty(orders)) {

                    pa.a_2 orderDao = BaseDao.getDaoSession().getOrderDtoDao();
                    BaseDao.insertList(orderDao, orders);
                    orderDao.detachAll();
                    CartStore.getInstance().updateTime.i(System.currentTimeMillis());

                    if (AppState.getShop().isMaster()) {

                        LanSyncManager2 syncManager2 = LanSyncManager2.INSTANCE;
                        if (!orders.isEmpty()) {
                            String tableUuid = ((OrderDto) orders.get(0)).getTableUuid();
                            // only orders that belong to a table are recorded and forwarded
                            if (tableUuid != null && tableUuid.length() != 0) {
                                LanRecordDto dto = new LanRecordDto("shopTableOrders#"
                                        + ((OrderDto) orders.get(0)).getTableUuid(), 6,
                                        c.a_2.C(new String[]{DeviceUtil.getSerialNumber()}),
                                        System.currentTimeMillis());
                                LanSyncManager2.syncScheduler.schedule(dto);
                                syncManager2.syncShopTableOrders(dto, orders);
                            }
                        }
                    }
                }

                orderController.onRequest(orderIp);
                Bean orderResultBean = BeanUtil.getBean(m_2.x(new p8.g("msg", "receive shopTable order success!!")));
                orderResultBean.setCode(200);
                String orderResult = GsonUtil.toJson(orderResultBean);

                return new v6.l_2(true, orderResult);
        }


    }


}
