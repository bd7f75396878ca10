/*
 * Login request body that Gson serializes. Several fields are mapped to snake_case JSON keys, and
 * platform, token, name and country keep their field names. All eight string fields are kept
 * non-null: the main constructor, copy and every string setter check their arguments. The
 * no-argument constructor goes through the masked constructor with every bit set, so each field
 * takes its default, and two of those defaults are read through the application context. Every
 * field is mutable, and equals, hashCode and toString cover all eleven fields in constructor
 * order.
 */
package com.bralazo.puzzle.model.request;

import com.google.gson.annotations.SerializedName;
import com.bralazo.puzzle.AnswerApplication;
import com.bralazo.puzzle.ui.DeviceIdKt;
import com.bralazo.puzzle.util.AppInfo;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginBody implements Serializable {
    @SerializedName("user_id")
    private int userId;
    @SerializedName("app_id")
    private int appId;
    private int platform;
    @NotNull
    private String token;
    /**
     * Serialized under the lowercase key "openid".
     */
    @SerializedName("openid")
    @NotNull
    private String openId;
    @SerializedName("device_id")
    @NotNull
    private String deviceId;
    @NotNull
    private String name;
    @SerializedName("avatar_url")
    @NotNull
    private String avatarUrl;
    @NotNull
    private String country;
    /**
     * Serialized under the key "adid".
     */
    @SerializedName("adid")
    @NotNull
    private String adId;
    @SerializedName("app_version")
    @NotNull
    private String appVersion;

    public LoginBody(int userId, int appId, int platform, @NotNull String token, @NotNull String openId, @NotNull String deviceId, @NotNull String name, @NotNull String avatarUrl, @NotNull String country, @NotNull String adId, @NotNull String appVersion) {
        // Each check throws if its string is null, before any field is assigned, so a half-built
        // instance is never produced.
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(openId, "openId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.userId = userId;
        this.appId = appId;
        this.platform = platform;
        this.token = token;
        this.openId = openId;
        this.deviceId = deviceId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.country = country;
        this.adId = adId;
        this.appVersion = appVersion;
    }

    /* synthetic */
    // Substitutes the default value of every argument flagged in mask.
    public LoginBody(int userId, int appId, int platform, String token, String openId, String deviceId, String name, String avatarUrl, String country, String adId, String appVersion, int mask, DefaultConstructorMarker marker) {
        // Bit layout: 1 userId (0), 2 appId (16), 4 platform (0), 8 token, 16 openId, 32 deviceId,
        // 64 name, 128 avatarUrl, 256 country ("CN"), 512 adId, 1024 appVersion. openId and
        // deviceId each make their own call to getHashedAndroidId. A string left null without its
        // bit set reaches the checking constructor and throws; for example mask 2 with a null
        // token fails.
        this((mask & 1) != 0 ? 0 : userId, (mask & 2) != 0 ? 16 : appId, (mask & 4) == 0 ? platform : 0, (mask & 8) != 0 ? "" : token,
                (mask & 16) != 0 ? DeviceIdKt.getHashedAndroidId(AnswerApplication.Companion.getAppContext()) : openId,
                (mask & 32) != 0 ? DeviceIdKt.getHashedAndroidId(AnswerApplication.Companion.getAppContext()) : deviceId,
                (mask & 64) != 0 ? "" : name, (mask & 128) != 0 ? "" : avatarUrl, (mask & 256) != 0 ? "CN" : country,
                (mask & 512) == 0 ? adId : "", (mask & 1024) != 0 ? AppInfo.INSTANCE.getAppVersion() : appVersion);
    }

    public LoginBody() {
        // 2047 is 2^11-1, so all eleven bits are set and every null placeholder is replaced by its
        // default before the null checks run.
        this(0, 0, 0, null, null, null, null, null, null, null, null, 2047, null);
    }

    /**
     * Uses the same bit layout as the masked constructor, but an unset position takes this
     * instance's current value, not the default. For example, mask 2046 changes only userId.
     */
    public static /* synthetic */ LoginBody copy$default(LoginBody loginBody, int userId, int appId, int platform, String token, String openId, String deviceId, String name, String avatarUrl, String country, String adId, String appVersion, int mask, Object marker) {
        if ((mask & 1) != 0) {
            userId = loginBody.userId;
        }
        if ((mask & 2) != 0) {
            appId = loginBody.appId;
        }
        if ((mask & 4) != 0) {
            platform = loginBody.platform;
        }
        if ((mask & 8) != 0) {
            token = loginBody.token;
        }
        if ((mask & 16) != 0) {
            openId = loginBody.openId;
        }
        if ((mask & 32) != 0) {
            deviceId = loginBody.deviceId;
        }
        if ((mask & 64) != 0) {
            name = loginBody.name;
        }
        if ((mask & 128) != 0) {
            avatarUrl = loginBody.avatarUrl;
        }
        if ((mask & 256) != 0) {
            country = loginBody.country;
        }
        if ((mask & 512) != 0) {
            adId = loginBody.adId;
        }
        if ((mask & 1024) != 0) {
            appVersion = loginBody.appVersion;
        }
        return loginBody.copy(userId, appId, platform, token, openId, deviceId, name, avatarUrl, country, adId, appVersion);
    }

    /**
     * Components follow constructor order, so component10 is adId and component11 is appVersion.
     */
    public final int component1() {
        return this.userId;
    }

    @NotNull
    public final String component10() {
        return this.adId;
    }

    @NotNull
    public final String component11() {
        return this.appVersion;
    }

    public final int component2() {
        return this.appId;
    }

    public final int component3() {
        return this.platform;
    }

    @NotNull
    public final String component4() {
        return this.token;
    }

    @NotNull
    public final String component5() {
        return this.openId;
    }

    @NotNull
    public final String component6() {
        return this.deviceId;
    }

    @NotNull
    public final String component7() {
        return this.name;
    }

    @NotNull
    public final String component8() {
        return this.avatarUrl;
    }

    @NotNull
    public final String component9() {
        return this.country;
    }

    @NotNull
    public final LoginBody copy(int userId, int appId, int platform, @NotNull String token, @NotNull String openId, @NotNull String deviceId, @NotNull String name, @NotNull String avatarUrl, @NotNull String country, @NotNull String adId, @NotNull String appVersion) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(openId, "openId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        return new LoginBody(userId, appId, platform, token, openId, deviceId, name, avatarUrl, country, adId, appVersion);
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof LoginBody) {
                LoginBody loginBody = (LoginBody) other;
                // Compares all eleven fields: ints with == and strings with the null-safe
                // areEqual.
                return this.userId == loginBody.userId && this.appId == loginBody.appId && this.platform == loginBody.platform && Intrinsics.areEqual(this.token, loginBody.token) && Intrinsics.areEqual(this.openId, loginBody.openId) && Intrinsics.areEqual(this.deviceId, loginBody.deviceId) && Intrinsics.areEqual(this.name, loginBody.name) && Intrinsics.areEqual(this.avatarUrl, loginBody.avatarUrl) && Intrinsics.areEqual(this.country, loginBody.country) && Intrinsics.areEqual(this.adId, loginBody.adId) && Intrinsics.areEqual(this.appVersion, loginBody.appVersion);
            }
            return false;
        }
        return true;
    }

    @NotNull
    public final String getAdId() {
        return this.adId;
    }

    public final int getAppId() {
        return this.appId;
    }

    @NotNull
    public final String getAppVersion() {
        return this.appVersion;
    }

    @NotNull
    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    @NotNull
    public final String getCountry() {
        return this.country;
    }

    @NotNull
    public final String getDeviceId() {
        return this.deviceId;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getOpenId() {
        return this.openId;
    }

    public final int getPlatform() {
        return this.platform;
    }

    @NotNull
    public final String getToken() {
        return this.token;
    }

    public final int getUserId() {
        return this.userId;
    }

    public int hashCode() {
        int appId = this.appId;
        // Each step multiplies the running value by 31 and adds the next field in constructor
        // order, wrapping on int overflow. Worked start: userId 0 and appId 16 give (0*31+16)*31 =
        // 496, and platform 0 then gives 496*31 = 15376.
        int userAndAppHash = ((this.userId * 31) + appId) * 31;
        int platform = this.platform;
        int platformHash = (userAndAppHash + platform) * 31;
        String token = this.token;
        int tokenHash = (platformHash + (token != null ? token.hashCode() : 0)) * 31;
        String openId = this.openId;
        int openIdHash = (tokenHash + (openId != null ? openId.hashCode() : 0)) * 31;
        String deviceId = this.deviceId;
        int deviceIdHash = (openIdHash + (deviceId != null ? deviceId.hashCode() : 0)) * 31;
        String name = this.name;
        int nameHash = (deviceIdHash + (name != null ? name.hashCode() : 0)) * 31;
        String avatarUrl = this.avatarUrl;
        int avatarUrlHash = (nameHash + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        String country = this.country;
        int countryHash = (avatarUrlHash + (country != null ? country.hashCode() : 0)) * 31;
        String adId = this.adId;
        int adIdHash = (countryHash + (adId != null ? adId.hashCode() : 0)) * 31;
        String appVersion = this.appVersion;
        return adIdHash + (appVersion != null ? appVersion.hashCode() : 0);
    }

    public final void setAdId(@NotNull String adId) {
        // "<set-?>" is the parameter name shown in the exception message; the check throws on
        // null, which keeps the field non-null after construction.
        Intrinsics.checkNotNullParameter(adId, "<set-?>");
        this.adId = adId;
    }

    /**
     * The int setters take any value without checks, and each change also alters equals and
     * hashCode.
     */
    public final void setAppId(int appId) {
        this.appId = appId;
    }

    public final void setAppVersion(@NotNull String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "<set-?>");
        this.appVersion = appVersion;
    }

    public final void setAvatarUrl(@NotNull String avatarUrl) {
        Intrinsics.checkNotNullParameter(avatarUrl, "<set-?>");
        this.avatarUrl = avatarUrl;
    }

    public final void setCountry(@NotNull String country) {
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        this.country = country;
    }

    public final void setDeviceId(@NotNull String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setOpenId(@NotNull String openId) {
        Intrinsics.checkNotNullParameter(openId, "<set-?>");
        this.openId = openId;
    }

    public final void setPlatform(int platform) {
        this.platform = platform;
    }

    public final void setToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "<set-?>");
        this.token = token;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    @NotNull
    public String toString() {
        // Prints all eleven fields in constructor order, in the same layout as the other data
        // classes.
        return "LoginBody(userId=" + this.userId + ", appId=" + this.appId + ", platform=" + this.platform + ", token=" + this.token + ", openId=" + this.openId + ", deviceId=" + this.deviceId + ", name=" + this.name + ", avatarUrl=" + this.avatarUrl + ", country=" + this.country + ", adId=" + this.adId + ", appVersion=" + this.appVersion + ")";
    }
}
