/*
 * Implements AnswerDao on a RoomDatabase by binding AnswerBean fields to SQL parameters and
 * rebuilding beans from cursor rows. Two adapters, built once in the constructor, own the insert
 * and update statements. insertAnswers and insertAnswer run on a coroutine through
 * CoroutinesRoom.execute, while the updates and the two list-free or list reads block the calling
 * thread. Every write sits inside beginTransaction, setTransactionSuccessful and endTransaction,
 * so a failure before the success mark rolls the whole batch back. Reads acquire a pooled
 * RoomSQLiteQuery, bind arguments in placeholder order and release it with the cursor in a finally
 * block.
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

import com.bralazo.puzzle.data.model.AnswerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnswerDaoImpl
  implements AnswerDao
{
  /**
   * Shared by every method: writes open transactions on it and reads query through it.
   */
  private final RoomDatabase database;
  /**
   * Insert statement compiled once and reused for every insert; bind parameters 1 to 8 follow the
   * column list in createQuery.
   */
  private final EntityInsertionAdapter<AnswerBean> insertionAdapter;
  /**
   * Update statement keyed by autoId; its handle methods report how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<AnswerBean> updateAdapter;
  
  public AnswerDaoImpl(@NotNull RoomDatabase database)
  {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AnswerBean>(database)
    {
      @NonNull
      public String createQuery()
      {
        // nullif binds an autoId of 0 as NULL rather than 0, so a bean still holding the default
        // key is written without an explicit key. OR ABORT makes a constraint conflict throw,
        // which ends the caller's transaction without marking it successful.
        return "INSERT OR ABORT INTO `answers` (`autoId`,`ID`,`puzzle_type`,`desc`,`desc_url`,`choice`,`answer`,`isCompleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
      
      public void bind(@NotNull SupportSQLiteStatement stmt, @NotNull AnswerBean value)
      {
        stmt.bindLong(1, value.getAutoId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getPuzzleType());
        // Nullable string fields go through bindNull because bindString rejects null; the same
        // pattern repeats for desc_url, choice and answer.
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        if (value.getDescUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescUrl());
        }
        if (value.getChoice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChoice());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnswer());
        }
        stmt.bindLong(8, value.getIsCompleted());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AnswerBean>(database)
    {
      @NonNull
      public String createQuery()
      {
        // All eight columns are rewritten, autoId included, and the ninth parameter selects the
        // row, so a bean whose autoId matches no row changes nothing.
        return "UPDATE OR ABORT `answers` SET `autoId` = ?,`ID` = ?,`puzzle_type` = ?,`desc` = ?,`desc_url` = ?,`choice` = ?,`answer` = ?,`isCompleted` = ? WHERE `autoId` = ?";
      }
      
      public void bind(@NotNull SupportSQLiteStatement stmt, @NotNull AnswerBean value)
      {
        stmt.bindLong(1, value.getAutoId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getPuzzleType());
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        if (value.getDescUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescUrl());
        }
        if (value.getChoice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChoice());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnswer());
        }
        stmt.bindLong(8, value.getIsCompleted());
        // Parameter 9 is the WHERE key and uses the same autoId as parameter 1, so the row keeps
        // its key.
        stmt.bindLong(9, value.getAutoId());
      }
    };
  }
  
  @Nullable
  public Object insertAnswers(@NotNull final List<AnswerBean> answers, @NotNull Continuation<? super Unit> continuation)
  {
    // The true flag makes Room run the callable in a transaction off the caller's thread. The
    // returned Object is the suspend result, delivered through the continuation.
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>()
    {
      @NotNull
      public Unit call()
      {
        // One transaction covers the whole list: if any insert aborts, endTransaction runs without
        // setTransactionSuccessful and none of the rows is kept.
        AnswerDaoImpl.this.database.beginTransaction();
        try
        {
          insertionAdapter.insert(answers);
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
  
  @Nullable
  public Object insertAnswer(@NotNull final AnswerBean answer, @NotNull Continuation<? super Unit> continuation)
  {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>()
    {
      @NotNull
      public Unit call()
      {
        AnswerDaoImpl.this.database.beginTransaction();
        try
        {
          // Single-row form of insertAnswers with the same transaction handling; a conflict
          // surfaces as an exception in the awaiting coroutine.
          insertionAdapter.insert(answer);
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
  
  public int updateAnswer(@Nullable AnswerBean answer)
  {
    // Throws when called from inside a suspending Room transaction, because this update blocks the
    // calling thread.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try
    {
      // handle returns the rows affected, which becomes the method's result: 1 when a row with the
      // bean's autoId exists, 0 when none does.
      int _total = 0 + this.updateAdapter.handle(answer);
      this.database.setTransactionSuccessful();
      return _total;
    }
    finally
    {
      this.database.endTransaction();
    }
  }
  
  @Nullable
  public AnswerBean queryFirstCompleted(int puzzleType, int isCompleted)
  {
    final String _sql = "SELECT * FROM answers WHERE puzzle_type = ? AND isCompleted = ? ORDER BY ID LIMIT 1";
    // The pooled query object is sized for two bind arguments and must go back to the pool through
    // release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments bind in placeholder order: 1 is puzzleType, 2 is isCompleted.
    _statement.bindLong(_argIndex, puzzleType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isCompleted);
    
    this.database.assertNotSuspendingTransaction();
    RoomDatabase _db = this.database;
    // Blocking read on the caller's thread; false skips copying the cursor and null supplies no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try
    {
      // Column positions are looked up by name once before any row is read, and the lookup throws
      // if the result lacks a column.
      int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      int _cursorIndexOfPuzzleType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
      int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      int _cursorIndexOfDescUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_url");
      int _cursorIndexOfChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "choice");
      int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      AnswerBean _result = null;
      // moveToFirst is false on an empty result, leaving _result null. With matching rows of ID 7
      // and ID 3, ORDER BY ID LIMIT 1 makes the single row read here ID 3.
      if (_cursor.moveToFirst())
      {
        int _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        int _tmpId = _cursor.getInt(_cursorIndexOfId);
        int _tmpPuzzleType = _cursor.getInt(_cursorIndexOfPuzzleType);
        String _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        String _tmpDescUrl = _cursor.getString(_cursorIndexOfDescUrl);
        
        String _tmpChoice = _cursor.getString(_cursorIndexOfChoice);
        String _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        int _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
        _result = new AnswerBean(_tmpAutoId, _tmpId, _tmpPuzzleType, _tmpDesc, _tmpDescUrl, _tmpChoice, _tmpAnswer, _tmpIsCompleted);
      }
      return _result;
    }
    finally
    {
      // The cursor closes before the statement returns to the pool, on success and on exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }
  
  @Nullable
  public Object getAnswersByType(final int puzzleType, @NotNull
  Continuation<? super List<AnswerBean>> continuation)
  {
    String _sql = "SELECT * FROM answers WHERE puzzle_type = ? ";
    // The statement is bound here on the caller's thread but released inside the callable, which
    // owns it from then on.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    
    int _argIndex = 1;
    _statement.bindLong(_argIndex, puzzleType);
    // false runs the read outside a transaction; the callable runs off the caller's thread and its
    // list resumes the continuation.
    return CoroutinesRoom.execute(this.database, false, new Callable<List<AnswerBean>>()
    {
      @NotNull
      public List<AnswerBean> call()
      {
        Cursor _cursor = DBUtil.query(AnswerDaoImpl.this.database, _statement, false, null);
        try
        {
          int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          int _cursorIndexOfPuzzleType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
          int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          int _cursorIndexOfDescUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_url");
          int _cursorIndexOfChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "choice");
          int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          // getCount presizes the list; an empty result yields an empty list rather than null.
          ArrayList<AnswerBean> result = new ArrayList<>(_cursor.getCount());
          // The query has no ORDER BY, so rows arrive in whatever order SQLite returns them.
          while (_cursor.moveToNext())
          {
            int _tmpAutoId;
            _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
            int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            int _tmpPuzzleType;
            _tmpPuzzleType = _cursor.getInt(_cursorIndexOfPuzzleType);
            String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            
            String _tmpDescUrl;
            _tmpDescUrl = _cursor.getString(_cursorIndexOfDescUrl);
            String _tmpChoice;
            _tmpChoice = _cursor.getString(_cursorIndexOfChoice);
            
            String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            int _tmpIsCompleted;
            _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
            AnswerBean _item;
            _item = new AnswerBean(_tmpAutoId, _tmpId, _tmpPuzzleType, _tmpDesc, _tmpDescUrl, _tmpChoice, _tmpAnswer, _tmpIsCompleted);
            result.add(_item);
          }
          return result;
        }
        finally
        {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
  
  @NotNull
  public List<AnswerBean> getCompletedAnswers(int puzzleType)
  {
    // isCompleted is fixed to 1 in the SQL, so only puzzleType is bound and the rows come back
    // sorted by ID.
    String _sql = "SELECT * FROM answers WHERE puzzle_type=? AND isCompleted = 1 ORDER BY ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    
    int _argIndex = 1;
    _statement.bindLong(_argIndex, puzzleType);
    // Blocking read with the same suspending-transaction guard as the other synchronous methods.
    this.database.assertNotSuspendingTransaction();
    RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try
    {
      int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      int _cursorIndexOfPuzzleType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
      int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      int _cursorIndexOfDescUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_url");
      int _cursorIndexOfChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "choice");
      int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      
      ArrayList<AnswerBean> result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext())
      {
        int _tmpAutoId;
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        int _tmpPuzzleType;
        _tmpPuzzleType = _cursor.getInt(_cursorIndexOfPuzzleType);
        String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        
        String _tmpDescUrl;
        _tmpDescUrl = _cursor.getString(_cursorIndexOfDescUrl);
        String _tmpChoice;
        _tmpChoice = _cursor.getString(_cursorIndexOfChoice);
        
        String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        int _tmpIsCompleted;
        _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
        AnswerBean _item;
        _item = new AnswerBean(_tmpAutoId, _tmpId, _tmpPuzzleType, _tmpDesc, _tmpDescUrl, _tmpChoice, _tmpAnswer, _tmpIsCompleted);
        result.add(_item);
      }
      return result;
    }
    finally
    {
      _cursor.close();
      _statement.release();
    }
  }
  
  /**
   * Updates every bean in one transaction through handleMultiple and discards the row count; a
   * failure on any bean rolls all of them back.
   */
  public void updateAnswers(@NotNull List<AnswerBean> answers)
  {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try
    {
      this.updateAdapter.handleMultiple(answers);
      this.database.setTransactionSuccessful();
    }
    finally
    {
      this.database.endTransaction();
    }
  }
  
  /**
   * No type converters are listed because every AnswerBean column maps to an int or a String.
   */
  @NotNull
  public static List<Class<?>> getRequiredConverters()
  {
    return Collections.emptyList();
  }
}
