/*
 * Reads custom-menu data with greenDAO query builders over the shared DAO session.
 * categoriesForCustomMenu returns the categories tied to a menu id, or the in-memory AppState
 * category list when no id is given. findActiveMenuByTable joins menus to shop tables to find the
 * menu linked to one table that also has status 1 and scene 3. The CustomMenuDto DAO is taken once
 * per instance, while the category DAO is fetched from the session on each call.
 */
package app.masterdevice;

import android.net.Uri;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CustomMenuDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CustomMenuDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDtoDao;

import app.state.AppState;


import java.util.List;
import java.util.Objects;

public final class CustomMenuQuery {
   /**
    * Fetched when the instance is constructed, so every query from this object reuses one DAO
    * reference.
    */
   public final CustomMenuDtoDao customMenuDtoDao = BaseDao.getDaoSession().getCustomMenuDtoDao();

   static {
      // The custom menu URI is parsed but not kept.
      Uri.parse(UriConstants.URI_PREFIX + "CustomMenu/");
   }

   /**
    * A null id skips the database and returns AppState.categories value, throwing
    * NullPointerException if that value is null.
    */
   public final List<CategoryDto> categoriesForCustomMenu(String customMenuId) {
      if (customMenuId == null) {
         Object data = AppState.categories.getValue();
         return (List<CategoryDto>) Objects.requireNonNull(data);
      } else {
         org.greenrobot.greendao.query.QueryBuilder builder = BaseDao.getDaoSession().getCategoryDtoDao().queryBuilder();
         org.greenrobot.greendao.query.WhereCondition condition = CategoryDtoDao.Properties.CustomMenuId.eq(customMenuId);
         // greenDAO's where takes one condition plus a varargs array; the empty array adds no
         // further conditions.
         org.greenrobot.greendao.query.WhereCondition[] moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
         // Adds the condition to the query's where clause.
         builder.where(condition, moreConditions);
         // Runs the query and returns every matching category, an empty list when the menu has
         // none.
         List list = builder.list();
         return list;
      }
   }

   public final CustomMenuDto findActiveMenuByTable(String tableUuid) {
      boolean empty;
      // Null and empty ids are treated alike and return null without a query; a whitespace-only id
      // is not empty here and still queries.
      if (tableUuid != null && tableUuid.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (empty) {
         return null;
      } else {
         org.greenrobot.greendao.query.QueryBuilder builder = this.customMenuDtoDao.queryBuilder();
         org.greenrobot.greendao.Property menuIdProperty = ShopTableDtoDao.Properties.CustomMenuId;
         // Joins the shop tables whose menu id matches the menu's primary key.
         org.greenrobot.greendao.query.Join join = builder.join(CustomMenuDtoDao.Properties.Uuid, ShopTableDto.class, menuIdProperty);
         org.greenrobot.greendao.query.WhereCondition tableCondition = ShopTableDtoDao.Properties.TableUuid.eq(tableUuid);
         org.greenrobot.greendao.query.WhereCondition[] moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
         join.where(tableCondition, moreConditions);
         moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
         // Successive where calls are ANDed, so a menu must match the joined table id, status 1
         // and scene 3.
         builder.where(CustomMenuDtoDao.Properties.MenuStatus.eq(1), moreConditions);
         moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
         builder.where(CustomMenuDtoDao.Properties.MenuScene.eq(3), moreConditions);
         List list = builder.list();
         // Returns the first matching menu or null when none match; the query sets no ordering, so
         // if several qualify, whichever list yields first wins.
         return (CustomMenuDto) kotlin.collections.CollectionsKt.getOrNull(list, 0);
      }
   }
}
