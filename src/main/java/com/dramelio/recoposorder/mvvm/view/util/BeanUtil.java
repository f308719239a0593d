/*
 * Static helpers for the ordering screens. They turn cached ProductDto records into Product order
 * beans and work out unit and discounted prices. They also pick default specs and options, and
 * move defaults away from sold-out or unproducible choices. A process-wide product map is filled
 * by cacheProducts and read by getProductDto and findSpecs, which return null until it has been
 * filled. Availability comes from SelloutStatusHelper, plus OrderStockCalculator when the config
 * enables material-linked products. Methods that change specs or options first deep-copy through
 * Gson, so the cached records are not touched.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import android.text.TextUtils;

import util.CollectionUtil;
import app.lan.sync.OrderHelper;
import app.masterdevice.OrderStockCalculator;
import app.masterdevice.SelloutStatusHelper;
import app.state.AppState;

import com.dramelio.recoposorder.mvvm.model.bean.order.Food;
import com.dramelio.recoposorder.mvvm.model.bean.order.Group;
import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.SelloutDetailDto;
import com.dramelio.recoposorder.mvvm.model.dao.util.GreenDaoUtil;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeanUtil {
    /**
     * Product id to ProductDto map. It is null until cacheProducts runs, and each call replaces it
     * as a whole.
     */
    public static Map<String, ProductDto> productDtoMap;

    /**
     * Wraps any payload with a fixed version code and name and the current app language.
     */
    public static <T> Bean<T> toBean(T t) {
        Bean<T> bean = new Bean<>();
        bean.setData(t);
        bean.setVersionCode(8);
        bean.setVersionName("1.1.8.2");
        bean.setLanguage(LanguageUtil.getLanguage());
        return bean;
    }

    /**
     * Flattens one level. Type 0 options are kept as they are, and any other option is replaced by
     * its children. For example, [A(type 0), G(type 1, children x, y)] becomes [A, x, y], and a G
     * without children adds nothing.
     */
    public static List<Option> flattenOptions(Specs specs) {
        List<Option> optionsList = new ArrayList<>();
        List<Option> options = specs.getOption();
        if (CollectionUtil.isNotEmpty(options)) {
            for (Option option : options) {
                // Type 0 options are leaves that can be chosen directly. Other types only act as
                // containers for child options.
                if (option.getType() == 0) {
                    optionsList.add(option);
                } else {
                    List<Option> children = option.getOptions();
                    if (CollectionUtil.isNotEmpty(children)) {
                        optionsList.addAll(children);
                    }
                }
            }
        }
        return optionsList;
    }

    /**
     * Collects the options marked as default. Type 0 leaves are checked against sellout when
     * filterSellout is true, while children of container options are added without any sellout
     * check.
     */
    public static List<Option> getDefaultOptions(Specs specs, boolean filterSellout) {
        List<Option> defaultOptions = new ArrayList<>();
        List<Option> options = specs.getOption();
        if (CollectionUtil.isNotEmpty(options)) {
            for (Option option : options) {
                if (option == null) {
                    continue;
                }

                if (option.getType() == 0) {
                    if (option.getIsDefault() == 1) {
                        SelloutDetailDto selloutInfo = SelloutStatusHelper.INSTANCE.getSelloutDetail(option.getId(), 2);
                        // When not filtering, every default leaf is added. When filtering, a leaf
                        // marked sold out with surplus 0 is dropped. For example, isSellout 1 with
                        // surplus 0 is skipped, but isSellout 1 with surplus 3 is still added.
                        if (!filterSellout || (selloutInfo.getIsSellout() == 1 && selloutInfo.getSurplus() == 0)) {
                            if (!filterSellout) {
                                defaultOptions.add(option);
                            }
                            continue;
                        }
                        defaultOptions.add(option);
                    }
                    continue;
                }

                // Container option: every default child is added, whatever its sellout state.
                List<Option> children = option.getOptions();
                if (CollectionUtil.isEmpty(children)) {
                    continue;
                }
                for (Option child : children) {
                    if (child.getIsDefault() == 1) {
                        defaultOptions.add(child);
                    }
                }
            }
        }
        return defaultOptions;
    }

    /**
     * categoryId has to be non-null because equals is called on it. A product with categoryId "0"
     * is priced as a bundle of its sub-products; other products use the default specs price, or
     * for type 1 a stored price.
     */
    public static double calculateUnitPrice(Product product) {
        double price = 0;
        // A gifted product is priced at 0 before anything else is looked at.
        if (product.getIsGive() == 1) {
            return 0;
        }
        if (product.getCategoryId().equals("0")) {
             price += product.getPrice();
             price += product.getFluctuation();
             // 子品加上价格
            for (Product sub : product.getProducts()) {
                List<Specs> subSpecs = sub.getSpecs();
                double subPrice = OrderHelper.getDefaultPrice(subSpecs, product.getCategoryId());
                // Sub-products count net of refunds. For example, base 10, fluctuation 1, and one
                // sub at 3 with fluctuation 0.5, count 2 and 1 refunded gives 10 + 1 + 3 + 0.5 =
                // 14.5.
                price += subPrice * (sub.getCount() - sub.getRefundQuantity());
                price += sub.getFluctuation() * (sub.getCount() - sub.getRefundQuantity());
            }
        } else {
            // 计算产品标价
            if (product.getType() == 1) {
                // Type 1 returns straight away. Tax-inclusive products use price and the others
                // use originalPrice, and no fluctuation is added.
                return product.isPriceIncludesTax() ? product.getPrice() : product.getOriginalPrice();
            }
            else {
                List<Specs> specs = product.getSpecs();
                // The price comes from OrderHelper.getDefaultPrice, based on the product's specs
                // list.
                price += OrderHelper.getDefaultPrice(specs, product.getCategoryId());
            }
        }

        return price;

    }

    /**
     * 获取产品最终售价
     * 假如打折了，再按折扣率计算
     */
    public static double calculateDiscountedPrice(Product product) {

        // The default specs is only used to decide whether a discount is allowed, not to set the
        // price.
        Specs ds = getDefaultSpecs(product.getSpecs());
        double price;
        // A positive revision price replaces the computed unit price completely. Zero or a
        // negative value falls back to calculateUnitPrice.
        if (product.getRevisionPrice() > 0)
        {
            price = product.getRevisionPrice();
        }
        else
        {
            price = BeanUtil.calculateUnitPrice(product);
        }

        // A discount is allowed for bundles (category "0") with discount enabled, when the default
        // specs enables it, or for any type 1 product. Even then it is applied only when
        // isDiscount is 1.
        if ((product.getCategoryId().equals("0") && product.getIsDiscountEnable() == 1)
                || ((ds != null) && ds.getIsDiscountEnable() == 1)
                || product.getType() == 1
        )
        {
            if (product.getIsDiscount() == 1)
            {
                // discountRate is a percentage taken off. For example, price 20 with rate 15 gives
                // 20 × 85 / 100 = 17.
                price = price * (100 - product.getDiscountRate()) / 100d;
            }
        }

        return price;
    }

    /**
     * Returns the first specs with isDefault 1.
     */
    public static Specs getDefaultSpecs(List<Specs> specs) {
        if (specs != null) {
            for (Specs sp : specs) {
                if (sp.getIsDefault() == 1) {
                    return sp;
                }
            }
        }
        // If none is marked default, the first specs is used. A null or empty list gives null.
        return CollectionUtil.isNotEmpty(specs) ? specs.get(0) : null;
    }

    /**
     * Unlike getDefaultSpecs there is no fallback: if no option is marked default, the result is
     * null.
     */
    public static Option getDefaultOption(List<Option> options) {
        if (options != null) {
            for (Option op : options) {
                if (op.getIsDefault() == 1) {
                    return op;
                }
            }
        }
        return null;
    }

    /**
     * Returns null both before cacheProducts has run and for ids that are not cached.
     */
    public static ProductDto getProductDto(String productId) {
        return productDtoMap != null ? productDtoMap.get(productId) : null;
    }

    /**
     * Builds a new order Product from a ProductDto. Specs are deep-copied and groups are cloned,
     * so the Product can change counts without touching the source DTO.
     */
    public static Product toProduct(ProductDto productDto) {
        Product product = new Product();
        product.setId(productDto.getId());
        product.setName(productDto.getName());
        product.setCategoryId(productDto.getCategoryId());
        product.setCategoryName(productDto.getCategoryName());
        product.setCategoryCode(productDto.getCategoryCode());
        product.setDesc(productDto.getDesc());
        // The deep copy matters because the loop below sets counts on these options.
        List<Specs> specs = GsonUtil.deepCopy(productDto.getSpecs(), new TypeToken<List<Specs>>() {
        });
        // 设置默认选中Option
        if (CollectionUtil.isNotEmpty(specs)) {
            for (Specs specsSel : specs) {
                // The option list of each specs, and the child list of each container option, are
                // iterated without null checks, so they must be non-null whenever specs is
                // non-empty.
                for (Option op : specsSel.getOption()) {
                    if (op.getType() == 0) {
                        if (op.getIsDefault() == 1) {
                            op.setCount(1);
                        }
                    } else {
                        for (Option o2 : op.getOptions()) {
                            if (o2.getIsDefault() == 1) {
                                o2.setCount(1);
                            }
                        }
                    }
                }
            }
        }
        product.setSpecs(specs);

        // When the DTO has no groups, the product's groups are left unset instead of being given
        // an empty list.
        if(productDto.getGroups() != null)
        {
            List<Group> newGroups = new ArrayList<>();
            for(Group g : productDto.getGroups())
            {
                newGroups.add(g.clone());
            }
            product.setGroups(newGroups);
        }

        product.setPrice(productDto.getPrice());
        product.setIsDiscountEnable(productDto.getIsDiscountEnable());
        product.setStatus(productDto.getStatus());
        product.setCode(productDto.getCode());
        product.setFirstName(productDto.getFirstName());
        product.setIsBundle(productDto.getIsBundle());
        product.setCostPrice(productDto.getCostPrice());
        product.setSecondName(productDto.getSecondName());
        product.setDeptId(productDto.getDeptIdOrDefaultId());
        product.setType(productDto.getType());
        product.setCommoditySpec(productDto.getCommoditySpec());
        product.setCommodityType(productDto.getCommodityType());
        product.setCommodityUnit(productDto.getCommodityUnit());
        product.setIsTracked(productDto.getIsTracked());
        product.setIsWeight(productDto.getIsWeight());
        product.setTaxes(productDto.getTaxes());
        product.setOriginalPrice(productDto.getOriginalPrice());
        return product;
    }

    /**
     * Resolves each food of a group to a full Product from the database. Each returned Food is
     * changed in place through setProduct. Foods whose product record is missing are left out of
     * the result.
     */
    public static List<Food> resolveFoods(Group group) {
        List<Food> foods = new ArrayList<>();
        if(group.getFoods() != null)
        {
            for (Food food : group.getFoods()) {
                ProductDto dto = GreenDaoUtil.findProduct(food.getProductId());
                // 产品主档不存在时跳过
                if(dto != null)
                {
                    // The DTO is copied before its specs list is replaced, so the stored record
                    // keeps all of its specs.
                    dto = GsonUtil.deepCopy(dto, ProductDto.class);
                    List<Specs> specs = new ArrayList<>();
                    // Only the specs chosen for this food is kept. It is forced to default so that
                    // toProduct and the price helpers pick it.
                    Specs sp = BeanUtil.findSpecsById(dto.getSpecs(), food.getSpecsId());
                    if (sp != null) {
                        sp = GsonUtil.deepCopy(sp, Specs.class);
                        sp.setIsDefault(1);
                        specs.add(sp);
                    }
                    // If the food's specs id does not match, the product gets an empty specs list.
                    dto.setSpecs(specs);
                    food.setProduct(BeanUtil.toProduct(dto));
                    foods.add(food);
                }
            }
        }

        return foods;
    }

    /**
     * Linear search that returns the first specs with an equal id. Each specs in the list has to
     * have a non-null id.
     */
    public static Specs findSpecsById(List<Specs> specsList, String specsId) {
        if(specsList != null)
        {
            for (Specs sp : specsList) {
                if (sp.getId().equals(specsId)) return sp;
            }
        }
        return null;
    }

    /**
     * Same lookup as findSpecsById, but against the cached product. It returns null if either id
     * is null, the cache is unset, or the product is not cached.
     */
    public static Specs findSpecs(String productId, String specsId){
        if(productId != null && specsId != null)
        {
            ProductDto productDto = getProductDto(productId);
            if (productDto != null) {
                for (Specs sp : productDto.getSpecs()) {
                    if (sp.getId().equals(specsId))
                        return sp;
                }
            }
        }

        return null;
    }

    /**
     * Rebuilds the cache from scratch out of every inner list. Existing entries are dropped.
     */
    public static void cacheProducts(List<List<ProductDto>> productListList) {
        productDtoMap = new HashMap<>();

        for (int i = 0; i < productListList.size(); i++) {
            List<ProductDto> products = productListList.get(i);
            for (int j = 0; j < products.size(); j++) {
                ProductDto productDto = products.get(j);
                // If an id appears more than once, the later list wins.
                productDtoMap.put(productDto.getId(), productDto);
            }
        }
    }

    /**
     * Only selected products with a non-null, non-empty id are returned, as Gson deep copies.
     */
    public static List<Product> getSelectedProducts(List<Group> groups)
    {
        List<Product> products = new ArrayList<>();
        for (Group group : groups) {
            for(Product product : group.getSelected())
            {
                if(!TextUtils.isEmpty(product.getId())){
                    products.add(GsonUtil.deepCopy(product, Product.class));
                }
            }
        }
        return products;
    }

    /**
     * Counts selected products whose id is null or empty across all groups. The list is only used
     * for its size.
     */
    public static int countEmptyIdProducts(List<Group> groups){
        List<Product> products = new ArrayList<>();

        for (Group group : groups) {
            for(Product product : group.getSelected())
            {
                if(TextUtils.isEmpty(product.getId())){
                    products.add(product);
                }
            }
        }

        return products.size();
    }


    /**
     * Keeps only the categories that have products. categoryDtoList is changed in place, and the
     * returned list lines up with it by index. For example, [A (3 products), B (0), C (2)] leaves
     * [A, C] and returns [A's 3, C's 2]. A null input returns null.
     */
    public static List<List<ProductDto>> filterCategoriesWithProducts(List<CategoryDto> categoryDtoList) {
        if (categoryDtoList != null) {
            List<CategoryDto> categoryListWithProducts = new ArrayList<>();
            List<List<ProductDto>> categoryProductList = new ArrayList<>();
            for (CategoryDto category : categoryDtoList) {
                List<ProductDto> productList = GreenDaoUtil.queryProductListByCategoryId(category.getId());
                if (productList != null && productList.size() > 0) {
                    categoryListWithProducts.add(category);
                    categoryProductList.add(productList);
                }
            }
            // The caller's list is overwritten, so the returned product lists line up with the
            // remaining categories.
            categoryDtoList.clear();
            categoryDtoList.addAll(categoryListWithProducts);
            return categoryProductList;
        } else {
            return null;
        }
    }

    /**
     * Returns a copy of the DTO whose default specs and options avoid unavailable choices. An
     * unavailable default specs or option loses its default flag. Within a container option, or
     * across the specs, the first other candidate that is available then becomes the new default.
     */
    public static ProductDto adjustDefaultSelection(ProductDto dto)
    {
        // The copy keeps the flag changes below from reaching the cached DTO.
        dto = GsonUtil.deepCopy(dto, ProductDto.class);

        boolean switchedFlag = false;

        for(Specs sp : dto.getSpecs())
        {
            if(sp.getIsDefault() == 1)
            {
                // 当前Specs 卖罄或库存不够 产品库存开启
                SelloutDetailDto specsSellout = SelloutStatusHelper.INSTANCE.getSelloutDetail(sp.getId(), 1);
                // The specs is treated as unavailable when it is marked sold out with surplus 0.
                // With material linking on, it is also unavailable when it is not marked sold out
                // but zero or fewer units can be produced.
                if(
                        (specsSellout.getIsSellout() == 1 &&
                                specsSellout.getSurplus() == 0) ||
                                ((specsSellout.getIsSellout() == 0) &&
                                        AppState.getConfig().getEnableMaterialLinkProduct() &&
                                        (OrderStockCalculator.INSTANCE.maxProducibleCount(dto.getId(), sp.getId()) <= 0))
                )
                {
                    sp.setIsDefault(0);
                    switchedFlag = true;
                }
            }

            List<Option> children = sp.getOption();
            if (CollectionUtil.isNotEmpty(children)) {
                for (Option option : children) {
                    if(option.getType() == 0)
                    {
                        if(option.getIsDefault() == 1)
                        {
                            // isOptionAvailable returns true when the option is sold out or cannot
                            // be produced. A true result clears this leaf default, and no other
                            // leaf is promoted in its place.
                            if(isOptionAvailable(dto, sp, option))
                            {
                                option.setIsDefault(0);
                            }
                        }
                    }
                    else {
                        // Inside a container, cleared defaults are recorded so that a sibling can
                        // be promoted afterwards.
                        List<Option> subOptions = option.getOptions();
                        if (CollectionUtil.isNotEmpty(subOptions)) {
                            boolean switchOptionFlag = false;
                            for (Option subOption : subOptions) {
                                if(subOption.getIsDefault() == 1)
                                {
                                    if(isOptionAvailable(dto, sp, subOption))
                                    {
                                        subOption.setIsDefault(0);
                                        switchOptionFlag = true;
                                    }
                                }
                            }

                            if(switchOptionFlag)
                            {
                                for (Option subOption : subOptions) {
                                    SelloutDetailDto selloutDetail = subOption.getSelloutDetail();
                                    // The candidate reads the sellout detail carried on the option
                                    // itself. It has to be non-default and either not marked sold
                                    // out or have surplus left.
                                    if(subOption.getIsDefault() == 0 && (selloutDetail.getIsSellout() == 0 || selloutDetail.getSurplus() > 0))
                                    {
                                        if(AppState.getConfig().getEnableMaterialLinkProduct())
                                        {
                                            // With material linking on, a candidate that cannot be
                                            // produced is skipped.
                                            if(OrderStockCalculator.INSTANCE.maxProducibleCountForOption(dto.getId(), sp.getId(), subOption.getId()) <= 0)
                                            {
                                                continue;
                                            }
                                        }
                                        subOption.setIsDefault(1);
                                        // Only the first candidate that qualifies is promoted, so
                                        // each container gains at most one new default.
                                        break;
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

        // The specs replacement runs only after every specs has been checked, using the same rules
        // as the option replacement.
        if(switchedFlag)
        {
            for(Specs sp : dto.getSpecs())
            {
                // This uses the sellout detail stored on the specs, not SelloutStatusHelper. A
                // specs cleared above can therefore be picked again if its own detail shows stock.
                if(sp.getIsDefault() == 0 && (sp.getSelloutDetail().getIsSellout() == 0 || sp.getSelloutDetail().getSurplus() > 0))
                {
                    if(AppState.getConfig().getEnableMaterialLinkProduct())
                    {
                        if(OrderStockCalculator.INSTANCE.maxProducibleCount(dto.getId(), sp.getId()) <= 0)
                        {
                            continue;
                        }

                    }
                    sp.setIsDefault(1);
                    break;
                }
            }
        }


        return dto;
    }

    /**
     * Despite its name, this returns true when the option is unavailable. The lookup passes 2 as
     * its second argument, as getDefaultOptions does for options, while the specs checks pass 1.
     */
    public static boolean isOptionAvailable(ProductDto productDto, Specs specs, Option targetOption)
    {
        SelloutDetailDto selloutDetail = SelloutStatusHelper.INSTANCE.getSelloutDetail(targetOption.getId(), 2);
        // For example, isSellout 1 with surplus 0 gives true, while isSellout 1 with surplus 2
        // gives false. With material linking on, isSellout 0 and a producible count of 0 also
        // gives true.
        return
                (
                        (selloutDetail.getIsSellout() == 1 && selloutDetail.getSurplus() == 0) ||
                                (selloutDetail.getIsSellout() == 0
                                        && AppState.getConfig().getEnableMaterialLinkProduct()
                                        && OrderStockCalculator.INSTANCE.maxProducibleCountForOption(productDto.getId(), specs.getId(), targetOption.getId()) <= 0
                                )
                )
        ;
    }
}
