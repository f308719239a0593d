package app.sync;

import android.content.Context;
import android.text.TextUtils;

import app.lan.sync.DbLogger;
import app.lan.sync.LanSyncManager;
import app.lan.sync.LanSyncManager2;
import app.masterdevice.ShopTableRepository;
import app.rx.SilentObserver;
import app.state.AppState;
import app.ui.adapter.NetworkLoader;
import app.util.CollectionUtil;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanRecordDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapper;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapperDao;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.DeleteMergeTableBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.ShopTableMergeBean;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.DeviceUtil;
import com.melvitix.tool.util.GsonUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import q8.m_2;

public final class ShopTableMergeHandler extends m7.c_2 {
    public Object obj;
    public final int mode;

    public ShopTableMergeHandler(Object host, n7.a_2 mapping, c.b_2 addition, int mode) {
        super(host, mapping, addition);
        this.mode=mode;
        this.obj=host;
    }



    @Override
    public o7.b_2 f(p7.c_2 request, p7.d_2 response)  throws IOException {
        int mode=this.mode;
        String httpPath = null;
        p7.f_2 body = null;

        switch (mode){
            case 0://delete merge table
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
                p7.j_2.b_2 stringBody = (p7.j_2.b_2) body;
                DeleteMergeTableBean delete =
                        GsonUtil.fromJson(stringBody.c(), DeleteMergeTableBean.class);
                List<String> mapperIds = delete.getMapperIds();
                List<String> mergeIds = delete.getMergeIds();

                ShopTableMergeMapperDao mapperDao = BaseDao.getDaoSession().getShopTableMergeMapperDao();
                ShopTableMergeDtoDao tableMergeDao = BaseDao.getDaoSession().getShopTableMergeDtoDao();


                if (CollectionUtil.isNotEmpty(mapperIds)) {
                    BaseDao.deleteByKeyInTx(mapperDao, mapperIds);
                }

                if (CollectionUtil.isNotEmpty(mergeIds)) {
                    BaseDao.deleteByKeyInTx(tableMergeDao, mergeIds);
                }
                ShopTableRepository.getInstance().refreshTime.i(System.currentTimeMillis());

                if (AppState.getShop().isMaster()) {
                    LanSyncManager2 syncManager2 = LanSyncManager2.INSTANCE;
                    if (AppState.getShop().isMaster()) {
                        LanSyncManager instance = LanSyncManager.instance;
                        Iterator deviceIterator = LanSyncManager.devices.entrySet().iterator();
                        while(deviceIterator.hasNext()) {
                            Map.Entry<Device, Boolean> entry = (Map.Entry<Device, Boolean>)deviceIterator.next();
                            LanApi lanApi = LanSyncManager2.lanApi;
                            String deviceIp = entry.getKey().getIp();
                            NetworkLoader.load(lanApi.deleteMergeShopTable(deviceIp, delete), new DbLogger());
                        }
                    } else {
                        LanApi masterApi = LanSyncManager2.lanApi;
                        String masterIp = AppState.getShop().getMasterIp();
                        NetworkLoader.load(masterApi.deleteMergeShopTable(masterIp, delete), new SilentObserver());
                    }
                }

                controller.onRequest(ip);


                Bean resultBean = BeanUtil.getBean(m_2.x(new p8.g("msg", "receive delete merge shopTable order success!!")));
                resultBean.setCode(200);
                String result = GsonUtil.toJson(resultBean);


                return new v6.l_2(true, result);

            default: //接收同步过来的merges表
                Context mergeContext = (Context)request.b("android.context");
                 httpPath = request.h();
                p7.b_2 mergeMethod = request.e();
                Object mergeConverterObj = request.b("http.message.converter");
                if (mergeConverterObj != null && mergeConverterObj instanceof k7.e_2) {
                    k7.e_2 mergeConverter = (k7.e_2)mergeConverterObj;
                }

                if (request instanceof r7.c_2) {
                    r7.c_2 mergeMultipart = (r7.c_2)request;
                }

                if (mergeMethod.a()) {
                    body = request.g();
                }

                e(httpPath);
                String mergeIpParam = request.m("ip");
                String mergeIpValue = TextUtils.isEmpty(mergeIpParam) ? "" : mergeIpParam;

                String mergeIp;
                try {
                    mergeIp = String.valueOf(mergeIpValue);
                } catch (Throwable error) {
                    throw new j7.a_2(error);
                }


                LanController mergeController = (LanController) this.obj;

                p7.j_2.b_2 mergeStringBody = (p7.j_2.b_2)body;
                ShopTableMergeBean mergeBean = GsonUtil.fromJson(mergeStringBody.c(), ShopTableMergeBean.class);
                List<ShopTableMergeDto> merges = mergeBean.getShopTableMerges();
                List<ShopTableMergeMapper> mappers = mergeBean.getShopTableMergeMappers();

                if (CollectionUtil.isNotEmpty(merges)) {

                    ShopTableMergeDtoDao mergeDao = BaseDao.getDaoSession().getShopTableMergeDtoDao();
                    BaseDao.deleteAll(mergeDao);
                    BaseDao.insertList(mergeDao, merges);
                }

                if (CollectionUtil.isNotEmpty(mappers)) {
                    ShopTableMergeMapperDao tableMergeMapperDao = BaseDao.getDaoSession().getShopTableMergeMapperDao();
                    BaseDao.deleteAll(tableMergeMapperDao);
                    BaseDao.insertList(tableMergeMapperDao,mappers);
                }

                ShopTableRepository.getInstance().updateTime.i(System.currentTimeMillis());
                if (AppState.getShop().isMaster()) {
                    LanSyncManager2 api = LanSyncManager2.INSTANCE;
                    LanRecordDto dto = new LanRecordDto("shopTableMerges", 7, c.a_2.C(new String[]{DeviceUtil.getSerialNumber()}), System.currentTimeMillis());
                    LanSyncManager2.syncScheduler.schedule(dto);
                    api.syncShopTableMerges(dto);
                }

                mergeController.onRequest(mergeIp);

                Bean mergeResultBean = BeanUtil.getBean(m_2.x(new p8.g("msg", "receive shopTable merge success!!")));
                mergeResultBean.setCode(200);
                String mergeResult = GsonUtil.toJson(mergeResultBean);

                return new v6.l_2(true, mergeResult);
        }


    }
}
