/*
 * Gson type token for UserDao; the type is not generic, so it equals UserDao.class.
 */
package com.dramelio.recoposorder.mvvm.model;

import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.google.gson.reflect.TypeToken;

public final class UserModel$cache2File$json$1 extends TypeToken<UserDao> {
}
