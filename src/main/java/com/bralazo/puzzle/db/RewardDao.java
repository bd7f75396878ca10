/*
 * Declares Room access to the reward table of RateTier rows: a suspending batch insert and a
 * blocking read of every row.
 */
package com.bralazo.puzzle.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bralazo.puzzle.data.model.RateTier;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract interface RewardDao
{
  /**
   * onConflict 1 is REPLACE, so a conflicting existing row is overwritten instead of failing.
   */
  @Insert(onConflict=1)
  @NotNull
  public abstract Object insertRewards(@NotNull List<RateTier> rewards, @NotNull Continuation<? super Unit> continuation);
  
  @Query("SELECT * FROM reward ORDER BY id")
  @NotNull
  public abstract List<RateTier> getAllRewards();
}
