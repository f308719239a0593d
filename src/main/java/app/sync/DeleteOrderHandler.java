package app.sync;

import android.content.Context;
import android.text.TextUtils;

import app.lan.sync.LanSyncManager;
import app.lan.sync.LanSyncManager2;
import app.lan.sync.OrderHelper;
import app.lan.sync.SyncTaskRegistry;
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

import q8.m_2;

public final class DeleteOrderHandler extends m7.c_2  {
    public Object obj;
    public DeleteOrderHandler(Object host, n7.a_2 mapping, c.b_2 addition) {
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

        p7.f_2 body = null;
        if (method.a()) {
            body = request.g();
        }

        e(path);
        String ipParam = request.m("ip");
        String ipValue = TextUtils.isEmpty(ipParam) ? "" : ipParam;

        String requestIp;
        try {
            requestIp = String.valueOf(ipValue);
        } catch (Throwable error) {
            throw new j7.a_2(error);
        }

        LanController controller = (LanController)this.obj;

        p7.j_2.b_2 stringBody = (p7.j_2.b_2)body;
        DeleteOrderBean orderDelete = GsonUtil.fromJson(stringBody.c(), DeleteOrderBean.class);
        List<String> orderIds = orderDelete.getDeleteOrders();
        if (orderIds != null) {
            pa.a_2 orderDao = BaseDao.getDaoSession().getOrderDtoDao();

            for(String orderId : orderIds){
                OrderDto order = (OrderDto) orderDao.load(orderId);
                if (order != null) {
                    BaseDao.delete(orderDao,order);
                }
            }

            orderDao.detachAll();


            ShopTableRepository.getInstance().updateTime.i(System.currentTimeMillis());
            if (AppState.getShop().isMaster()) {
                LanSyncManager2 syncManager2 = LanSyncManager2.INSTANCE;
                DeleteOrderBean deleteOrder = new DeleteOrderBean(orderIds);
                //主机把工单同步到从机
                if (AppState.getShop().isMaster()) {

                    if (deleteOrder.getDeleteOrders() != null) {
                        LanSyncManager instance = LanSyncManager.instance;
                        Iterator<Map.Entry<Device, Boolean>> devicesIt = LanSyncManager.devices.entrySet().iterator();
                        while(devicesIt.hasNext()) {
                            Map.Entry<Device, Boolean> deviceBooleanEntry = (Map.Entry<Device, Boolean>) devicesIt.next();
                            LanApi lanApi = LanSyncManager2.lanApi;
                            String deviceIp = deviceBooleanEntry.getKey().getIp();
                            NetworkLoader.load(
                                    lanApi.deleteOrder(deviceIp,deleteOrder),
                                    new SyncTaskRegistry()
                            );
                        }
                    }


                } else {
                    LanApi lanApi = LanSyncManager2.lanApi;
                    String ip = AppState.getShop().getMasterIp();
                    NetworkLoader.load(
                            lanApi.deleteOrder(ip,deleteOrder),
                            new OrderHelper()
                    );
                }

            }

        }

        controller.onRequest(requestIp);
        Bean bean = BeanUtil.getBean(m_2.x(new p8.g("msg", "receive delete orders success!!")));
        bean.setCode(200);
        String result = GsonUtil.toJson(bean);

        return new v6.l_2(true, result);
    }
}
