/*
 * Wraps a single Mail under the JSON key mail; getMail returns null when that key is missing.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

public final class MailDetailResult {
    @SerializedName("mail")
    private Mail mail;

    public final Mail getMail() {
        return mail;
    }

    public final void setMail(Mail mail) {
        this.mail = mail;
    }
}
