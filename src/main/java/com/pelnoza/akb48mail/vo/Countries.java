/*
 * Maps country codes to Country entries, each holding a name and a map from integer keys to
 * prefecture names. A separate sort list carries an order for the codes. Every field is null until
 * JSON or a setter fills it.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class Countries {
    @SerializedName("countries")
    private Map<String, Country> countries;
    /**
     * Has no SerializedName, so Gson binds this field to a JSON key spelled exactly sort.
     */
    private List<String> sort;

    public final class Country {
        @SerializedName("name")
        private String name;

        @SerializedName("prefecture_list")
        private Map<Integer, String> prefectureList;

        public final String getName() {
            return name;
        }

        public final Map<Integer, String> getPrefectureList() {
            return prefectureList;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPrefectureList(Map<Integer, String> map) {
            prefectureList = map;
        }
    }

    public final Map<String, Country> getCountries() {
        return countries;
    }

    public final List<String> getSort() {
        return sort;
    }

    public final void setCountries(Map<String, Country> map) {
        countries = map;
    }

    public final void setSort(List<String> list) {
        sort = list;
    }
}
