package com.bralazo.puzzle.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Room row in table "reward" and Gson model of one entry of assets/reward.json. money holds the
 * balance threshold of the tier (JSON key "threshold") and reward its rate (JSON key "rate").
 */
@Entity(tableName = "reward")
public final class RateTier {
    @PrimaryKey
    @ColumnInfo(name = "id")
    private final int id;
    @ColumnInfo(name = "index")
    private final int index;
    @SerializedName("rate")
    @ColumnInfo(name = "reward")
    private final String reward;
    @SerializedName("threshold")
    @ColumnInfo(name = "money")
    private final String money;
    @ColumnInfo(name = "coin")
    private final int coin;
    @ColumnInfo(name = "total")
    private final int total;

    public RateTier(int id, int index, String reward, String money, int coin, int total) {
        this.id = id;
        this.index = index;
        this.reward = reward;
        this.money = money;
        this.coin = coin;
        this.total = total;
    }

    public final int getId() {
        return this.id;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getReward() {
        return this.reward;
    }

    public final String getMoney() {
        return this.money;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final int getTotal() {
        return this.total;
    }

    // The balance above which the next tier applies
    public final String getThreshold() {
        return this.money;
    }

    // The reward rate of this tier
    public final String getRate() {
        return this.reward;
    }
}
