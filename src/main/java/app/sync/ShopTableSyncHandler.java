/*
 * Receives a JSON list of shop tables over the local HTTP server and merges it into the greenDAO
 * ShopTableDto table, keeping the newer record for each table uuid. It then posts the current time
 * to ShopTableRepository.refreshTime, so anything observing that value sees a change. When this
 * device is the master, it also schedules a shopTableStatus sync record and pushes every local
 * table through LanSyncManager2. Finally it notifies the LanController target with the sender's ip
 * and replies with a code-200 Bean.
 */
package app.sync;

import android.content.Context;
import android.text.TextUtils;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanRecordDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDtoDao;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.ShopTableBean;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.DeviceUtil;
import com.melvitix.tool.util.GsonUtil;

import java.util.List;

import kotlin.collections.MapsKt;
import app.util.CommonUtils;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.MessageConverter;
import org.greenrobot.greendao.AbstractDao;
import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.StandardRequest;
import app.lan.sync.LanSyncManager2;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.masterdevice.ShopTableRepository;
import app.state.AppState;
import kotlin.Pair;
import util.CollectionUtil;
import com.yanzhenjie.andserver.framework.view.View;

public final class ShopTableSyncHandler extends MappingHandler
{
    public Object target;

    public ShopTableSyncHandler(final Object target, final Mapping httpReferer, final Addition handlerContext) {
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
        // The body is read only for methods that allow one, so this handler needs a method with a
        // body, such as POST, before the table list below can be parsed.
        RequestBody requestBody = null;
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
        try {
            str = String.valueOf(ips);
        }
        catch (Throwable t) {
            throw new ParamValidateException(t);
        }
        final LanController handler = (LanController) this.target;
        /** @noinspection DataFlowIssue*/
        final List<ShopTableDto> remoteShopTables = ((ShopTableBean) GsonUtil.fromJson(requestBody.string(), ShopTableBean.class)).getShopTables();
        // The same DAO handles the lookups, the inserts, the cache clear and the final loadAll, so
        // they all work on one table through one identity scope.
        final AbstractDao shopTableDtoDao = BaseDao.getDaoSession().getShopTableDtoDao();
        // For each remote table, look up local rows by tableUuid. The remote row is written
        // through BaseDao.insert when no local row exists, or when the remote row is newer than
        // the first local match.
        for(ShopTableDto shopTableDto : remoteShopTables ) {
            QueryBuilder queryBuilder = shopTableDtoDao.queryBuilder();
            WhereCondition condition = ShopTableDtoDao.Properties.TableUuid.eq(shopTableDto.getTableUuid());
            queryBuilder.where(condition);
            List<ShopTableDto> localShopTables = queryBuilder.build().list();
            if(CollectionUtil.isEmpty(localShopTables)) {
                BaseDao.insert(shopTableDtoDao, shopTableDto);
            } else if(shopTableDto.getUpdateTime() > localShopTables.get(0).getUpdateTime()) {
                BaseDao.insert(shopTableDtoDao, shopTableDto);
            }
        }
        // Clears the DAO's cached entities, so the loadAll below and later queries read the rows
        // just written instead of stale cached objects.
        shopTableDtoDao.detachAll();
        // Posts the current time rather than a table list, so observers react to the fact of a
        // change and reload on their own.
        ShopTableRepository.getInstance().refreshTime.postValue(System.currentTimeMillis());
        // Only the master rebroadcasts. On any other device the merge stays local.
        if (AppState.getInstance().isMaster())
        {
            final LanSyncManager2 lanSyncManager = LanSyncManager2.INSTANCE;
            final List allShopTables = shopTableDtoDao.loadAll();
            // The record carries this device's serial number in a one-element mutable list and is
            // stamped with the current time.
            final LanRecordDto record = new LanRecordDto("shopTableStatus", 5, CommonUtils.asMutableList(new String[] { DeviceUtil.getSerialNumber() }), System.currentTimeMillis());
            // The record is scheduled first, then syncShopTables sends it together with the full
            // local table list just loaded.
            LanSyncManager2.syncScheduler.schedule(record);
            lanSyncManager.syncShopTables(record, allShopTables);
        }
        // Notified after the merge and any rebroadcast, with the sender's ip rather than the
        // tables.
        handler.onDataReceived(str);
        Bean bean = BeanUtil.toBean(MapsKt.mapOf(new Pair<>("msg", "receive shopTable data success!!")));
        bean.setCode(200);
        return new ObjectView(true, GsonUtil.toJson(bean));
    }
}
