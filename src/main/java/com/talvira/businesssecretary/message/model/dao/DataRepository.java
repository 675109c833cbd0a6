/*
 * Holds one lazily created repository that forwards each insert, delete, update and query straight
 * to the MsgDao from AppDatabase.getInstance(). It adds no caching or threading of its own, so the
 * void write methods block their caller for the whole database write, and the reads return the
 * DAO's reactive types unchanged.
 */
package com.talvira.businesssecretary.message.model.dao;

import com.talvira.businesssecretary.message.model.bean.MsgListDaoBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class DataRepository{
  private AppDatabase mAppDatabase;

  /**
   * The holder class is loaded only on the first getInstance() call, so JVM class initialization
   * creates the single instance lazily and without explicit locking.
   */
  private static class DataRepositoryHolder {
    public static DataRepository instance = new DataRepository();
  }

  private DataRepository(){
    mAppDatabase = AppDatabase.getInstance();
  }

  public static DataRepository getInstance(){
    return DataRepositoryHolder.instance;
  }
  public void insert(MsgListDaoBean user) {
    mAppDatabase.userDao().insert(user);
  }

  public void insertAll( List<MsgListDaoBean> users) {
    mAppDatabase.userDao().insertAll(users);
  }

  public void delete( MsgListDaoBean user) {
    mAppDatabase.userDao().delete(user);
  }

  public void deleteAll( List<MsgListDaoBean> users) {
    mAppDatabase.userDao().deleteAll(users);
  }

  public void update( MsgListDaoBean user) {
    mAppDatabase.userDao().update(user);
  }
  /**
   * The Flowable emits the whole table again after each change to it. getById's Single fails with
   * EmptyResultSetException when no row matches.
   */
  public Flowable<List<MsgListDaoBean>> getAll() {
    return mAppDatabase.userDao().getAll();
  }

  public Single<MsgListDaoBean> getById(String id) {
    return mAppDatabase.userDao().getById(id);
  }
}
