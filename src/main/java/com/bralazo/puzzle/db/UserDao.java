package com.bralazo.puzzle.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.bralazo.puzzle.data.model.LoginBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract interface UserDao
{
  /**
   * Strategy 1 is REPLACE: inserting a user with an existing key overwrites that row instead of
   * failing.
   */
  @Insert(onConflict=1)
  @NotNull
  public abstract Object insertUser(@NotNull LoginBean user, @NotNull Continuation<? super Unit> continuation);
  
  @Update
  @NotNull
  public abstract Object updateUser(@NotNull LoginBean user, @NotNull Continuation<? super Unit> continuation);
  
  /**
   * Unfiltered read returning one LoginBean, or null while no user row is stored (before the first
   * login has been saved).
   */
  @Query("SELECT * FROM user")
  @Nullable
  public abstract LoginBean getUser();
}
