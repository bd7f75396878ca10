/*
 * Immutable request body for fetching one page of puzzles. It carries a user, an app, a puzzle
 * type, a page number and a page size, and Gson maps four of these to snake_case keys while page
 * keeps its own name. All five fields are final ints, so a changed request is made with copy or
 * copy$default, which return a new instance. equals compares all five fields, and hashCode folds
 * them with factor 31.
 */
package com.bralazo.puzzle.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicRequestBody implements Serializable {
    @SerializedName("user_id")
    private final int userId;
    @SerializedName("app_id")
    private final int appId;
    @SerializedName("puzzle_type")
    private final int puzzleType;
    private final int page;
    @SerializedName("page_size")
    private final int pageSize;

    public TopicRequestBody(int userId, int appId, int puzzleType, int page, int pageSize) {
        this.userId = userId;
        this.appId = appId;
        this.puzzleType = puzzleType;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Bits 1 userId, 2 appId, 4 puzzleType, 8 page and 16 pageSize each keep this instance's
     * value. For example, copy$default(body, 0, 0, 0, body.getPage()+1, 0, 23, null) keeps
     * everything but the page, because 23 = 1+2+4+16.
     */
    public static /* synthetic */ TopicRequestBody copy$default(TopicRequestBody topicRequestBody, int userId, int appId, int puzzleType, int page, int pageSize, int mask, Object marker) {
        if ((mask & 1) != 0) {
            userId = topicRequestBody.userId;
        }
        if ((mask & 2) != 0) {
            appId = topicRequestBody.appId;
        }
        if ((mask & 4) != 0) {
            puzzleType = topicRequestBody.puzzleType;
        }
        if ((mask & 8) != 0) {
            page = topicRequestBody.page;
        }
        if ((mask & 16) != 0) {
            pageSize = topicRequestBody.pageSize;
        }
        return topicRequestBody.copy(userId, appId, puzzleType, page, pageSize);
    }

    /**
     * The components follow constructor order: userId, appId, puzzleType, page, pageSize.
     */
    public final int component1() {
        return this.userId;
    }

    public final int component2() {
        return this.appId;
    }

    public final int component3() {
        return this.puzzleType;
    }

    public final int component4() {
        return this.page;
    }

    public final int component5() {
        return this.pageSize;
    }

    @NotNull
    public final TopicRequestBody copy(int userId, int appId, int puzzleType, int page, int pageSize) {
        // No values are checked, so a zero or negative page or page size passes through unchanged.
        return new TopicRequestBody(userId, appId, puzzleType, page, pageSize);
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TopicRequestBody) {
                TopicRequestBody topicRequestBody = (TopicRequestBody) other;
                // Requests count as equal only when all five ints match, so two different pages of
                // the same puzzle type are not equal.
                return this.userId == topicRequestBody.userId && this.appId == topicRequestBody.appId && this.puzzleType == topicRequestBody.puzzleType && this.page == topicRequestBody.page && this.pageSize == topicRequestBody.pageSize;
            }
            return false;
        }
        return true;
    }

    public final int getAppId() {
        return this.appId;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getPuzzleType() {
        return this.puzzleType;
    }

    public final int getUserId() {
        return this.userId;
    }

    public int hashCode() {
        // Worked example: with every field set to 1 this is ((((1*31+1)*31+1)*31+1)*31+1) =
        // 954305. Larger values wrap on int overflow.
        return (((((((this.userId * 31) + this.appId) * 31) + this.puzzleType) * 31) + this.page) * 31) + this.pageSize;
    }

    @NotNull
    public String toString() {
        return "TopicRequestBody(userId=" + this.userId + ", appId=" + this.appId + ", puzzleType=" + this.puzzleType + ", page=" + this.page + ", pageSize=" + this.pageSize + ")";
    }
}
