/*
 * Declares the Room operations on the MsgListDaoBean table, whose rows are matched by their id
 * column. Writes are plain blocking calls. Reads return RxJava types: a Flowable that follows
 * table changes and a one-shot Single lookup.
 */
package com.talvira.businesssecretary.message.model.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.talvira.businesssecretary.message.model.bean.MsgListDaoBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface MsgDao {
  /**
   * REPLACE means a row with the same id is overwritten instead of raising a conflict.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(MsgListDaoBean user);

  /**
   * With no onConflict value this aborts on a duplicate id, and the whole batch is rolled back,
   * unlike insert's replace.
   */
  @Insert
  void insertAll(List<MsgListDaoBean> users);

  @Delete
  void delete(MsgListDaoBean user);

  @Delete
  void deleteAll(List<MsgListDaoBean> users);

  @Update
  void update(MsgListDaoBean user);

  @Query("SELECT * FROM MsgListDaoBean")
  Flowable<List<MsgListDaoBean>> getAll();

  /**
   * The Single fails rather than emitting null when no row has this id.
   */
  @Query("SELECT * FROM MsgListDaoBean WHERE id  = :id")
  Single<MsgListDaoBean> getById(String id);

}
