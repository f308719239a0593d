/*
 * Holds one product entry of a custom menu as a greenDAO entity. It stores its own columns: id,
 * productUuid, categoryId, product type, custom price, specs and sort. It also has two to-one
 * relations that are loaded lazily from productUuid and categoryId, through the DaoSession handed
 * in by __setDaoSession. The relation getters and the delete, refresh and update calls throw
 * DaoException until that session is attached. getReplacedProductDto ties the pieces together: it
 * loads the product and returns a copy overridden with this entry's category, sort, specs and
 * price.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.melvitix.tool.util.GsonUtil;
import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * 自定义菜单中的菜品
 */
public class CustomMenuProductDto {

    private String id;
    private String productUuid;
    private String categoryId;
    private int productType;
    private double customPrice;
    private List<Specs> specs;
    private int sort;
    private ProductDto productDto;
    /**
     * Key that the cached productDto was loaded for; getProductDto compares it with productUuid to
     * decide whether to reload, and transient keeps it out of serialization.
     */
    private transient String productDto__resolvedKey;
    private CategoryDto categoryDto;
    private transient String categoryDto__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CustomMenuProductDtoDao myDao;

    /**
     * Sets only the column fields and attaches no session, so the relations stay unresolved until
     * __setDaoSession is called.
     */
    public CustomMenuProductDto(String id, String productUuid, String categoryId, int productType, double customPrice, List<Specs> specs, int sort) {
        this.id = id;
        this.productUuid = productUuid;
        this.categoryId = categoryId;
        this.productType = productType;
        this.customPrice = customPrice;
        this.specs = specs;
        this.sort = sort;
    }

    public CustomMenuProductDto() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductUuid() {
        return this.productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getProductType() {
        return this.productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public double getCustomPrice() {
        return this.customPrice;
    }

    public void setCustomPrice(double customPrice) {
        this.customPrice = customPrice;
    }

    public List<Specs> getSpecs() {
        return this.specs;
    }

    public void setSpecs(List<Specs> specs) {
        this.specs = specs;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, refresh and update throw from then on.
        myDao = daoSession != null ? daoSession.getCustomMenuProductDtoDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public ProductDto getProductDto() {
        String __key = this.productUuid;
        // Reloads when nothing was resolved yet, or when productUuid is no longer the same String
        // reference that was loaded, since != compares references rather than text.
        if (productDto__resolvedKey == null || productDto__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductDtoDao targetDao = daoSession.getProductDtoDao();
            // The load runs outside the lock; only the new value and its key are stored inside it,
            // so the two are replaced in one step.
            ProductDto productDtoNew = targetDao.load(__key);
            synchronized (this) {
                productDto = productDtoNew;
                productDto__resolvedKey = __key;
            }
        }
        return productDto;
    }

    public void setProductDto(ProductDto productDto) {
        synchronized (this) {
            this.productDto = productDto;
            // Keeps the foreign key in step with the object: setting a product P whose id is "p1"
            // makes both productUuid and the resolved key "p1", so the next getProductDto returns
            // P without a query; null clears both.
            productUuid = productDto == null ? null : productDto.getId();
            productDto__resolvedKey = productUuid;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CategoryDto getCategoryDto() {
        String __key = this.categoryId;
        if (categoryDto__resolvedKey == null || categoryDto__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryDtoDao targetDao = daoSession.getCategoryDtoDao();
            CategoryDto categoryDtoNew = targetDao.load(__key);
            synchronized (this) {
                categoryDto = categoryDtoNew;
                categoryDto__resolvedKey = __key;
            }
        }
        return categoryDto;
    }

    public void setCategoryDto(CategoryDto categoryDto) {
        synchronized (this) {
            this.categoryDto = categoryDto;
            // Same pairing as setProductDto: categoryId follows the category's id, or becomes null
            // along with it.
            categoryId = categoryDto == null ? null : categoryDto.getId();
            categoryDto__resolvedKey = categoryId;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }


    /**
     * The product as this custom menu offers it: a copy of the product under this entry's category
     * and sort, with this entry's specs (and their prices) and its custom price when one is set.
     */
    public ProductDto getReplacedProductDto() {
        // Throws DaoException when the entity is detached; when no row matches productUuid, the
        // product is null and so is the result.
        ProductDto product = getProductDto();
        if (product == null) {
            return null;
        }
        // Works on a Gson deep copy, so the cached productDto keeps its own category, sort, specs
        // and price.
        ProductDto replaced = GsonUtil.deepCopy(product, ProductDto.class);
        replaced.setCategoryId(categoryId);
        replaced.setSort(sort);
        // A null or empty specs list keeps the product's own specs.
        if (specs != null && !specs.isEmpty()) {
            replaced.setSpecs(specs);
        }
        // Only a positive custom price overrides: 12.5 replaces the product price, while 0 or a
        // negative value leaves it unchanged.
        if (customPrice > 0) {
            replaced.setPrice(customPrice);
        }
        return replaced;
    }
}
