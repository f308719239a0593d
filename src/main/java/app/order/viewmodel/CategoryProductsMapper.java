/*
 * Turns a list of menu categories into their products, read from the local greenDAO database, and
 * serves as a LiveData mapping function. Each category reads its products either straight from the
 * product table or through custom-menu product rows, depending on whether it has a custom menu id.
 * Mode 0 returns one flat list of every product. Any other mode returns one list per category, in
 * category order, after dropping unavailable specs, products and bundles.
 */
package app.order.viewmodel;

import kotlin.jvm.functions.Function1;

import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CustomMenuProductDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CustomMenuProductDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDtoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

public final class CategoryProductsMapper implements Function1 {

    /**
     * Selects the output shape in invoke: 0 gives a flat list, and any other value gives the
     * grouped, filtered lists.
     */
    public final int mode;

    public CategoryProductsMapper(int mode) {
        this.mode = mode;
    }

    /**
     * 获取某个菜单下的全部菜品
     */
    public final static CategoryProductsMapper RAW_PRODUCTS = new CategoryProductsMapper(0);

    /**
     * 将菜品以及规格中无效的信息过滤掉
     */
    public final static CategoryProductsMapper FILTERED_PRODUCTS = new CategoryProductsMapper(1);

    @Override
    public Object invoke(Object input) {
        // Unchecked cast, so the input must be a List of CategoryDto; an empty list yields an
        // empty result.
        List<CategoryDto> list = (List<CategoryDto>) input;
        List res;
        switch (mode) {
            case 0:
                res = new ArrayList<>();
                for (CategoryDto it : list) {
                    List<ProductDto> products;
                    // A null or empty custom menu id means a plain category, whose products are
                    // read by category id in their own sort order.
                    if (it.getCustomMenuId() == null || it.getCustomMenuId().length() == 0) {
                        products = BaseDao.getDaoSession().getProductDtoDao().queryBuilder()
                                .where(ProductDtoDao.Properties.CategoryId.eq(it.getId()))
                                .orderAsc(ProductDtoDao.Properties.Sort)
                                .list();
                    } else {
                        QueryBuilder<CustomMenuProductDto> queryBuilder = BaseDao.getDaoSession().getCustomMenuProductDtoDao().queryBuilder();
                        // Joins each custom-menu row to its product where ProductUuid equals
                        // product Id, orders by the row's own Sort, then maps each row to its
                        // replaced product.
                        queryBuilder.join(CustomMenuProductDtoDao.Properties.ProductUuid, ProductDto.class, ProductDtoDao.Properties.Id);
                        products = queryBuilder
                                .where(CustomMenuProductDtoDao.Properties.CategoryId.eq(it.getId()))
                                .orderAsc(CustomMenuProductDtoDao.Properties.Sort)
                                .list().stream().map(CustomMenuProductDto::getReplacedProductDto).collect(Collectors.toList());
                    }
                    CollectionsKt.addAll(res, products);
                }
                break;
            default:
                // One entry per input category at the same index, so the result lines up with the
                // category list.
                List<List<ProductDto>> grouped = new ArrayList<>();
                for (CategoryDto it : list) {

                    List<ProductDto> products;
                    if (it.getCustomMenuId() == null || it.getCustomMenuId().length() == 0) {
                        products = BaseDao.getDaoSession().getProductDtoDao().queryBuilder()
                                .where(ProductDtoDao.Properties.CategoryId.eq(it.getId()))
                                .orderAsc(ProductDtoDao.Properties.Sort)
                                .list();
                    } else {
                        QueryBuilder<CustomMenuProductDto> queryBuilder = BaseDao.getDaoSession().getCustomMenuProductDtoDao().queryBuilder();
                        queryBuilder.join(CustomMenuProductDtoDao.Properties.ProductUuid, ProductDto.class, ProductDtoDao.Properties.Id);
                        products = queryBuilder
                                .where(CustomMenuProductDtoDao.Properties.CategoryId.eq(it.getId()))
                                .orderAsc(CustomMenuProductDtoDao.Properties.Sort)
                                .list().stream().map(CustomMenuProductDto::getReplacedProductDto).collect(Collectors.toList());
                    }
                    grouped.add(products);
                }
                for (List<ProductDto> products : grouped) {
                    ArrayList<ProductDto> valids = new ArrayList<>();
                    for (ProductDto proxy : products) {
                        // Products whose category id is the string "0" skip spec filtering but
                        // still go through the status and bundle check below.
                        if (!proxy.getCategoryId().equals("0")) {
                            if (proxy.getSpecs() != null) {
                                ArrayList<Specs> specs = new ArrayList<>();
                                for (Specs spec : proxy.getSpecs()) {
                                    // Keeps only specs with status 0; for example, statuses 0, 1,
                                    // 0 keep two specs.
                                    if (spec.getStatus() == 0) {
                                        specs.add(spec);
                                    }
                                }
                                if (specs.size() > 0) {
                                    proxy.setSpecs(specs);
                                } else {
                                    // With no spec left, as with statuses 1, 1, the product is
                                    // marked status 1, and the check below then drops it. Both
                                    // setters change the product objects that the query returned.
                                    proxy.setStatus(1);
                                }
                            }
                        }
                        // A product survives only with status 0 and isBundle 0.
                        if (proxy.getStatus() == 0 && proxy.getIsBundle() == 0) {
                            valids.add(proxy);
                        }
                    }
                    // Rewrites the query's list in place, so grouped now holds the filtered lists
                    // without being rebuilt.
                    products.clear();
                    products.addAll(valids);
                }
                res = grouped;
                break;
        }
        return res;
    }
}
