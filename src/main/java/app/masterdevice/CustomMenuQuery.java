package app.masterdevice;

import android.net.Uri;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CustomMenuDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CustomMenuDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDtoDao;

import n2.AppState;

import r2.UriConstants;

import java.util.List;
import java.util.Objects;

public final class CustomMenuQuery {
   /**
    * Fetched once per instance; findActiveMenuByTable uses this field, while
    * categoriesForCustomMenu asks the session on every call.
    */
   public final CustomMenuDtoDao customMenuDtoDao = BaseDao.getDaoSession().getCustomMenuDtoDao();

   static {
      // The custom menu URI is parsed but not kept.
      Uri.parse(UriConstants.URI_PREFIX + "CustomMenu/");
   }

   /**
    * A null id skips the database and returns AppState.adapterDataHolder's value, throwing
    * NullPointerException if that value is null.
    */
   public final List<CategoryDto> categoriesForCustomMenu(String customMenuId) {
      if (customMenuId == null) {
         Object data = AppState.adapterDataHolder.d();
         return (List<CategoryDto>) Objects.requireNonNull(data);
      } else {
         ua.h_2 builder = BaseDao.getDaoSession().getCategoryDtoDao().queryBuilder();
         ua.j_2 condition = CategoryDtoDao.Properties.CustomMenuId.a(customMenuId);
         ua.j_2[] moreConditions = new ua.j_2[0];
         // Adds the condition to the query's where clause.
         builder.a.a(condition, moreConditions);
         List list = builder.f();
         return list;
      }
   }

   /**
    * Returns null for a null or empty table UUID without touching the database.
    */
   public final CustomMenuDto findActiveMenuByTable(String tableUuid) {
      boolean empty;
      if (tableUuid != null && tableUuid.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (empty) {
         return null;
      } else {
         ua.h_2 builder = this.customMenuDtoDao.queryBuilder();
         pa.e_2 menuIdProperty = ShopTableDtoDao.Properties.CustomMenuId;
         // Joins the shop tables whose menu id matches the menu's primary key.
         ua.f_2 join = builder.d(builder.e.getPkProperty(), ShopTableDto.class, menuIdProperty);
         ua.j_2 tableCondition = ShopTableDtoDao.Properties.TableUuid.a(tableUuid);
         ua.j_2[] moreConditions = new ua.j_2[0];
         join.f.a(tableCondition, moreConditions);
         moreConditions = new ua.j_2[0];
         // Only menus with MenuStatus 1 and MenuScene 3 qualify, and both must hold together with
         // the table match.
         builder.a.a(CustomMenuDtoDao.Properties.MenuStatus.a(1), moreConditions);
         moreConditions = new ua.j_2[0];
         builder.a.a(CustomMenuDtoDao.Properties.MenuScene.a(3), moreConditions);
         List list = builder.f();
         return (CustomMenuDto) q8.g.S(list, 0);
      }
   }
}
