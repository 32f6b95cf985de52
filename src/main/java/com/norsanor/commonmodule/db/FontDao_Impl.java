/*
 * Stores and reads FontBean rows in font_table for suspending callers, each method wrapping its
 * work in a Callable run by CoroutinesRoom.execute. insert, delete and update go through adapters
 * whose SQL and binding are set up once in the constructor. insert and update share bindFontBean
 * to fill the seven column placeholders. getAllFonts walks a cursor over every row and builds one
 * FontBean per row.
 */
package com.norsanor.commonmodule.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room's implementation of FontDao. Every call runs on Room's executors through CoroutinesRoom;
 * the writes run in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FontDao_Impl implements FontDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FontBean> __insertionAdapterOfFontBean;

  private final EntityDeletionOrUpdateAdapter<FontBean> __deletionAdapterOfFontBean;

  private final EntityDeletionOrUpdateAdapter<FontBean> __updateAdapterOfFontBean;

  public FontDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // On a clash of id the existing row is replaced rather than the insert failing, so insert also
    // overwrites an existing font.
    this.__insertionAdapterOfFontBean = new EntityInsertionAdapter<FontBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `font_table` (`id`,`name`,`downloadUrl`,`filePath`,`iconUrl`,`downloaded`,`url`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FontBean entity) {
        bindFontBean(statement, entity);
      }
    };
    this.__deletionAdapterOfFontBean = new EntityDeletionOrUpdateAdapter<FontBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `font_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FontBean entity) {
        // Only the primary key is bound; the other fields of the entity play no part in the
        // delete.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFontBean = new EntityDeletionOrUpdateAdapter<FontBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 7 set every column and 8 selects the row; with bindFontBean, id is
        // bound to both 1 and 8 from the same getter, so the row keeps its id.
        return "UPDATE OR ABORT `font_table` SET `id` = ?,`name` = ?,`downloadUrl` = ?,`filePath` = ?,`iconUrl` = ?,`downloaded` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FontBean entity) {
        bindFontBean(statement, entity);
        statement.bindLong(8, entity.getId());
      }
    };
  }

  // Placeholders are 1-based in column order id, name, downloadUrl, filePath, iconUrl, downloaded,
  // url; each nullable string binds NULL rather than passing null to bindString.
  private static void bindFontBean(@NonNull final SupportSQLiteStatement statement,
      final FontBean entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getDownloadUrl() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getDownloadUrl());
    }
    if (entity.getFilePath() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getFilePath());
    }
    if (entity.getIconUrl() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getIconUrl());
    }
    // downloaded, like id, is a NOT NULL column and is bound as a long without a null check.
    statement.bindLong(6, entity.getDownloaded());
    if (entity.getUrl() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getUrl());
    }
  }

  @Override
  public Object insert(final FontBean font, final Continuation<? super Long> $completion) {
    // true asks CoroutinesRoom to run the Callable as a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With id an INTEGER PRIMARY KEY, the returned row id equals the id column of the
          // inserted row.
          final Long _result = __insertionAdapterOfFontBean.insertAndReturnId(font);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ending without setTransactionSuccessful rolls back, so an exception leaves the table
          // unchanged.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final FontBean font, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the rows affected: 1 when a row with that id exists, 0 otherwise.
          _total += __deletionAdapterOfFontBean.handle(font);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final FontBean font, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Yields 0 when no row has the id; update never inserts.
          _total += __updateAdapterOfFontBean.handle(font);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllFonts(final Continuation<? super List<FontBean>> $completion) {
    final String _sql = "SELECT * FROM font_table";
    // The query takes 0 bind arguments; the statement comes from a shared pool and is released in
    // the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FontBean>>() {
      @Override
      @NonNull
      public List<FontBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up once by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // Presized to the cursor's row count, so the list need not grow.
          final List<FontBean> _result = new ArrayList<FontBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FontBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // Each nullable TEXT column becomes null when the cell is NULL.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final int _tmpDownloaded;
            _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item = new FontBean(_tmpId,_tmpName,_tmpDownloadUrl,_tmpFilePath,_tmpIconUrl,_tmpDownloaded,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are used, matching the empty entry in EmojiRoomDatabase_Impl.
    return Collections.emptyList();
  }
}
