/*
 * Keeps the local table-merge data in step with LAN peers, with the branch chosen by the mode
 * given at construction. Mode 0 deletes merge rows and merge-mapper rows by their ids and, on a
 * master, passes the same request on to every known device. Any other mode replaces the stored
 * merges and mappers with the lists sent by the peer and, on a master, schedules a sync record for
 * them. Both branches refresh the shop-table repository, report the peer's ip to the LanController
 * host and reply with a code 200 JSON message.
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
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.text.TextUtils;

import app.lan.sync.DbLogger;
import app.lan.sync.LanSyncManager;
import app.lan.sync.LanSyncManager2;
import app.masterdevice.ShopTableRepository;
import app.state.AppState;
import app.ui.adapter.NetworkLoader;
import util.CollectionUtil;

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

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ShopTableMergeHandler extends MappingHandler {
    public Object obj;
    /**
     * Set once per instance; 0 selects merge deletion and any other value selects receiving
     * merges.
     */
    public final int mode;

    public ShopTableMergeHandler(Object host, Mapping mapping, Addition addition, int mode) {
        super(host, mapping, addition, null);
        this.mode=mode;
        this.obj=host;
    }



    @Override
    public View onHandle(HttpRequest request, HttpResponse response)  throws IOException {
        int mode=this.mode;
        // Shared by both branches of the switch; each branch returns, so neither runs into the
        // other.
        String httpPath = null;
        RequestBody body = null;

        switch (mode){
            case 0://delete merge table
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
                // A missing ip parameter becomes an empty string.
                String ipValue = TextUtils.isEmpty(ipParam) ? "" : ipParam;

                String ip;
                try {
                    ip = String.valueOf(ipValue);
                } catch (Throwable error) {
                    throw new ParamValidateException(error);
                }

                // The host is cast to LanController to record the requesting peer.
                LanController controller = (LanController) this.obj;
                RequestBody stringBody = (RequestBody) body;
                DeleteMergeTableBean delete =
                        GsonUtil.fromJson(stringBody.string(), DeleteMergeTableBean.class);
                // The two id lists are independent: either may be empty or null, and each is
                // handled on its own.
                List<String> mapperIds = delete.getMapperIds();
                List<String> mergeIds = delete.getMergeIds();

                ShopTableMergeMapperDao mapperDao = BaseDao.getDaoSession().getShopTableMergeMapperDao();
                ShopTableMergeDtoDao tableMergeDao = BaseDao.getDaoSession().getShopTableMergeDtoDao();


                if (CollectionUtil.isNotEmpty(mapperIds)) {
                    // Only a non-empty list reaches deleteByKeyInTx, so one list can be acted on
                    // without the other.
                    BaseDao.deleteByKeyInTx(mapperDao, mapperIds);
                }

                if (CollectionUtil.isNotEmpty(mergeIds)) {
                    BaseDao.deleteByKeyInTx(tableMergeDao, mergeIds);
                }
                // refreshTime is posted even when both lists were empty.
                ShopTableRepository.getInstance().refreshTime.postValue(System.currentTimeMillis());

                if (AppState.getShop().isMaster()) {
                    LanSyncManager2 syncManager2 = LanSyncManager2.INSTANCE;
                    if (AppState.getShop().isMaster()) {
                        LanSyncManager instance = LanSyncManager.instance;
                        Iterator deviceIterator = LanSyncManager.devices.entrySet().iterator();
                        while(deviceIterator.hasNext()) {
                            // Every device entry is sent the same parsed bean object, not a copy,
                            // with a fresh DbLogger for each call's outcome.
                            Map.Entry<Device, Boolean> entry = (Map.Entry<Device, Boolean>)deviceIterator.next();
                            LanApi lanApi = LanSyncManager2.lanApi;
                            String deviceIp = entry.getKey().getIp();
                            NetworkLoader.load(lanApi.deleteMergeShopTable(deviceIp, delete), new DbLogger());
                        }
                    } else {
                        LanApi masterApi = LanSyncManager2.lanApi;
                        String masterIp = AppState.getShop().getMasterIp();
                        NetworkLoader.load(masterApi.deleteMergeShopTable(masterIp, delete), DbLogger.LOG);
                    }
                }

                controller.onRequest(ip);


                // Reply text is a single msg entry with code 200, converted to JSON by Gson.
                Bean resultBean = BeanUtil.toBean(MapsKt.mapOf(new Pair<>("msg", "receive delete merge shopTable order success!!")));
                resultBean.setCode(200);
                String result = GsonUtil.toJson(resultBean);


                return new ObjectView(true, result);

            default: //接收同步过来的merges表
                Context mergeContext = (Context)request.getAttribute("android.context");
                 httpPath = request.getPath();
                HttpMethod mergeMethod = request.getMethod();
                Object mergeConverterObj = request.getAttribute("http.message.converter");
                if (mergeConverterObj != null && mergeConverterObj instanceof MessageConverter) {
                    MessageConverter mergeConverter = (MessageConverter)mergeConverterObj;
                }

                if (request instanceof MultipartRequest) {
                    MultipartRequest mergeMultipart = (MultipartRequest)request;
                }

                if (mergeMethod.allowBody()) {
                    body = request.getBody();
                }

                getPathVariable(httpPath);
                String mergeIpParam = request.getParameter("ip");
                String mergeIpValue = TextUtils.isEmpty(mergeIpParam) ? "" : mergeIpParam;

                String mergeIp;
                try {
                    mergeIp = String.valueOf(mergeIpValue);
                } catch (Throwable error) {
                    throw new ParamValidateException(error);
                }


                LanController mergeController = (LanController) this.obj;

                RequestBody mergeStringBody = (RequestBody)body;
                // Merges and mappers arrive together in one ShopTableMergeBean parsed from the
                // body text.
                ShopTableMergeBean mergeBean = GsonUtil.fromJson(mergeStringBody.string(), ShopTableMergeBean.class);
                List<ShopTableMergeDto> merges = mergeBean.getShopTableMerges();
                List<ShopTableMergeMapper> mappers = mergeBean.getShopTableMergeMappers();

                // A non-empty list replaces the whole local merge table: every stored row is
                // deleted first, then the received rows are inserted, so the result matches the
                // sender's list; an empty or null list leaves the stored rows as they are.
                if (CollectionUtil.isNotEmpty(merges)) {

                    ShopTableMergeDtoDao mergeDao = BaseDao.getDaoSession().getShopTableMergeDtoDao();
                    BaseDao.deleteAll(mergeDao);
                    BaseDao.insertList(mergeDao, merges);
                }

                // Mappers follow the same replace-all rule independently, so a message with merges
                // but no mappers changes only the merge table.
                if (CollectionUtil.isNotEmpty(mappers)) {
                    ShopTableMergeMapperDao tableMergeMapperDao = BaseDao.getDaoSession().getShopTableMergeMapperDao();
                    BaseDao.deleteAll(tableMergeMapperDao);
                    BaseDao.insertList(tableMergeMapperDao,mappers);
                }

                // updateTime, not refreshTime, gets the current time here, even when neither list
                // had rows.
                ShopTableRepository.getInstance().updateTime.postValue(System.currentTimeMillis());
                // On a master the sync record is created whether or not anything was stored.
                if (AppState.getShop().isMaster()) {
                    LanSyncManager2 api = LanSyncManager2.INSTANCE;
                    // The record uses the fixed key shopTableMerges, this device's serial number
                    // as the only list entry, and the current time; unlike the order sync, the key
                    // has no table part.
                    LanRecordDto dto = new LanRecordDto("shopTableMerges", 7, CollectionsKt.mutableListOf(new String[]{DeviceUtil.getSerialNumber()}), System.currentTimeMillis());
                    LanSyncManager2.syncScheduler.schedule(dto);
                    // The record is scheduled before syncShopTableMerges is called, and only the
                    // record is passed on, not the received lists.
                    api.syncShopTableMerges(dto);
                }

                mergeController.onRequest(mergeIp);

                Bean mergeResultBean = BeanUtil.toBean(MapsKt.mapOf(new Pair<>("msg", "receive shopTable merge success!!")));
                mergeResultBean.setCode(200);
                String mergeResult = GsonUtil.toJson(mergeResultBean);

                // The fixed success JSON is returned through ObjectView.
                return new ObjectView(true, mergeResult);
        }


    }
}
