/*
 * Stores and reads the user record, mapped to LoginBean, in the user table through Room. Insert
 * and update are suspending. Each runs on Room's coroutine executor inside a transaction and uses
 * a statement adapter built once in the constructor, which binds the bean's 18 fields in column
 * order. getUser is a blocking query: it maps the first row of SELECT * to a LoginBean, or returns
 * null when the table is empty. The cursor and query object are released in finally blocks, so
 * they are freed on both success and failure.
 */
package com.bralazo.puzzle.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralazo.puzzle.data.model.LoginBean;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suppresses unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({
  "unchecked",
  "deprecation"
})
public final class UserDaoImpl implements UserDao {
  // The database that the two adapters and the query in getUser run against.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE. A row that conflicts on a key or unique column is removed and
  // the new row is written, so the insert does not fail on a duplicate.
  private final EntityInsertionAdapter<LoginBean> __insertionAdapterOfLoginBean;

  // Writes with UPDATE OR ABORT. A constraint violation stops the statement and undoes its
  // changes.
  private final EntityDeletionOrUpdateAdapter<LoginBean> __updateAdapterOfLoginBean;

  // Both adapters are created once here and reused by every insertUser and updateUser call.
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginBean = new EntityInsertionAdapter<LoginBean>(__db) {
      @Override
      public String createQuery() {
        // Lists 18 columns and 18 placeholders. The bind positions below must follow this column
        // order exactly.
        return "INSERT OR REPLACE INTO `user` (`ID`,`created_at`,`update_at`,`login_at`,`name`,`avatar_url`,`invite_code`,`device_id`,`thirdparty_token`,`openid`,`country`,`adid`,`app_id`,`app_version`,`coin`,`money`,`rv_count`,`is_register`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginBean value) {
        // Bind positions start at 1. Positions 1 to 4 are the ID and the three timestamps.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateAt());
        stmt.bindLong(3, value.getUpdateAt());
        stmt.bindLong(4, value.getLoginAt());
        // Null strings are bound with bindNull because bindString throws IllegalArgumentException
        // when given null. The same pattern repeats for each nullable text column up to position
        // 14.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarUrl());
        }
        if (value.getInviteCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInviteCode());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceId());
        }
        if (value.getThirdToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThirdToken());
        }
        if (value.getOpenId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOpenId());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        if (value.getAdId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppId());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppVersion());
        }
        // Non-null numbers are bound directly. money is bound with bindDouble, so its float value
        // is widened to double.
        stmt.bindLong(15, value.getCoin());
        stmt.bindDouble(16, value.getMoney());
        stmt.bindLong(17, value.getRvCount());
        stmt.bindLong(18, value.getIsRegister());
      }
    };
    this.__updateAdapterOfLoginBean = new EntityDeletionOrUpdateAdapter<LoginBean>(__db) {
      @Override
      public String createQuery() {
        // Has 19 placeholders: 18 SET values and the ID in the WHERE clause.
        return "UPDATE OR ABORT `user` SET `ID` = ?,`created_at` = ?,`update_at` = ?,`login_at` = ?,`name` = ?,`avatar_url` = ?,`invite_code` = ?,`device_id` = ?,`thirdparty_token` = ?,`openid` = ?,`country` = ?,`adid` = ?,`app_id` = ?,`app_version` = ?,`coin` = ?,`money` = ?,`rv_count` = ?,`is_register` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreateAt());
        stmt.bindLong(3, value.getUpdateAt());
        stmt.bindLong(4, value.getLoginAt());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarUrl());
        }
        if (value.getInviteCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInviteCode());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceId());
        }
        if (value.getThirdToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThirdToken());
        }
        if (value.getOpenId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOpenId());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        if (value.getAdId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppId());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppVersion());
        }
        stmt.bindLong(15, value.getCoin());
        stmt.bindDouble(16, value.getMoney());
        stmt.bindLong(17, value.getRvCount());
        stmt.bindLong(18, value.getIsRegister());
        // Position 19 binds the bean's ID again for the WHERE clause, so the update targets the
        // row with the same ID and leaves its ID as it was. If no row has that ID, nothing is
        // changed and no error is raised.
        stmt.bindLong(19, value.getId());
      }
    };
  }

  // With true as the second argument, Room runs the Callable on its transaction executor and
  // resumes the caller through continuation when it finishes.
  @Override
  public Object insertUser(final LoginBean loginBean, Continuation<? super Unit> continuation) {
    // Suspending call. Room runs the Callable in a transaction and delivers the result through continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction wraps the adapter call, so the insert is committed only after
        // setTransactionSuccessful.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLoginBean.insert(loginBean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure. If insert threw, setTransactionSuccessful was
          // skipped and the transaction is rolled back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transaction pattern as insertUser, but it runs the UPDATE statement through the update
  // adapter.
  @Override
  public Object updateUser(final LoginBean loginBean, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the bean and runs the UPDATE. The WHERE clause matches on the bean's ID.
          __updateAdapterOfLoginBean.handle(loginBean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A blocking, non-suspending read, so it should be called off the main thread unless the
  // database allows main-thread queries.
  @Override
  public LoginBean getUser() {
    final String _sql = "SELECT * FROM user";
    // The query takes no arguments, so the statement is acquired with 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking query when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfLoginAt = CursorUtil.getColumnIndexOrThrow(_cursor, "login_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfThirdToken = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdparty_token");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adid");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfRvCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rv_count");
      final int _cursorIndexOfIsRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "is_register");
      final LoginBean _result;
      // Only the first row is read and any further rows are ignored. An empty table gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfID);
        final int _tmpCreateAt;
        _tmpCreateAt = _cursor.getInt(_cursorIndexOfCreateAt);
        final int _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getInt(_cursorIndexOfUpdateAt);
        final int _tmpLoginAt;
        _tmpLoginAt = _cursor.getInt(_cursorIndexOfLoginAt);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpInviteCode;
        _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpThirdToken;
        _tmpThirdToken = _cursor.getString(_cursorIndexOfThirdToken);
        final String _tmpOpenId;
        _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpAdId;
        _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        final String _tmpAppVersion;
        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        final float _tmpMoney;
        _tmpMoney = _cursor.getFloat(_cursorIndexOfMoney);
        final int _tmpRvCount;
        _tmpRvCount = _cursor.getInt(_cursorIndexOfRvCount);
        final int _tmpIsRegister;
        _tmpIsRegister = _cursor.getInt(_cursorIndexOfIsRegister);
        // Arguments are passed in the same order as the table columns, and that order must match
        // the LoginBean constructor.
        _result = new LoginBean(_tmpId,_tmpCreateAt,_tmpUpdateAt,_tmpLoginAt,_tmpName,_tmpAvatarUrl,_tmpInviteCode,_tmpDeviceId,_tmpThirdToken,_tmpOpenId,_tmpCountry,_tmpAdId,_tmpAppId,_tmpAppVersion,_tmpCoin,_tmpMoney,_tmpRvCount,_tmpIsRegister);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the query object to Room's pool. Both steps run whether
      // mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
