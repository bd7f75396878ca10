/*
 * Wraps a list of AnswerBean so it can be serialized and compared as one value. equals and
 * hashCode delegate to the list, so two items match when their lists hold equal beans in the same
 * order.
 */
package com.bralazo.puzzle.data.model;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnswerItem implements Serializable {
    @NotNull
    private final List<AnswerBean> list;

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getList and alter hashCode.
     */
    public AnswerItem(@NotNull List<AnswerBean> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    @NotNull
    public final List<AnswerBean> getList() {
        return this.list;
    }

    // Keeps the source's list when bit 1 is set in mask.
    public static AnswerItem copy$default(AnswerItem answerItem, List<AnswerBean> list, int mask, Object unused) {
        // Bit 1 keeps the source list. Otherwise the passed list must be non-null, or copy throws.
        if ((mask & 1) != 0) {
            list = answerItem.list;
        }
        return answerItem.copy(list);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof AnswerItem) || !Intrinsics.areEqual(this.list, ((AnswerItem) obj).list)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @NotNull
    public final List<AnswerBean> getListValue() {
        return this.list;
    }

    @Override
    public int hashCode() {
        List<AnswerBean> list = this.list;
        return list != null ? list.hashCode() : 0;
    }

    @NotNull
    public final AnswerItem copy(@NotNull List<AnswerBean> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return new AnswerItem(list);
    }

    @Override
    @NotNull
    public String toString() {
        return "AnswerItem(list=" + this.list + ")";
    }
}
