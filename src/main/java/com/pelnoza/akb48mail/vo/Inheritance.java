/*
 * Wraps a data_inherit object holding a password string and an expiration time string. Both stay
 * exactly as the JSON sends them, and the wrapper's field is null when the key is missing.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

public final class Inheritance {
    @SerializedName("data_inherit")
    private DataInherit dataInherit;

    public final class DataInherit {
        @SerializedName("password")
        private String password;

        /**
         * An unparsed string; nothing here checks whether the time has passed.
         */
        @SerializedName("expiration_time")
        private String expirationTime;

        public final String getExpirationTime() {
            return expirationTime;
        }

        public final String getPassword() {
            return password;
        }

        public final void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public final void setPassword(String password) {
            this.password = password;
        }
    }

    public final DataInherit getDataInherit() {
        return dataInherit;
    }

    public final void setDataInherit(DataInherit dataInherit) {
        this.dataInherit = dataInherit;
    }
}
