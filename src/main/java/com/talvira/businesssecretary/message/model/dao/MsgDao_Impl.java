/*
 * Implements MsgDao on a RoomDatabase using four statement adapters that are built once in the
 * constructor. Two of them insert and differ only in conflict handling, one deletes by id and one
 * updates by id. Each write runs in its own transaction. The two reads copy cursor rows into
 * MsgListDaoBean objects and turn the datalist column back into a list through Converter. getById
 * is a one-shot Single, while getAll is a Flowable that re-runs its query whenever the
 * MsgListDaoBean table changes.
 */
package com.talvira.businesssecretary.message.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.talvira.businesssecretary.message.model.bean.MsgListDaoBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MsgDao_Impl implements MsgDao {
  private final RoomDatabase __db;

  /**
   * Used by insert: INSERT OR REPLACE swaps an existing row with the same id for the new one.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMsgListDaoBean;

  /**
   * Used by insertAll: INSERT OR ABORT throws on a duplicate id, and the surrounding transaction
   * then rolls back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMsgListDaoBean_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMsgListDaoBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMsgListDaoBean;

  public MsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsgListDaoBean = new EntityInsertionAdapter<MsgListDaoBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MsgListDaoBean`(`id`,`datalist`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgListDaoBean value) {
        // Placeholders are 1-based: slot 1 is id and slot 2 is datalist as JSON text. A Java null
        // is bound as SQL NULL, not as text.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // The list is serialized at bind time, so the stored JSON holds the list contents as they
        // are at the moment of the write.
        final String _tmp = Converter.converter(value.datalist);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // Binding is identical to the replace adapter; only the conflict clause in the SQL differs.
    this.__insertionAdapterOfMsgListDaoBean_1 = new EntityInsertionAdapter<MsgListDaoBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `MsgListDaoBean`(`id`,`datalist`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgListDaoBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        final String _tmp = Converter.converter(value.datalist);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMsgListDaoBean = new EntityDeletionOrUpdateAdapter<MsgListDaoBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so a bean with just its id set is enough to remove the row.
        return "DELETE FROM `MsgListDaoBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgListDaoBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfMsgListDaoBean = new EntityDeletionOrUpdateAdapter<MsgListDaoBean>(__db) {
      @Override
      public String createQuery() {
        // Both the new and the old id come from the same bean, so slot 3 repeats slot 1 and the
        // update never changes a row's id.
        return "UPDATE OR ABORT `MsgListDaoBean` SET `id` = ?,`datalist` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgListDaoBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        final String _tmp = Converter.converter(value.datalist);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
      }
    };
  }

  @Override
  public void insert(MsgListDaoBean user) {
    // setTransactionSuccessful is reached only if the write returns normally. Otherwise
    // endTransaction in finally rolls the transaction back, so a failed write leaves no change
    // behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMsgListDaoBean.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<MsgListDaoBean> users) {
    __db.beginTransaction();
    try {
      // Every bean is written in one transaction, so either all of them are inserted or, on the
      // first conflict, none are.
      __insertionAdapterOfMsgListDaoBean_1.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MsgListDaoBean user) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMsgListDaoBean.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<MsgListDaoBean> users) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once for each bean inside this single
      // transaction.
      __deletionAdapterOfMsgListDaoBean.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MsgListDaoBean user) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMsgListDaoBean.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<MsgListDaoBean> getById(String id) {
    final String _sql = "SELECT * FROM MsgListDaoBean WHERE id  = ?";
    // Takes a pooled query with one argument slot. It is given back only in the callable's
    // finalize, so the statement lives as long as the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // fromCallable defers the query until subscription and runs it again for each subscriber, on
    // whatever thread the subscriber uses.
    return Single.fromCallable(new Callable<MsgListDaoBean>() {
      @Override
      public MsgListDaoBean call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDatalist = _cursor.getColumnIndexOrThrow("datalist");
          final MsgListDaoBean _result;
          // Only the first row is read; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new MsgListDaoBean();
            _result.id = _cursor.getString(_cursorIndexOfId);
            _result.datalist = Converter.revert(_cursor.getString(_cursorIndexOfDatalist));
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result turns into an EmptyResultSetException
          // delivered to onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup, the conversion or the empty-result
          // throw fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<MsgListDaoBean>> getAll() {
    final String _sql = "SELECT * FROM MsgListDaoBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createFlowable watches the MsgListDaoBean table and calls this callable again after
    // each change, emitting the full table each time.
    return RxRoom.createFlowable(__db, new String[]{"MsgListDaoBean"}, new Callable<List<MsgListDaoBean>>() {
      @Override
      public List<MsgListDaoBean> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDatalist = _cursor.getColumnIndexOrThrow("datalist");
          // The list is sized to the row count. An empty table yields an empty list rather than an
          // error, unlike getById.
          final List<MsgListDaoBean> _result = new ArrayList<MsgListDaoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MsgListDaoBean _item;
            _item = new MsgListDaoBean();
            _item.id = _cursor.getString(_cursorIndexOfId);
            _item.datalist = Converter.revert(_cursor.getString(_cursorIndexOfDatalist));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The one pooled statement serves every re-run of the callable, so it is released only
        // when the callable itself is collected.
        _statement.release();
      }
    });
  }
}
