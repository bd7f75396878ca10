/*
 * Describes one user account, kept as a row of the Room table user keyed by id, with Gson key
 * mappings for the snake_case fields. The main constructor null-checks the ten string fields. The
 * mask constructor supplies a default only for money, while copy$default copies any subset of
 * fields from an existing bean. equals, hashCode and toString follow constructor order, not field
 * declaration order. Two fields, money and isRegister, stay mutable after construction.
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

@Entity(tableName = "user")
public final class LoginBean implements Serializable {
    /**
     * A primary key without auto-generation, so the caller must supply it, and beans with the same
     * id address the same row. It is read from JSON key ID and stored in column ID.
     */
    @PrimaryKey
    @SerializedName("ID")
    @ColumnInfo(name = "ID")
    private final int id;
    /**
     * The Java name adId maps to the lowercase key and column adid.
     */
    @NotNull
    @ColumnInfo(name = "adid")
    @SerializedName("adid")
    private final String adId;
    /**
     * Held as a String here, whereas UpdateUserInfoBody carries app_id as an int, so moving the
     * value between them needs a conversion.
     */
    @NotNull
    @ColumnInfo(name = "app_id")
    @SerializedName("app_id")
    private final String appId;
    @NotNull
    @ColumnInfo(name = "app_version")
    @SerializedName("app_version")
    private final String appVersion;
    @NotNull
    @ColumnInfo(name = "avatar_url")
    @SerializedName("avatar_url")
    private final String avatarUrl;
    /**
     * coin, country, money and name carry no SerializedName, so Gson matches them by their Java
     * field names.
     */
    @ColumnInfo(name = "coin")
    private final int coin;
    @NotNull
    @ColumnInfo(name = "country")
    private final String country;
    /**
     * The Java name createAt maps to created_at, with a d, in both JSON and the table.
     */
    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    private final int createAt;
    @NotNull
    @ColumnInfo(name = "device_id")
    @SerializedName("device_id")
    private final String deviceId;
    @ColumnInfo(name = "invite_code")
    @SerializedName("invite_code")
    @NotNull
    private final String inviteCode;
    @ColumnInfo(name = "login_at")
    @SerializedName("login_at")
    private final int loginAt;
    /**
     * money is one of two mutable fields, the other being isRegister. Changing either alters
     * equals and hashCode, so don't mutate a bean that is used as a hash key.
     */
    @ColumnInfo(name = "money")
    private float money;
    @NotNull
    @ColumnInfo(name = "name")
    private final String name;
    @NotNull
    @ColumnInfo(name = "openid")
    @SerializedName("openid")
    private final String openId;
    @ColumnInfo(name = "rv_count")
    @SerializedName("rv_count")
    private final int rvCount;
    /**
     * The Java name thirdToken maps to thirdparty_token in both JSON and the table.
     */
    @ColumnInfo(name = "thirdparty_token")
    @SerializedName("thirdparty_token")
    @NotNull
    private final String thirdToken;
    @ColumnInfo(name = "update_at")
    @SerializedName("update_at")
    private final int updateAt;
    /**
     * Kept as an int that setIsRegister can change; nothing here limits its range.
     */
    @ColumnInfo(name = "is_register")
    @SerializedName("is_register")
    private int isRegister;

    /**
     * The argument order is id, the three times, the ten strings, then coin, money, rvCount and
     * isRegister. This differs from the field declarations, and the mask bit positions follow this
     * argument order. It throws before assigning anything if any string is null.
     */
    public LoginBean(int id, int createAt, int updateAt, int loginAt, @NotNull String name, @NotNull String avatarUrl, @NotNull String inviteCode, @NotNull String deviceId, @NotNull String thirdToken, @NotNull String openId, @NotNull String country, @NotNull String adId, @NotNull String appId, @NotNull String appVersion, int coin, float money, int rvCount, int isRegister) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(thirdToken, "thirdToken");
        Intrinsics.checkNotNullParameter(openId, "openId");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.id = id;
        this.createAt = createAt;
        this.updateAt = updateAt;
        this.loginAt = loginAt;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.inviteCode = inviteCode;
        this.deviceId = deviceId;
        this.thirdToken = thirdToken;
        this.openId = openId;
        this.country = country;
        this.adId = adId;
        this.appId = appId;
        this.appVersion = appVersion;
        this.coin = coin;
        this.money = money;
        this.rvCount = rvCount;
        this.isRegister = isRegister;
    }

    public final int getId() {
        return this.id;
    }

    public final int getCreateAt() {
        return this.createAt;
    }

    public final int getUpdateAt() {
        return this.updateAt;
    }

    public final int getLoginAt() {
        return this.loginAt;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    @NotNull
    public final String getInviteCode() {
        return this.inviteCode;
    }

    @NotNull
    public final String getDeviceId() {
        return this.deviceId;
    }

    @NotNull
    public final String getThirdToken() {
        return this.thirdToken;
    }

    @NotNull
    public final String getOpenId() {
        return this.openId;
    }

    @NotNull
    public final String getCountry() {
        return this.country;
    }

    @NotNull
    public final String getAdId() {
        return this.adId;
    }

    @NotNull
    public final String getAppId() {
        return this.appId;
    }

    @NotNull
    public final String getAppVersion() {
        return this.appVersion;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final float getMoney() {
        return this.money;
    }

    public final void setMoney(float money) {
        this.money = money;
    }

    public final int getRvCount() {
        return this.rvCount;
    }

    public final int getIsRegister() {
        return this.isRegister;
    }

    public final void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    // Only money has a default; it is used when bit 0x8000 is set in mask.
    public LoginBean(int id, int createAt, int updateAt, int loginAt, String name, String avatarUrl, String inviteCode, String deviceId, String thirdToken, String openId, String country, String adId, String appId, String appVersion, int coin, float money, int rvCount, int isRegister, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x8000 replaces money with 0.0f, and any other set bit is ignored. Null
        // strings still throw, because they pass straight to the main constructor.
        this(id, createAt, updateAt, loginAt, name, avatarUrl, inviteCode, deviceId, thirdToken, openId, country, adId, appId, appVersion, coin, (mask & 0x8000) != 0 ? 0.0f : money, rvCount, isRegister);
    }

    // Keeps the source's value for every argument whose bit is set in mask.
    public static LoginBean copy$default(LoginBean loginBean, int id, int createAt, int updateAt, int loginAt, String name, String avatarUrl, String inviteCode, String deviceId, String thirdToken, String openId, String country, String adId, String appId, String appVersion, int coin, float money, int rvCount, int isRegister, int mask, Object unused) {
        // Bit n keeps argument n from the source, counting from 0 in constructor order. For
        // example, mask 1 keeps id, 32768 keeps money and 131072 keeps isRegister. Mask 262143,
        // with all 18 bits set, produces a bean equal to the source.
        return loginBean.copy((mask & 1) != 0 ? loginBean.id : id, (mask & 2) != 0 ? loginBean.createAt : createAt, (mask & 4) != 0 ? loginBean.updateAt : updateAt, (mask & 8) != 0 ? loginBean.loginAt : loginAt, (mask & 16) != 0 ? loginBean.name : name, (mask & 32) != 0 ? loginBean.avatarUrl : avatarUrl, (mask & 64) != 0 ? loginBean.inviteCode : inviteCode, (mask & 128) != 0 ? loginBean.deviceId : deviceId, (mask & 256) != 0 ? loginBean.thirdToken : thirdToken, (mask & 512) != 0 ? loginBean.openId : openId, (mask & 1024) != 0 ? loginBean.country : country, (mask & 2048) != 0 ? loginBean.adId : adId, (mask & 4096) != 0 ? loginBean.appId : appId, (mask & 8192) != 0 ? loginBean.appVersion : appVersion, (mask & 16384) != 0 ? loginBean.coin : coin, (mask & 32768) != 0 ? loginBean.money : money, (mask & 65536) != 0 ? loginBean.rvCount : rvCount, (mask & 131072) != 0 ? loginBean.isRegister : isRegister);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof LoginBean) {
                LoginBean loginBean = (LoginBean) obj;
                // money is compared with Float.compare, so 0.0f and -0.0f are unequal and NaN
                // equals NaN. This matches hashCode's use of floatToIntBits.
                if (this.id == loginBean.id && this.createAt == loginBean.createAt && this.updateAt == loginBean.updateAt && this.loginAt == loginBean.loginAt && Intrinsics.areEqual(this.name, loginBean.name) && Intrinsics.areEqual(this.avatarUrl, loginBean.avatarUrl) && Intrinsics.areEqual(this.inviteCode, loginBean.inviteCode) && Intrinsics.areEqual(this.deviceId, loginBean.deviceId) && Intrinsics.areEqual(this.thirdToken, loginBean.thirdToken) && Intrinsics.areEqual(this.openId, loginBean.openId) && Intrinsics.areEqual(this.country, loginBean.country) && Intrinsics.areEqual(this.adId, loginBean.adId) && Intrinsics.areEqual(this.appId, loginBean.appId) && Intrinsics.areEqual(this.appVersion, loginBean.appVersion) && this.coin == loginBean.coin && Float.compare(this.money, loginBean.money) == 0 && this.rvCount == loginBean.rvCount && this.isRegister == loginBean.isRegister) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The *Value getters return the same fields as the plain getters and add no behaviour.
     */
    @NotNull
    public final String getAdIdValue() {
        return this.adId;
    }

    @NotNull
    public final String getAppIdValue() {
        return this.appId;
    }

    @NotNull
    public final String getAppVersionValue() {
        return this.appVersion;
    }

    public final int getCoinValue() {
        return this.coin;
    }

    @NotNull
    public final String getCountryValue() {
        return this.country;
    }

    public final int getCreateAtValue() {
        return this.createAt;
    }

    @NotNull
    public final String getDeviceIdValue() {
        return this.deviceId;
    }

    public final int getIdValue() {
        return this.id;
    }

    @NotNull
    public final String getInviteCodeValue() {
        return this.inviteCode;
    }

    public final int getIsRegisterValue() {
        return this.isRegister;
    }

    public final int getLoginAtValue() {
        return this.loginAt;
    }

    public final float getMoneyValue() {
        return this.money;
    }

    public final int getRvCountValue() {
        return this.rvCount;
    }

    public final int getUpdateAtValue() {
        return this.updateAt;
    }

    @NotNull
    public final String getOpenIdValue() {
        return this.openId;
    }

    @Override
    public int hashCode() {
        // Uses the same chain and field order as equals, so equal beans hash alike. Example: id 1
        // with all three times 0 gives 31*31*31*31 = 923521 before name is added.
        int prefix = ((((((this.id * 31) + this.createAt) * 31) + this.updateAt) * 31) + this.loginAt) * 31;
        String name = this.name;
        int appVersionHash = 0;
        int afterName = (prefix + (name != null ? name.hashCode() : 0)) * 31;
        String avatarUrl = this.avatarUrl;
        int afterAvatarUrl = (afterName + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        String inviteCode = this.inviteCode;
        int afterInviteCode = (afterAvatarUrl + (inviteCode != null ? inviteCode.hashCode() : 0)) * 31;
        String deviceId = this.deviceId;
        int afterDeviceId = (afterInviteCode + (deviceId != null ? deviceId.hashCode() : 0)) * 31;
        String thirdToken = this.thirdToken;
        int afterThirdToken = (afterDeviceId + (thirdToken != null ? thirdToken.hashCode() : 0)) * 31;
        String openId = this.openId;
        int afterOpenId = (afterThirdToken + (openId != null ? openId.hashCode() : 0)) * 31;
        String country = this.country;
        int afterCountry = (afterOpenId + (country != null ? country.hashCode() : 0)) * 31;
        String adId = this.adId;
        int afterAdId = (afterCountry + (adId != null ? adId.hashCode() : 0)) * 31;
        String appId = this.appId;
        int afterAppId = (afterAdId + (appId != null ? appId.hashCode() : 0)) * 31;
        String appVersion = this.appVersion;
        if (appVersion != null) {
            appVersionHash = appVersion.hashCode();
        }
        // money enters through floatToIntBits to agree with Float.compare in equals. The last
        // field, isRegister, is added without a further multiply.
        return ((((((afterAppId + appVersionHash) * 31) + this.coin) * 31) + Float.floatToIntBits(this.money)) * 31 + this.rvCount) * 31 + this.isRegister;
    }

    @NotNull
    public final String getNameValue() {
        return this.name;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field in constructor order, including the token and device values.
        return "LoginBean(id=" + this.id + ", createAt=" + this.createAt + ", updateAt=" + this.updateAt + ", loginAt=" + this.loginAt + ", name=" + this.name + ", avatarUrl=" + this.avatarUrl + ", inviteCode=" + this.inviteCode + ", deviceId=" + this.deviceId + ", thirdToken=" + this.thirdToken + ", openId=" + this.openId + ", country=" + this.country + ", adId=" + this.adId + ", appId=" + this.appId + ", appVersion=" + this.appVersion + ", coin=" + this.coin + ", money=" + this.money + ", rvCount=" + this.rvCount + ", isRegister=" + this.isRegister + ")";
    }

    @NotNull
    public final String getAvatarUrlValue() {
        return this.avatarUrl;
    }

    @NotNull
    public final String getThirdTokenValue() {
        return this.thirdToken;
    }

    @NotNull
    public final LoginBean copy(int id, int createAt, int updateAt, int loginAt, @NotNull String name, @NotNull String avatarUrl, @NotNull String inviteCode, @NotNull String deviceId, @NotNull String thirdToken, @NotNull String openId, @NotNull String country, @NotNull String adId, @NotNull String appId, @NotNull String appVersion, int coin, float money, int rvCount, int isRegister) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(thirdToken, "thirdToken");
        Intrinsics.checkNotNullParameter(openId, "openId");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        return new LoginBean(id, createAt, updateAt, loginAt, name, avatarUrl, inviteCode, deviceId, thirdToken, openId, country, adId, appId, appVersion, coin, money, rvCount, isRegister);
    }
}
