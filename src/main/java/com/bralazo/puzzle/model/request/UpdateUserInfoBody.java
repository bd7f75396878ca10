/*
 * Carries the fields of a user-info update as a mutable value with a setter for every field. The
 * field names use snake_case while the accessors use camelCase. The no-argument constructor routes
 * through the mask constructor with every bit set, so a bare instance gets defaults; two of them,
 * the version and the device id, come from AppInfo at construction time. copy and copy$default
 * build new instances from an existing one, and equals, hashCode and toString cover all eight
 * fields in constructor order.
 */
package com.bralazo.puzzle.model.request;

import com.bralazo.puzzle.util.AppInfo;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateUserInfoBody implements Serializable {
    private int app_id;
    private int coin;
    @NotNull
    private String device_id;
    private float money;
    @NotNull
    private String name;
    private int rv_count;
    private int user_id;
    @NotNull
    private String app_version;

    public final void setCoin(int coin) {
        this.coin = coin;
    }

    public final void setDeviceId(@NotNull String deviceId) {
        // Setters reject null with the placeholder name <set-?> in the exception, while the
        // constructor names the field.
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.device_id = deviceId;
    }

    public final void setMoney(float money) {
        this.money = money;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setRvCount(int rvCount) {
        this.rv_count = rvCount;
    }

    public final void setUserId(int userId) {
        this.user_id = userId;
    }

    public final int getAppId() {
        return this.app_id;
    }

    @NotNull
    public final String getAppVersion() {
        return this.app_version;
    }

    public final int getCoin() {
        return this.coin;
    }

    @NotNull
    public final String getDeviceId() {
        return this.device_id;
    }

    public final float getMoney() {
        return this.money;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final int getRvCount() {
        return this.rv_count;
    }

    public final int getUserId() {
        return this.user_id;
    }

    public final void setAppId(int appId) {
        this.app_id = appId;
    }

    public final void setAppVersion(@NotNull String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "<set-?>");
        this.app_version = appVersion;
    }

    /**
     * Argument order differs from the field declarations, and the null-check messages use the
     * snake_case names. A null string throws before any field is set.
     */
    public UpdateUserInfoBody(int userId, int appId, @NotNull String appVersion, int coin, float money, @NotNull String name, int rvCount, @NotNull String deviceId) {
        Intrinsics.checkNotNullParameter(appVersion, "app_version");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(deviceId, "device_id");
        this.user_id = userId;
        this.app_id = appId;
        this.app_version = appVersion;
        this.coin = coin;
        this.money = money;
        this.name = name;
        this.rv_count = rvCount;
        this.device_id = deviceId;
    }

    public UpdateUserInfoBody() {
        // Mask 255 sets all eight bits, so each null and zero here is replaced: user 0, app 16,
        // version from AppInfo, coin 0, money 0.0f, empty name, rvCount 0 and device id from
        // AppInfo. Without those bits the nulls would reach the null checks and throw.
        this(0, 0, null, 0, 0.0f, null, 0, null, 255, null);
    }

    // Keeps the source's value for every argument whose bit is set in mask.
    public static UpdateUserInfoBody copy$default(UpdateUserInfoBody updateUserInfoBody, int userId, int appId, String appVersion, int coin, float money, String name, int rvCount, String deviceId, int mask, Object unused) {
        // Bit n keeps argument n from the source, counting from 0 in constructor order. Example:
        // mask 254 takes only userId from the arguments.
        return updateUserInfoBody.copy((mask & 1) != 0 ? updateUserInfoBody.user_id : userId, (mask & 2) != 0 ? updateUserInfoBody.app_id : appId, (mask & 4) != 0 ? updateUserInfoBody.app_version : appVersion, (mask & 8) != 0 ? updateUserInfoBody.coin : coin, (mask & 16) != 0 ? updateUserInfoBody.money : money, (mask & 32) != 0 ? updateUserInfoBody.name : name, (mask & 64) != 0 ? updateUserInfoBody.rv_count : rvCount, (mask & 128) != 0 ? updateUserInfoBody.device_id : deviceId);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateUserInfoBody) {
                UpdateUserInfoBody updateUserInfoBody = (UpdateUserInfoBody) obj;
                // money goes through Float.compare, so 0.0f and -0.0f differ while two NaNs are
                // equal, which matches floatToIntBits in hashCode.
                if (this.user_id == updateUserInfoBody.user_id && this.app_id == updateUserInfoBody.app_id && Intrinsics.areEqual(this.app_version, updateUserInfoBody.app_version) && this.coin == updateUserInfoBody.coin && Float.compare(this.money, updateUserInfoBody.money) == 0 && Intrinsics.areEqual(this.name, updateUserInfoBody.name) && this.rv_count == updateUserInfoBody.rv_count && Intrinsics.areEqual(this.device_id, updateUserInfoBody.device_id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int getAppIdValue() {
        return this.app_id;
    }

    @NotNull
    public final String getAppVersionValue() {
        return this.app_version;
    }

    public final int getCoinValue() {
        return this.coin;
    }

    @NotNull
    public final String getDeviceIdValue() {
        return this.device_id;
    }

    public final float getMoneyValue() {
        return this.money;
    }

    @NotNull
    public final String getNameValue() {
        return this.name;
    }

    public final int getRvCountValue() {
        return this.rv_count;
    }

    public final int getUserIdValue() {
        return this.user_id;
    }

    @Override
    public int hashCode() {
        // Example: user_id 1 and app_id 16 give (1*31+16)*31 = 1457 before app_version is added.
        // The chain ends by adding the device id hash with no final multiply.
        int prefix = ((this.user_id * 31) + this.app_id) * 31;
        String appVersion = this.app_version;
        int deviceIdHash = 0;
        int afterMoney = (((((prefix + (appVersion != null ? appVersion.hashCode() : 0)) * 31) + this.coin) * 31) + Float.floatToIntBits(this.money)) * 31;
        String name = this.name;
        int afterRvCount = (((afterMoney + (name != null ? name.hashCode() : 0)) * 31) + this.rv_count) * 31;
        String deviceId = this.device_id;
        if (deviceId != null) {
            deviceIdHash = deviceId.hashCode();
        }
        return afterRvCount + deviceIdHash;
    }

    @NotNull
    public final UpdateUserInfoBody copy(int userId, int appId, @NotNull String appVersion, int coin, float money, @NotNull String name, int rvCount, @NotNull String deviceId) {
        Intrinsics.checkNotNullParameter(appVersion, "app_version");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(deviceId, "device_id");
        return new UpdateUserInfoBody(userId, appId, appVersion, coin, money, name, rvCount, deviceId);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the snake_case field names in constructor order.
        return "UpDateUserInfoBody(user_id=" + this.user_id + ", app_id=" + this.app_id + ", app_version=" + this.app_version + ", coin=" + this.coin + ", money=" + this.money + ", name=" + this.name + ", rv_count=" + this.rv_count + ", device_id=" + this.device_id + ")";
    }

    // Fills in the default for every argument whose bit is set in mask.
    public UpdateUserInfoBody(int userId, int appId, String appVersion, int coin, float money, String name, int rvCount, String deviceId, int mask, DefaultConstructorMarker marker) {
        // AppInfo is queried only when bit 4 or bit 128 is set, once per construction, so these
        // defaults reflect its values at that moment. The version code is turned into text with
        // String.valueOf.
        this((mask & 1) != 0 ? 0 : userId, (mask & 2) != 0 ? 16 : appId, (mask & 4) != 0 ? String.valueOf(AppInfo.Companion.getVersionCode()) : appVersion, (mask & 8) != 0 ? 0 : coin, (mask & 16) != 0 ? 0.0f : money, (mask & 32) != 0 ? "" : name, (mask & 64) != 0 ? 0 : rvCount, (mask & 128) != 0 ? AppInfo.Companion.getDeviceId() : deviceId);
    }
}
