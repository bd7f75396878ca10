/*
 * Holds one puzzle answer as a row of the Room table answers and as a Gson-mapped object, compared
 * by value over all eight fields. The main constructor rejects null strings. The mask constructor
 * and copy$default let callers pass only some arguments, filling the rest from defaults or from an
 * existing bean before reaching the main constructor or copy. equals, hashCode and toString walk
 * the fields in constructor order, so a new field has to be added to each of them and to both mask
 * methods. Only isCompleted can change after construction.
 */
package com.bralazo.puzzle.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(tableName = "answers")
public final class AnswerBean implements Serializable {
    /**
     * Left at 0 before insert, Room assigns the key. Because equals and hashCode include it, a
     * bean built with 0 differs from the same row read back with its generated key.
     */
    @PrimaryKey(autoGenerate = true)
    private final int autoId;                             //自增的id
    @ColumnInfo(name = "ID")
    private final int id;
    @ColumnInfo(name = "isCompleted")
    private int isCompleted;                     //是否完成
    @NotNull
    @ColumnInfo(name = "answer")
    private final String answer;
    @NotNull
    @ColumnInfo(name = "choice")
    private final String choice;
    @NotNull
    @ColumnInfo(name = "desc")
    private final String desc;
    /**
     * The Java name descUrl maps to desc_url both in JSON and in the table.
     */
    @NotNull
    @SerializedName("desc_url")
    @ColumnInfo(name = "desc_url")
    private final String descUrl;
    /**
     * Mapped from puzzle_type in JSON and the table. Its copy$default bit 4 is honoured, but the
     * mask constructor ignores that bit.
     */
    @SerializedName("puzzle_type")
    @ColumnInfo(name = "puzzle_type")
    private final int puzzleType;

