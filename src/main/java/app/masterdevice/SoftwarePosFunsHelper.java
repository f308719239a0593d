/*
 * Answers whether a software POS function id is enabled, using the first row of the software POS
 * function table. That row is read on the first call and kept in the static cachedDto field. If
 * the table is empty, cachedDto stays null and the next call reads the table again.
 */
package app.masterdevice;

import android.net.Uri;


import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.SoftwarePosFunsDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.SoftwarePosFunsDtoDao;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

/**
 * 依按软件Pos功能，缓存起来方便随时判空处理
 */
public final class SoftwarePosFunsHelper {

    public static final SoftwarePosFunsHelper INSTANCE = null;
    public static final SoftwarePosFunsDtoDao softwarePosFunsDao;
    public static final List<Integer> supportedFunIds;
    public static SoftwarePosFunsDto cachedDto;

    static {
        softwarePosFunsDao = BaseDao.getDaoSession().getSoftwarePosFunsDtoDao();

        supportedFunIds = CommonUtils.listOf(new Integer[]{6});
        Intrinsics.checkNotNullExpressionValue(Uri.parse(UriConstants.URI_PREFIX + "SoftWarePosFuns/"), "parse(URI_PREFIX + \"SoftWarePosFuns/\")");
    }

    public static final boolean containsFun(int value) {
        // the first stored entry is loaded once and cached
        if (cachedDto == null) {
            List<SoftwarePosFunsDto> dtos = softwarePosFunsDao.loadAll();
            Intrinsics.checkNotNullExpressionValue(dtos, "softwarePosFunsDtoDao.loadAll()");
            cachedDto = CollectionsKt.getOrNull(dtos, 0);
        }

        if (cachedDto != null) {
            List<Integer> list = cachedDto.getFunsList();
            // A row with a null function list counts as not enabled.
            if (list != null && list.contains(value)) {
                return true;
            }
        }
        return false;
    }
}
