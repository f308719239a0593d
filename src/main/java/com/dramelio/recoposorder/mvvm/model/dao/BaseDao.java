/*
 * Static gateway to the greenDAO database. One DaoSession is created lazily on first use and then
 * shared, and generic helpers wrap each AbstractDao call. Write helpers are synchronized on the
 * class so they run one at a time, while reads are not synchronized. Most helpers catch any
 * exception, print it and return 0, null or nothing, so a failure looks like an empty result.
 */
package com.dramelio.recoposorder.mvvm.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dramelio.recoposorder.mvvm.model.dao.dto.DaoMaster;
import com.dramelio.recoposorder.mvvm.model.dao.dto.DaoSession;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.DeviceUtil;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class BaseDao {


	/**
	 * volatile lets threads that read the field in the unlocked first check see the session
	 * written inside the lock.
	 */
	private volatile static DaoSession daoSession = null;

	/**
	 * Double-checked locking: the second null test stops two threads that both passed the first
	 * test from opening the database twice.
	 */
	public static DaoSession getDaoSession() {
		if (null == daoSession) {
			synchronized (BaseDao.class) {
				if (null == daoSession) {
					setupDatabase(BaseAppliction.context);
				}
			}
		}
		return daoSession;
	}

	/**
	 * Can also be called directly; each call opens a new helper and replaces the shared session.
	 * The file name is the device serial number, or greenDAO when that is null, plus .db, so a
	 * serial of ABC gives ABC.db.
	 */
	public static void setupDatabase(Context context) {
		DatabaseContext dbContext = new DatabaseContext(context);
		StringBuilder sb = new StringBuilder();
		String dbName;
		if(DeviceUtil.getSerialNumber()!=null)
			dbName = DeviceUtil.getSerialNumber();
		else dbName = "greenDAO";
		sb.append(dbName).append(".db");
		DatabaseOpenHelper helper = new DatabaseOpenHelper(dbContext, sb.toString());
		/* 此处已创建数据库，同时获取操作对象 */
		SQLiteDatabase db = helper.getWritableDatabase();
		DaoMaster daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();
	}

	/**
	 * A failure returns 0, the same value an empty table gives.
	 */
	public static <T extends AbstractDao<D, K>,D,K> long count(T a) {
		try {
			return a.count();
		} catch (Exception e){
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * insertOrReplace overwrites any row that has the same key instead of failing on the
	 * duplicate.
	 */
	public static synchronized <T extends AbstractDao<D, K>,D,K> void insert(T a,D entity) {
		try {
			a.insertOrReplace(entity);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * The whole list is written in one transaction, so a failure rolls back every row, and the
	 * error is only printed.
	 */
	public static synchronized <T extends AbstractDao<D, K>,D,K> void insertList(T a,List<D> entity) {
		try {
			a.insertOrReplaceInTx(entity);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Same as insertList, but the exception reaches the caller so a failed write can be handled.
	 */
	public static synchronized <T extends AbstractDao<D, K>,D,K> void insertListWithException(T a,List<D> entity) {
		a.insertOrReplaceInTx(entity);
	}

	public static synchronized <T extends AbstractDao<D, K>,D,K> void update(T a,D entity) {
		try {
			a.update(entity);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Unlike update, this passes any exception on to the caller.
	 */
	public static synchronized <T extends AbstractDao<D, K>,D,K> void updateAndReturnException(T a,D entity)throws  Exception {
		a.update(entity);
	}

	public static synchronized <T extends AbstractDao<D, K>,D,K> void updateInTx(T a,List<D> entity) {
		try {
			a.updateInTx(entity);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	public static synchronized <T extends AbstractDao<D, K>,D,K> void delete(T a,D entity) {
		try {
			a.delete(entity);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	public static synchronized <T extends AbstractDao<D, K>,D,K> void deleteInTx(T a,List<D> entity) {
		try {
			a.deleteInTx(entity);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Deletes by primary key without loading the entity first.
	 */
	public static synchronized <T extends AbstractDao<D, K>,D,K> void deleteByKey(T a,K entity) {
		try {
			a.deleteByKey(entity);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	public static synchronized <T extends AbstractDao<D, K>,D,K> void deleteByKeyInTx(T a,List<K> entity) {
		try {
			a.deleteByKeyInTx(entity);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	public static synchronized <T extends AbstractDao<D, K>,D,K> void deleteAll(T a) {
		try {
			a.deleteAll();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Null here means either that no row has that key or that the load failed.
	 */
	public static <T extends AbstractDao<D, K>,D,K> D findOne(T a,K entity) {
		try {
			return a.load(entity);
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A failed load returns null, not an empty list.
	 */
	public static <T extends AbstractDao<D, K>,D,K> List<D> findAll(T a) {
		try {
			return a.loadAll();
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Properties are applied in order: the first is the main sort key and later ones break ties.
	 */
	public static <T extends AbstractDao<D, K>,D,K> List<D> findListOrderAsc(T a, Property... props) {
		try {
			QueryBuilder<D> builder = a.queryBuilder();
			builder.orderAsc(props);
			return builder.build().list();
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public static <T extends AbstractDao<D, K>,D,K> List<D> findListOrderDesc(T d, Property... props) {
		QueryBuilder<D> builder = null;
		try {
			builder = d.queryBuilder();
			builder.orderDesc(props);
			return builder.build().list();
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public static <T extends AbstractDao<D, K>,D,K> List<D> queryList(T a,WhereCondition condition) {
		try {
			QueryBuilder<D> builder = a.queryBuilder();
			builder.where( condition);
			return builder.build().list();
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public static <T extends AbstractDao<D, K>,D,K> List<D> queryListOrderAsc(T a,WhereCondition condition,Property... props) {
		try {
			QueryBuilder<D> builder = a.queryBuilder();
			builder.where( condition);
			builder.orderAsc(props);
			return builder.build().list();
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public static <T extends AbstractDao<D, K>,D,K> List<D> queryListOrderDesc(T a,WhereCondition condition,Property... props) {
		QueryBuilder<D> builder = null;
		try {
			builder = a.queryBuilder();
			builder.where( condition);
			builder.orderDesc(props);
			return builder.build().list();
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * unique throws when more than one row matches. That case, any other failure and no match all
	 * end in null.
	 */
	public static <T extends AbstractDao<D, K>,D,K> D query(T a, WhereCondition condition) {
		try {
			QueryBuilder<D> builder = a.queryBuilder();
			builder.where( condition);
			return (D) builder.build().unique();
		} catch (Exception e){
			e.printStackTrace();
		}
		return  null;
	}

}
