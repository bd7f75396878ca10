/*
 * Implements RewardDao against a RoomDatabase. One insert statement, compiled in the constructor,
 * writes RateTier fields into the reward table. A blocking query reads the table back into
 * RateTier objects ordered by id. insertRewards runs the whole list inside one transaction on a
 * coroutine, while getAllRewards runs on the calling thread.
 */
package com.bralazo.puzzle.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralazo.puzzle.data.model.RateTier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardDaoImpl
  implements RewardDao
{
  private final RoomDatabase database;
  /**
   * Reused for every batch; its six bind parameters follow the column order in createQuery.
   */
  private final EntityInsertionAdapter<RateTier> insertionAdapter;
  
  public RewardDaoImpl(@NotNull RoomDatabase database)
  {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RateTier>(database)
    {
      @NonNull
      public String createQuery()
      {
        // OR REPLACE removes a row that conflicts on a unique key and writes the new one, so
        // inserting the same tier list twice overwrites rather than throws. index is backquoted
        // because it is an SQL keyword.
        return "INSERT OR REPLACE INTO `reward` (`id`,`index`,`reward`,`money`,`coin`,`total`) VALUES (?,?,?,?,?,?)";
      }
      
      public void bind(@NotNull SupportSQLiteStatement stmt, @NotNull RateTier value)
      {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        // reward and money are nullable strings and bind as NULL when absent; coin and total are
        // always bound as numbers.
        if (value.getReward() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReward());
        }
        if (value.getMoney() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMoney());
        }
        stmt.bindLong(5, value.getCoin());
        stmt.bindLong(6, value.getTotal());
      }
    };
  }
  
  @Nullable
  public Object insertRewards(@NotNull final List<RateTier> rewards, @NotNull Continuation<? super Unit> continuation)
  {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>()
    {
      @NotNull
      public Unit call()
      {
        // All rows commit together; an exception before setTransactionSuccessful rolls back the
        // rows inserted so far.
        RewardDaoImpl.this.database.beginTransaction();
        try
        {
          insertionAdapter.insert(rewards);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        }
        finally
        {
          database.endTransaction();
        }
      }
    }, continuation);
  }
  
  @NotNull
  public List<RateTier> getAllRewards()
  {
    String _sql = "SELECT * FROM reward ORDER BY id";
    // The query has no placeholders, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called inside a suspending transaction, because this read blocks the calling
    // thread.
    this.database.assertNotSuspendingTransaction();
    RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try
    {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
      int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      
      // An empty table yields an empty list; rows are added in the id order the query sorts them
      // by.
      ArrayList<RateTier> result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext())
      {
        int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        String _tmpReward;
        _tmpReward = _cursor.getString(_cursorIndexOfReward);
        
        String _tmpMoney;
        _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
        int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        RateTier _item;
        _item = new RateTier(_tmpId, _tmpIndex, _tmpReward, _tmpMoney, _tmpCoin, _tmpTotal);
        result.add(_item);
      }
      return result;
    }
    finally
    {
      // The cursor closes and the pooled statement is released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
  
  @NotNull
  public static List<Class<?>> getRequiredConverters()
  {
    // Empty, since every RateTier column is an int or a String and needs no converter.
    return Collections.emptyList();
  }
}