    /**
     * Every construction path ends here. It throws before assigning anything if any of the four
     * strings is null, and the ints get no range checks.
     */
    public AnswerBean(int autoId, int id, int puzzleType, @NotNull String desc, @NotNull String descUrl, @NotNull String choice, @NotNull String answer, int isCompleted) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(descUrl, "descUrl");
        Intrinsics.checkNotNullParameter(choice, "choice");
        Intrinsics.checkNotNullParameter(answer, "answer");
        this.autoId = autoId;
        this.id = id;
        this.puzzleType = puzzleType;
        this.desc = desc;
        this.descUrl = descUrl;
        this.choice = choice;
        this.answer = answer;
        this.isCompleted = isCompleted;
    }

    public final int getAutoId() {
        return this.autoId;
    }

    public final int getId() {
        return this.id;
    }

    public final int getPuzzleType() {
        return this.puzzleType;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    @NotNull
    public final String getDescUrl() {
        return this.descUrl;
    }

    @NotNull
    public final String getChoice() {
        return this.choice;
    }

    @NotNull
    public final String getAnswer() {
        return this.answer;
    }

    public final int getIsCompleted() {
        return this.isCompleted;
    }

    /**
     * This changes a field that equals and hashCode read, so mutating a bean that is held as a
     * hash-set element or map key breaks later lookups.
     */
    public final void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    // Fills in the default for every argument whose bit is set in mask; puzzleType has none.
    public AnswerBean(int autoId, int id, int puzzleType, String desc, String descUrl, String choice, String answer, int isCompleted, int mask, DefaultConstructorMarker marker) {
        // Example: mask 136 (8 | 128) gives desc the empty string and isCompleted 0, and keeps
        // every other passed value.
        this((mask & 1) != 0 ? 0 : autoId, (mask & 2) != 0 ? 0 : id, puzzleType, (mask & 8) != 0 ? "" : desc, (mask & 16) != 0 ? "" : descUrl, (mask & 32) != 0 ? "" : choice, (mask & 64) != 0 ? "" : answer, (mask & 128) != 0 ? 0 : isCompleted);
    }

    // Keeps the source's value for every argument whose bit is set in mask.
    public static AnswerBean copy$default(AnswerBean answerBean, int autoId, int id, int puzzleType, String desc, String descUrl, String choice, String answer, int isCompleted, int mask, Object unused) {
        // Example: mask 126 takes autoId and isCompleted from the arguments, because bits 1 and
        // 128 are clear, and keeps the rest from the source. The result still goes through copy's
        // null checks.
        return answerBean.copy((mask & 1) != 0 ? answerBean.autoId : autoId, (mask & 2) != 0 ? answerBean.id : id, (mask & 4) != 0 ? answerBean.puzzleType : puzzleType, (mask & 8) != 0 ? answerBean.desc : desc, (mask & 16) != 0 ? answerBean.descUrl : descUrl, (mask & 32) != 0 ? answerBean.choice : choice, (mask & 64) != 0 ? answerBean.answer : answer, (mask & 128) != 0 ? answerBean.isCompleted : isCompleted);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof AnswerBean) {
                AnswerBean answerBean = (AnswerBean) obj;
                // Strings are compared by value through areEqual, which also treats two nulls as
                // equal.
                if (this.autoId == answerBean.autoId && this.id == answerBean.id && this.puzzleType == answerBean.puzzleType && Intrinsics.areEqual(this.desc, answerBean.desc) && Intrinsics.areEqual(this.descUrl, answerBean.descUrl) && Intrinsics.areEqual(this.choice, answerBean.choice) && Intrinsics.areEqual(this.answer, answerBean.answer) && this.isCompleted == answerBean.isCompleted) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The *Value getters return the same fields as the plain getters with the same name stem.
     */
    public final int getAutoIdValue() {
        return this.autoId;
    }

    public final int getIdValue() {
        return this.id;
    }

    @NotNull
    public final String getAnswerValue() {
        return this.answer;
    }

    @NotNull
    public final String getChoiceValue() {
        return this.choice;
    }

    @NotNull
    public final String getDescValue() {
        return this.desc;
    }

    @NotNull
    public final String getDescUrlValue() {
        return this.descUrl;
    }

    public final int getPuzzleTypeValue() {
        return this.puzzleType;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier chain and field order as equals, so equal beans hash alike;
        // int overflow wraps silently. Example: autoId 1, id 2 and puzzleType 3 give
        // ((1*31+2)*31+3)*31 = 31806 before desc is added.
        int prefix = ((((this.autoId * 31) + this.id) * 31) + this.puzzleType) * 31;
        String desc = this.desc;
        int answerHash = 0;
        int afterDesc = (prefix + (desc != null ? desc.hashCode() : 0)) * 31;
        String descUrl = this.descUrl;
        int afterDescUrl = (afterDesc + (descUrl != null ? descUrl.hashCode() : 0)) * 31;
        String choice = this.choice;
        int afterChoice = (afterDescUrl + (choice != null ? choice.hashCode() : 0)) * 31;
        String answer = this.answer;
        if (answer != null) {
            answerHash = answer.hashCode();
        }
        return ((afterChoice + answerHash) * 31) + this.isCompleted;
    }

    public final int getIsCompletedValue() {
        return this.isCompleted;
    }

    @NotNull
    public final AnswerBean copy(int autoId, int id, int puzzleType, @NotNull String desc, @NotNull String descUrl, @NotNull String choice, @NotNull String answer, int isCompleted) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(descUrl, "descUrl");
        Intrinsics.checkNotNullParameter(choice, "choice");
        Intrinsics.checkNotNullParameter(answer, "answer");
        return new AnswerBean(autoId, id, puzzleType, desc, descUrl, choice, answer, isCompleted);
    }

    @Override
    @NotNull
    public String toString() {
        return "AnswerBean(autoId=" + this.autoId + ", id=" + this.id + ", puzzleType=" + this.puzzleType + ", desc=" + this.desc + ", descUrl=" + this.descUrl + ", choice=" + this.choice + ", answer=" + this.answer + ", isCompleted=" + this.isCompleted + ")";
    }
}
