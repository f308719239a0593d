/*
 * Static query and persistence helpers over the greenDAO session that BaseDao.getDaoSession()
 * returns, covering products, categories, tables, formulas, materials, exception logs, users,
 * sell-out details and orders. Each method takes a DAO from that session, builds a QueryBuilder
 * from WhereCondition objects, and returns one entity, a list or a count. The only state the
 * methods share is the session and its entity cache. That is why several methods clear or detach
 * cached entities before querying, so that lazily loaded relations are read fresh from the
 * database. The order queries build nested and/or condition trees, and some catch every exception
 * and return null or an empty list instead of throwing.
 */
package com.dramelio.recoposorder.mvvm.model.dao.util;

import android.text.TextUtils;

import com.dramelio.recoposorder.mvvm.model.bean.Order;
import com.dramelio.recoposorder.mvvm.model.bean.Tax;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLog;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLogDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.FormulaDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.FormulaDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.FormulaMaterialMapperDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.FormulaMaterialMapperDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OptionFormulaDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OptionFormulaDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OptionFormulaMaterialsMapperDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.SelloutDetailDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDaoDao;
import com.dramelio.recoposorder.mvvm.view.util.ExceptionLogger;
import com.melvitix.tool.util.GsonUtil;

import util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Holds no fields, so every method is static and reads whatever DAO session BaseDao currently
 * exposes.
 */
public class GreenDaoUtil {


    /** Orders whose payments mention this pay mode. */
    public static WhereCondition paymentsLike(String payMode) {
        // Wrapping the mode in % on both sides makes this a substring match anywhere in the stored
        // payments text: "A" becomes "%A%". Any % or _ inside payMode also acts as a LIKE
        // wildcard.
        return OrderDtoDao.Properties.Payments.like("%" + payMode + "%");
    }

    /** Orders whose table total payments mention this pay mode. */
    public static WhereCondition tableTotalPaymentLike(String payMode) {
        return OrderDtoDao.Properties.TableTotalPayment.like("%" + payMode + "%");
    }

    /**
     * Loads by primary key through BaseDao.findOne and returns that entity, or null when no row
     * has this key.
     */
    public static ProductDto findProduct(String productUuid) {
        ProductDto dto = BaseDao.findOne(BaseDao.getDaoSession().getProductDtoDao(), productUuid);
        if (dto != null) {
            return dto;
        } else {
            return null;
        }
    }


    public static List<ProductDto> findProductAll() {
        // Passes Sort and then Name to BaseDao.findListOrderAsc as the ordering properties for the
        // whole product table.
        return BaseDao.findListOrderAsc(BaseDao.getDaoSession().getProductDtoDao(), ProductDtoDao.Properties.Sort, ProductDtoDao.Properties.Name);
    }


    public static long getShopTableIsNotFreeCount() {
        ShopTableDtoDao dao = BaseDao.getDaoSession().getShopTableDtoDao();
        QueryBuilder<ShopTableDto> qb = dao.queryBuilder();
        // Counts every row whose Status differs from 0. The empty WhereCondition array only fills
        // the varargs parameter of where().
        qb.where(ShopTableDtoDao.Properties.Status.notEq(0), new WhereCondition[0]);
        return qb.count();
    }


    public static CategoryDto queryCategoryById(String id) {
        // A null or empty id returns null without touching the database; otherwise load() looks
        // the category up by primary key.
        return TextUtils.isEmpty(id) ? null : BaseDao.getDaoSession().getCategoryDtoDao().load(id);
    }

    //查找规格关联的配方
    public static List<FormulaDto> queryFormulaByProductId(String productUuid) {
        FormulaDtoDao dao = BaseDao.getDaoSession().getFormulaDtoDao();
        QueryBuilder<FormulaDto> qb = dao.queryBuilder();
        // Matches formulas on ProductUuid, so the result may hold several formulas or be an empty
        // list.
        qb.where(FormulaDtoDao.Properties.ProductUuid.eq(productUuid), new WhereCondition[0]);
        List<FormulaDto> list = qb.list();
        return list;
    }


