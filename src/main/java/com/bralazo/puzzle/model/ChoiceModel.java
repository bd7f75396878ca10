/*
 * Holds one answer option for a puzzle: its text, an int status and whether it is the correct one.
 * The text is fixed once built, while status and isCorrect can be changed later through the
 * setters. equals, hashCode and toString all read the three fields, so changing status or
 * isCorrect changes the hash of an instance already stored in a hash-based collection. Missing
 * arguments are filled in two ways: the masked constructor uses defaults (0, false), and
 * copy$default keeps the receiver's own values.
 */
package com.bralazo.puzzle.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChoiceModel implements Serializable {
    private final String options;
    private boolean isCorrect;
    private int status;

    public ChoiceModel(@NotNull String options, int status, boolean isCorrect) {
        // Throws before any field is assigned if options is null, so a constructed instance always
        // has non-null text.
        Intrinsics.checkNotNullParameter(options, "options");
        this.options = options;
        this.status = status;
        this.isCorrect = isCorrect;
    }

    /* synthetic */
    // Falls back to status 0 and isCorrect false for the arguments flagged in mask.
    public ChoiceModel(String options, int status, boolean isCorrect, int mask, DefaultConstructorMarker marker) {
        // Only bits 2 and 4 are tested, so options is never defaulted and must always be passed;
        // for example mask 6 gives status 0 and isCorrect false with the given text.
        this(options, (mask & 2) != 0 ? 0 : status, (mask & 4) != 0 ? false : isCorrect);
    }

    /**
     * Each set bit (1 options, 2 status, 4 isCorrect) swaps the argument for this instance's
     * current value before copy runs; for example mask 5 keeps the text and correctness and takes
     * only the new status. The marker argument is ignored.
     */
    public static /* synthetic */ ChoiceModel copy$default(ChoiceModel choiceModel, String options, int status, boolean isCorrect, int mask, Object marker) {
        if ((mask & 1) != 0) {
            options = choiceModel.options;
        }
        if ((mask & 2) != 0) {
            status = choiceModel.status;
        }
        if ((mask & 4) != 0) {
            isCorrect = choiceModel.isCorrect;
        }
        return choiceModel.copy(options, status, isCorrect);
    }

    /**
     * The component methods return the fields in constructor order (options, status, isCorrect),
     * which is the order destructuring relies on.
     */
    @NotNull
    public final String component1() {
        return this.options;
    }

    public final int component2() {
        return this.status;
    }

    public final boolean component3() {
        return this.isCorrect;
    }

    @NotNull
    public final ChoiceModel copy(@NotNull String options, int status, boolean isCorrect) {
        Intrinsics.checkNotNullParameter(options, "options");
        return new ChoiceModel(options, status, isCorrect);
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ChoiceModel) {
                ChoiceModel choiceModel = (ChoiceModel) other;
                // areEqual compares the texts null-safely; status and isCorrect are compared by
                // value.
                return Intrinsics.areEqual(this.options, choiceModel.options) && this.status == choiceModel.status && this.isCorrect == choiceModel.isCorrect;
            }
            return false;
        }
        return true;
    }

    @NotNull
    public final String getOptions() {
        return this.options;
    }

    public final int getStatus() {
        return this.status;
    }

    public int hashCode() {
        String options = this.options;
        // Worked example: text "A" hashes to 65, so with status 2 this is (65*31+2)*31 = 62527,
        // and the result is 62528 when correct or 62527 when not.
        int hashCode = (((options != null ? options.hashCode() : 0) * 31) + this.status) * 31;
        boolean isCorrect = this.isCorrect;
        // Ends as 1 for true and 0 for false; the inner branch runs only when isCorrect is false
        // and then always yields 0.
        int correctHash = 1;
        if (!isCorrect) {
            correctHash = isCorrect ? 1 : 0;
        }
        return hashCode + correctHash;
    }

    public final boolean isCorrect() {
        return this.isCorrect;
    }

    public final void setCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    /**
     * Status feeds equals and hashCode, so updating it alters both for this instance.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    @NotNull
    public String toString() {
        return "ChoiceModel(options=" + this.options + ", status=" + this.status + ", isCorrect=" + this.isCorrect + ")";
    }
}
