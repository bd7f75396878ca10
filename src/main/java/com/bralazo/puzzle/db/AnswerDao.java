/*
 * Declares the Room data access contract for the answers table. Inserts are suspending functions
 * that take a Continuation and run asynchronously. Updates block the caller, and reads filter by
 * puzzle_type and isCompleted. Room builds the implementation from these annotations, so each
 * query must name real columns and its parameters must match the :placeholders.
 */
package com.bralazo.puzzle.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.bralazo.puzzle.data.model.AnswerBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract interface AnswerDao
{
  @Insert
  @NotNull
  public abstract Object insertAnswers(@NotNull List<AnswerBean> answers, @NotNull Continuation<? super Unit> continuation);
  
  @Insert
  @NotNull
  public abstract Object insertAnswer(@NotNull AnswerBean answer, @NotNull Continuation<? super Unit> continuation);
  
  @Update
  public abstract int updateAnswer(@Nullable AnswerBean answer);
  
  @Update
  public abstract void updateAnswers(@NotNull List<AnswerBean> answers);
  
  /**
   * Returns only the row with the lowest ID among those matching both filters, or null when none
   * match.
   */
  @Nullable
  @Query("SELECT * FROM answers WHERE puzzle_type = :puzzleType AND isCompleted = :isCompleted ORDER BY ID LIMIT 1")
  public abstract AnswerBean queryFirstCompleted(int puzzleType, int isCompleted);
  
  @Query("SELECT * FROM answers WHERE puzzle_type = :puzzleType ")
  @NotNull
  public abstract Object getAnswersByType(int puzzleType, @NotNull Continuation<? super List<AnswerBean>> continuation);
  
  @Query("SELECT * FROM answers WHERE puzzle_type=:puzzleType AND isCompleted = 1 ORDER BY ID")
  @NotNull
  public abstract List<AnswerBean> getCompletedAnswers(int puzzleType);
}