    /**
     * Returns at most 1000 log rows whose UploadStatus is not 1, oldest Time first. It returns
     * null both when nothing matches and when the query throws, so callers never receive an empty
     * list.
     */
    public static List<ExceptionLog> queryLog() {
        try {
            ExceptionLogDao dao = BaseDao.getDaoSession().getExceptionLogDao();
            QueryBuilder<ExceptionLog> qb = dao.queryBuilder();
            WhereCondition whereCondition = ExceptionLogDao.Properties.UploadStatus.notEq(1);
            qb.where(whereCondition, new WhereCondition[0]);
            qb.orderAsc(ExceptionLogDao.Properties.Time);
            qb.offset(0);
            // Caps each batch at 1000 rows starting from the first, so later rows wait for a
            // following call once these are uploaded.
            qb.limit(1000);
            List<ExceptionLog> list = qb.list();
            if (list != null && list.size() > 0) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //查找配方关联的材料
    public static List<MaterialDto> queryMaterialByFormulaId(String formulaId) {
        FormulaMaterialMapperDtoDao dao = BaseDao.getDaoSession().getFormulaMaterialMapperDtoDao();
        QueryBuilder<FormulaMaterialMapperDto> qb = dao.queryBuilder();
        qb.where(FormulaMaterialMapperDtoDao.Properties.FormulaId.eq(formulaId), new WhereCondition[0]);
        // Turns the mapper rows for this formula into a plain list of material ids. The second
        // query then resolves those ids in one IN lookup.
        List materialIds = CollectionsKt.map(qb.list(), FormulaMaterialMapperDto::getMaterialId);
        MaterialDtoDao materialDao = BaseDao.getDaoSession().getMaterialDtoDao();
        QueryBuilder<MaterialDto> materialQuery = materialDao.queryBuilder();
        materialQuery.where(MaterialDtoDao.Properties.MaterialId.in(materialIds), new WhereCondition[0]);
        return materialQuery.list();
    }


    public static List<MaterialDto> queryMaterialByProductId(String productUuid) {
        List<MaterialDto> materialDtoList = new ArrayList<>();

        // Clears the session's entity cache first, so the lazy relation getters below read current
        // rows rather than objects cached earlier in the session.
        BaseDao.getDaoSession().clear();
//规格配方组成
        BaseDao.getDaoSession().getFormulaDtoDao().detachAll();
        FormulaDtoDao dao = BaseDao.getDaoSession().getFormulaDtoDao();
        QueryBuilder<FormulaDto> qb = dao.queryBuilder();
        qb.where(FormulaDtoDao.Properties.ProductUuid.eq(productUuid), new WhereCondition[0]);
        List<FormulaDto> formulaDtos = qb.list();
        if (CollectionUtil.isNotEmpty(formulaDtos)) {
            for (FormulaDto dto : formulaDtos) {
                // getMaterialMapperList resolves a relation of the formula; a formula with no
                // mapped materials is skipped.
                List<FormulaMaterialMapperDto> formulaMaterialMapperDtoList = dto.getMaterialMapperList();
                if (CollectionUtil.isEmpty(formulaMaterialMapperDtoList)) {
                    continue;
                }
                for (FormulaMaterialMapperDto formulaMaterialMapperDto : formulaMaterialMapperDtoList) {
                    MaterialDto materialDto = formulaMaterialMapperDto.getMaterialDto();
                    // contains() keeps each material once across all formulas. Within the one
                    // session, the cache hands back the same instance for the same key, so a
                    // material shared by two formulas appears once.
                    if (materialDto != null && !materialDtoList.contains(materialDto)) {
                        materialDtoList.add(materialDto);
                    }
                }
            }
        }
//属性选项组成
        BaseDao.getDaoSession().getOptionFormulaDtoDao().detachAll();
        OptionFormulaDtoDao daoOp = BaseDao.getDaoSession().getOptionFormulaDtoDao();
        QueryBuilder<OptionFormulaDto> qbOp = daoOp.queryBuilder();
        qbOp.where(OptionFormulaDtoDao.Properties.ProductUuid.eq(productUuid), new WhereCondition[0]);
        List<OptionFormulaDto> optionFormulaDtos = qbOp.list();
        if (CollectionUtil.isNotEmpty(optionFormulaDtos)) {
            for (OptionFormulaDto dto : optionFormulaDtos) {
                List<OptionFormulaMaterialsMapperDto> optionFormulaMaterialsMapperDtoList = dto.getOptionFormulaMaterialsMapperDtoList();
                if (CollectionUtil.isEmpty(optionFormulaMaterialsMapperDtoList)) {
                    continue;
                }
                for (OptionFormulaMaterialsMapperDto materialsMapperDto : optionFormulaMaterialsMapperDtoList) {
                    MaterialDto materialDto = materialsMapperDto.getMaterialDto();
                    if (materialDto != null && !materialDtoList.contains(materialDto)) {
                        materialDtoList.add(materialDto);
                    }
                }
            }
        }
        return materialDtoList;
    }

    //根据材料id查询材料列表
    public static List<MaterialDto> queryMaterialListByIds(List<String> materialIds) {
        List<MaterialDto> materialDtoList = new ArrayList<>();
        // Returns a new empty list, not null, when there are no ids and skips the query; the final
        // return likewise avoids null.
        if (CollectionUtil.isEmpty(materialIds)) {
            return materialDtoList;
        }
        MaterialDtoDao materialDao = BaseDao.getDaoSession().getMaterialDtoDao();
        QueryBuilder<MaterialDto> qb = materialDao.queryBuilder();
        qb.where(MaterialDtoDao.Properties.MaterialId.in(materialIds), new WhereCondition[0]);
        List<MaterialDto> list = qb.list();
        if (CollectionUtil.isNotEmpty(list)) {
            return list;
        }
        return new ArrayList<>();
    }

    //查询最前面的订单
    public static OrderDto queryOldestOrder() {
        OrderDtoDao dao = BaseDao.getDaoSession().getOrderDtoDao();
        QueryBuilder<OrderDto> qb = dao.queryBuilder();
        // Sorts by CreateTime ascending and keeps one row, so this is the earliest-created order
        // of any status, or null on an empty table.
        qb.orderAsc(OrderDtoDao.Properties.CreateTime);
        qb.limit(1); //最前面的订单
        List<OrderDto> list = qb.list();
        if (CollectionUtil.isNotEmpty(list)) {
            return list.get(0);
        } else {
            return null;
        }
    }

    //查询属性选项和规格的关联配方
    public static OptionFormulaDto queryOptionFormula(String specsId, String optionId) {
        // Both ids must pass CollectionUtil's emptiness check; otherwise null is returned without
        // querying.
        if (CollectionUtil.isEmpty(specsId) || CollectionUtil.isEmpty(optionId)) {
            return null;
        }
        OptionFormulaDtoDao dao = BaseDao.getDaoSession().getOptionFormulaDtoDao();
        QueryBuilder<OptionFormulaDto> qb = dao.queryBuilder();
        // Several conditions passed to where() are ANDed, so a row must match both the spec and
        // the option.
        qb.where(OptionFormulaDtoDao.Properties.SpecsUuid.eq(specsId), OptionFormulaDtoDao.Properties.OptionId.eq(optionId));
        List<OptionFormulaDto> optionFormulaDtos = qb.list();
        if (CollectionUtil.isEmpty(optionFormulaDtos)) {
            return null;
        } else {
            return optionFormulaDtos.get(0); // same option and spec only has one formula
        }
    }

    //根据属性选项id查询属性选项和规格的关联配方
    public static List<OptionFormulaDto> queryOptionFormulasByOptionId(String optionId) {
        // An empty option id yields null, while an id with no matches yields an empty list, so
        // callers must handle both.
        if (CollectionUtil.isEmpty(optionId)) {
            return null;
        }
        OptionFormulaDtoDao dao = BaseDao.getDaoSession().getOptionFormulaDtoDao();
        QueryBuilder<OptionFormulaDto> qb = dao.queryBuilder();
        qb.where(OptionFormulaDtoDao.Properties.OptionId.eq(optionId), new WhereCondition[0]);
        List<OptionFormulaDto> optionFormulaDtos = qb.list();
        return optionFormulaDtos;
    }

    //查找最前面的订单
    public static OrderDto queryOrder() {
        try {
            AbstractDao abstractDao = BaseDao.getDaoSession().getOrderDtoDao();
            // Detaches cached orders so the entity and its lazy relations come from the current
            // table contents.
            abstractDao.detachAll();

            QueryBuilder qb = abstractDao.queryBuilder();
            qb.where(OrderDtoDao.Properties.UploadStatus.notEq(1), new WhereCondition[0]);
            WhereCondition type = OrderDtoDao.Properties.Type.eq(0);
            WhereCondition type1 = OrderDtoDao.Properties.Type.notEq(0);
            WhereCondition tableCloseTime = OrderDtoDao.Properties.TableCloseTime.notEq(0);
            // Together with the UploadStatus filter, this selects unuploaded orders that are
            // either Type 0 or a nonzero Type with a nonzero TableCloseTime. For example, a Type 1
            // order with TableCloseTime 0 is left out until its close time is set.
            WhereCondition andCondition = qb.and(type1, tableCloseTime, new WhereCondition[0]);
            WhereCondition orCondition = qb.or(type, andCondition, new WhereCondition[0]);
            qb.where(orCondition, new WhereCondition[0]);
            qb.orderAsc(OrderDtoDao.Properties.CreateTime);
            // Only the oldest qualifying order by CreateTime is returned per call.
            qb.limit(1); //最前面的订单
            List<OrderDto> dtos = qb.list();
            if (dtos != null && dtos.size() > 0) {
                OrderDto orderDto = dtos.get(0);
                if (orderDto.getType() != 0) {
                    if (orderDto.getTableCloseTime() == 0) {
                        ExceptionLogger.logException("订单上传出错:" + orderDto.toString());
                    }
                }
                // 加载关联数据
                orderDto.getOrderTakeawayDto();
                orderDto.resetShopTableMergeDtoList();
                orderDto.getShopTableMergeDtoList();
                String settlementId = orderDto.getSettlementId(); // 结算订单ID
                if (settlementId != null && !settlementId.isEmpty()) {
                    // The settlement order is loaded by its primary key through the same DAO. If
                    // it is missing, the copy below is still returned, just without settlement
                    // taxes.
                    OrderDto settlementOrder = (OrderDto) abstractDao.load(settlementId);
                    List<Tax> taxes = settlementOrder != null ? settlementOrder.getTaxes() : null;
                    // Converts the order into an Order by a JSON round trip, so the returned
                    // object is a separate copy and not the cached entity. Returning it from an
                    // OrderDto method means Order is assignable to OrderDto.
                    Order dest = GsonUtil.fromJson(GsonUtil.toJson(orderDto), Order.class);
                    if (taxes != null) {
                        dest.setSettlementTax(taxes);
                    }
                    return dest;
                } else {
                    return orderDto;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // 查询单个订单
    public static OrderDto queryOrderById(String orderId) {
        // Looks the order up through BaseDao.query with an Id equality condition and yields the
        // match or null.
        OrderDto orderDto = BaseDao.query(BaseDao.getDaoSession().getOrderDtoDao(), OrderDtoDao.Properties.Id.eq(orderId));
        if (orderDto != null) {
            return orderDto;
        } else {
            return null;
        }
    }

    public static List<OrderDto> queryOrderByIds(List<String> ids) {
        OrderDtoDao dao = BaseDao.getDaoSession().getOrderDtoDao();
        // Builds an Id IN condition from the given ids, so ids with no row are simply absent from
        // the result.
        WhereCondition whereCondition = OrderDtoDao.Properties.Id.in(ids);
        return BaseDao.queryList(dao, whereCondition);
    }


    //获取订单表的数量
    public static long queryOrderCount() {
        // Counts every row in the order table, with no filter.
        return BaseDao.getDaoSession().getOrderDtoDao().count();
    }


    //查询规格列表
    public static List<ProductDto> queryProductByIds(List<String> ids) {
        return BaseDao.queryList(BaseDao.getDaoSession().getProductDtoDao(), ProductDtoDao.Properties.Id.in(ids));
    }


    //查询规格列表
    public static List<ProductDto> queryProductListByCategoryId(String categoryId) {
        // Filters by CategoryId and passes Sort and then Name as ascending ordering properties.
        return BaseDao.queryListOrderAsc(BaseDao.getDaoSession().getProductDtoDao(), ProductDtoDao.Properties.CategoryId.eq(categoryId), ProductDtoDao.Properties.Sort, ProductDtoDao.Properties.Name);
    }

    //根据退货前订单oldId查询是否存在对应的退货单
    public static List<OrderDto> queryRefundOrderByOldId(String oldId) {
        try {
            OrderDtoDao dao = BaseDao.getDaoSession().getOrderDtoDao();
            QueryBuilder<OrderDto> qb = dao.queryBuilder();
            // Both conditions are ANDed: rows whose OldId is this order's id and whose OrderType
            // is 1, earliest CloseTime first. It returns null only if the query throws.
            qb.where(OrderDtoDao.Properties.OldId.eq(oldId), OrderDtoDao.Properties.OrderType.eq(1));
            //结算时间升序排序
            qb.orderAsc(OrderDtoDao.Properties.CloseTime);
            return qb.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //根据规格id查询规格配方关联
    public static FormulaDto querySpecsFormulaById(String specsId) {
        if (CollectionUtil.isEmpty(specsId)) {
            return null;
        }
        FormulaDtoDao dao = BaseDao.getDaoSession().getFormulaDtoDao();
        QueryBuilder<FormulaDto> qb = dao.queryBuilder();
        // Takes the first formula linked to the spec and returns null when the id is empty or
        // nothing matches.
        qb.where(FormulaDtoDao.Properties.SpecsUuid.eq(specsId), new WhereCondition[0]);
        List<FormulaDto> formulas = qb.list();
        if (CollectionUtil.isEmpty(formulas)) {
            return null;
        } else {
            return formulas.get(0); // 返回单个关联配方
        }

    }


    public static UserDao queryUserByUserNumber(String userNumber) {
        // Returns the user matching UserNumber as BaseDao.query resolves it.
        return BaseDao.query(BaseDao.getDaoSession().getUserDaoDao(), UserDaoDao.Properties.UserNumber.eq(userNumber));
    }


    public static void saveSelloutDetails(List<SelloutDetailDto> details) {
        // Skips the insert call entirely for a null or empty list.
        if (CollectionUtil.isNotEmpty(details)) {
            BaseDao.insertList(BaseDao.getDaoSession().getSelloutDetailDtoDao(), details);
        }
    }


    public static void updateProduct(ProductDto product) {
        BaseDao.update(BaseDao.getDaoSession().getProductDtoDao(), product);
    }

    /**
     * Returns orders in the window [startTime, stopTime] together with their child orders, sorted
     * by CreateTime. It returns null if anything throws.
     */
    public static List<OrderDto> queryOrder(long startTime, long stopTime) {
        try {
            BaseDao.getDaoSession().getOrderDtoDao().detachAll();
            OrderDtoDao dao = com.dramelio.recoposorder.mvvm.model.dao.BaseDao.getDaoSession().getOrderDtoDao();
            QueryBuilder<OrderDto> qb = dao.queryBuilder();
            // Both range conditions are inclusive at each end. With start 1000 and stop 2000, a
            // close or create time of exactly 2000 still matches.
            WhereCondition time = qb.and(OrderDtoDao.Properties.CloseTime.ge(startTime), OrderDtoDao.Properties.CloseTime.le(stopTime), new WhereCondition[0]);
            WhereCondition timeCreate = qb.and(OrderDtoDao.Properties.CreateTime.ge(startTime), OrderDtoDao.Properties.CreateTime.le(stopTime), new WhereCondition[0]);
            //正常结算
            WhereCondition finalWhere = qb.and(OrderDtoDao.Properties.Type.eq(0), time, new WhereCondition[0]);
            //开台
            WhereCondition finalWhere1 = qb.and(OrderDtoDao.Properties.Type.eq(1), OrderDtoDao.Properties.OrderType.eq(0), timeCreate);
            WhereCondition where = qb.or(finalWhere, finalWhere1, new WhereCondition[0]);
            qb.where(where, new WhereCondition[0]);
            List<OrderDto> list = qb.list();
            List<OrderDto> resultList = new ArrayList();
            if (CollectionUtil.isNotEmpty(list)) {
                resultList.addAll(list);
                // Each matched order whose Type is not 0 pulls in its child orders by ParentId.
                // The children need not fall inside the time window themselves.
                for (OrderDto dto : list) {
                    if (dto.getType() != 0) {
                        QueryBuilder<OrderDto> qbSub = dao.queryBuilder();
                        qbSub.where(OrderDtoDao.Properties.ParentId.eq(dto.getId()), new WhereCondition[0]);
                        List<OrderDto> subList = qbSub.list();
                        if (CollectionUtil.isNotEmpty(subList)) {
                            resultList.addAll(subList);
                        }
                    }
                }
            }
            // 按创建时间升序排序
            Function1<OrderDto, Long> createDateOrder = OrderDto::getCreateTime;
            // sortBy reorders resultList in place by CreateTime ascending, so children end up
            // interleaved with parents by their own creation times.
            CollectionsKt.sortBy(resultList, createDateOrder);
            return resultList;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param searchId    搜索关键字
     * @param tablesId    桌位ID
     * @param channel     渠道来源
     * @param orderType   订单类型
     * @param payModeList 支付模式
     */
    public static List<OrderDto> queryOrder(
            String searchId,
            String tablesId,
            long startTime,
            long endTime,
            List<Integer> channel,
            List<Integer> orderType,
            List<String> payModeList
    ) {
        try {
            OrderDtoDao dao = BaseDao.getDaoSession().getOrderDtoDao();
            QueryBuilder<OrderDto> qb = dao.queryBuilder();

            // The result is assembled as (Type 0 branch OR Type 1 with nonzero SettleStatus
            // branch) AND the CreateTime window, plus optional number, table, channel and
            // order-type filters.
            WhereCondition finalWhere = OrderDtoDao.Properties.Type.eq(0);
            WhereCondition finalWhere1 = qb.and(OrderDtoDao.Properties.Type.eq(1), OrderDtoDao.Properties.SettleStatus.notEq(0), new WhereCondition[0]);
            WhereCondition where = qb.and(OrderDtoDao.Properties.CreateTime.ge(startTime), OrderDtoDao.Properties.CreateTime.le(endTime), new WhereCondition[0]);
            if (!TextUtils.isEmpty(searchId)) {
                WhereCondition searchCondition = OrderDtoDao.Properties.OrderNumber.like("%" + searchId + "%");
                // Each extra where() call is ANDed with the conditions already on the builder.
                qb.where(searchCondition);
            }
            //桌位ID
            if (!TextUtils.isEmpty(tablesId)) {
                WhereCondition searchCondition = OrderDtoDao.Properties.OrderTable.like("%" + tablesId + "%");
                qb.where(searchCondition);
            }
            //渠道来源
            if (channel.size() > 0) {
                int flag = 0;
                // Null entries add nothing to the mask. A null channel list throws here, and the
                // catch turns that into an empty result.
                for (Integer f : channel) {
                    flag |= f == null ? 0 : f;
                }
                // The operator text is appended to the column, giving a bitwise test. Channels [1,
                // 4] give flag 5, producing ChannelSourceFlag&5=5, which matches only rows with
                // both bits set.
                WhereCondition whereCondition = new WhereCondition.PropertyCondition(OrderDtoDao.Properties.ChannelSourceFlag, String.format(Locale.US, "&%d=%d", flag, flag));
                qb.where(whereCondition);

            }
            //订单类型
            if (orderType.size() > 0) {
                // Restricts OrderType to the selected values through an IN condition.
                WhereCondition OrderTypeCondition = OrderDtoDao.Properties.OrderType.in(orderType);
                qb.where(OrderTypeCondition);

            }
            //支付模式
            switch (payModeList.size()) {
                case 0:
                    break;
                // With one mode, the Type 0 branch tests the Payments column and the Type 1 branch
                // tests TableTotalPayment, since each order kind keeps its payment text in a
                // different column.
                case 1:
                    WhereCondition like1 = OrderDtoDao.Properties.Payments.like("%" + payModeList.get(0) + "%");
                    finalWhere = qb.and(finalWhere, like1, new WhereCondition[0]);
                    WhereCondition like2 = OrderDtoDao.Properties.TableTotalPayment.like("%" + payModeList.get(0) + "%");
                    finalWhere1 = qb.and(finalWhere1, like2, new WhereCondition[0]);
                    break;
                default:
                    // 第三个及之后的支付模式
                    List<String> paymentList = CollectionsKt.filterIndexed(payModeList, (index, payMode) -> index > 1);
                    WhereCondition[] likePay = CollectionsKt.map(paymentList, payMode -> OrderDtoDao.Properties.Payments.like("%" + payMode + "%")).toArray(new WhereCondition[0]);
                    WhereCondition[] payLikeDTO = CollectionsKt.map(paymentList, payMode -> OrderDtoDao.Properties.TableTotalPayment.like("%" + payMode + "%")).toArray(new WhereCondition[0]);
                    WhereCondition finalPayLike = OrderDtoDao.Properties.Payments.like("%" + payModeList.get(0) + "%");
                    WhereCondition payLike2 = OrderDtoDao.Properties.Payments.like("%" + payModeList.get(1) + "%");
                    // A Type 0 order qualifies if its Payments text contains any one of the
                    // selected modes.
                    finalPayLike = qb.or(finalPayLike, payLike2, likePay);
                    finalWhere = qb.and(finalWhere, finalPayLike, new WhereCondition[0]);

                    WhereCondition finalPayLike1 = OrderDtoDao.Properties.TableTotalPayment.like("%" + payModeList.get(0) + "%");
                    payLike2 = OrderDtoDao.Properties.TableTotalPayment.like("%" + payModeList.get(1) + "%");
                    // The same any-of test is applied to TableTotalPayment for the Type 1 branch.
                    finalPayLike1 = qb.or(finalPayLike1, payLike2, payLikeDTO);
                    finalWhere1 = qb.and(finalWhere1, finalPayLike1, new WhereCondition[0]);
                    break;
            }
            WhereCondition finalWhere2 = qb.or(finalWhere, finalWhere1, new WhereCondition[0]);
            qb.where(finalWhere2);
            qb.where(where);
            // Results are returned newest first. Any exception yields an empty list rather than
            // null, unlike the time-range overload above.
            qb.orderDesc(OrderDtoDao.Properties.CreateTime);
            return qb.list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }

    }

}
