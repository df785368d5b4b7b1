/*
 * User profile wrapper parsed by Gson from a JSON object whose user key holds the profile. User
 * carries nickname, access token, country code, id, gender, birthday, prefecture id and member id,
 * each mapped to its key through SerializedName. The outer class also exposes the constant
 * UNKNOWN_INT and a single Companion instance that holds no state.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

public final class UserInfo {
    public static final Companion Companion = new Companion();
    public static final int UNKNOWN_INT = -1;
    @SerializedName("user")
    private User user;

    public UserInfo () {
    }

    public final User getUser() {
        return this.user;
    }

    public final void setUser(User user) {
        this.user = user;
    }


    /**
     * Inner, non-static class, so new User() needs an enclosing UserInfo.
     */
    public final class User {
        @SerializedName("nickname")
        private String nickname = "";
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("country_code")
        private String countryCode;
        @SerializedName("id")
        private String id;
        @SerializedName("gender")
        private String gender;
        @SerializedName("birthday")
        private String birthday;
        /**
         * Boxed, so an absent prefecture stays null, whereas memberId below is a primitive that
         * reads 0 when its key is missing.
         */
        @SerializedName("prefecture_id")
        private Integer prefectureId;
        @SerializedName("member_id")
        private int memberId;

        public final String getNickname() {
            return this.nickname;
        }

        public final String getAccessToken() {
            return this.accessToken;
        }

        public final String getCountryCode() {
            return this.countryCode;
        }

        public final String getId() {
            return this.id;
        }

        public final String getGender() {
            return this.gender;
        }

        public final String getBirthday() {
            return this.birthday;
        }

        public final Integer getPrefectureId() {
            return this.prefectureId;
        }

        public final int getMemberId() {
            return this.memberId;
        }

        public final void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public final void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public final void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setGender(String gender) {
            this.gender = gender;
        }

        public final void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public final void setPrefectureId(Integer prefectureId) {
            this.prefectureId = prefectureId;
        }

        public final void setMemberId(int memberId) {
            this.memberId = memberId;
        }
    }

    /**
     * The private constructor makes the static Companion field the only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
