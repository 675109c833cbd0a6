/*
 * Hands out one lazily built Room database of message list records; its single DAO is reached
 * through userDao.
 */
package com.talvira.businesssecretary.message.model.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import com.talvira.businesssecretary.message.model.bean.MsgListDaoBean;
import com.talvira.lib.AppEngine;

/**
 * Room database of the message list records. One instance per process, opened on the
 * Application that AppEngine holds.
 */
@Database(entities = MsgListDaoBean.class, version = 1, exportSchema = false)
@TypeConverters(Converter.class)
public abstract class AppDatabase extends RoomDatabase {

  private static final String DB_NAME = "bs_message.db";

  /**
   * Volatile so that the double-checked null test sees a fully built instance from any thread.
   */
  private static volatile AppDatabase sInstance;

  public abstract MsgDao userDao();

  public static AppDatabase getInstance() {
    if (sInstance == null) {
      synchronized (AppDatabase.class) {
        if (sInstance == null) {
          // Room locates AppDatabase_Impl by name. AppEngine.getApplication must already return
          // the Application at this point, and the bs_message.db file is created on first open.
          sInstance = Room.databaseBuilder(AppEngine.getApplication(), AppDatabase.class, DB_NAME)
                  .build();
        }
      }
    }
    return sInstance;
  }
}
