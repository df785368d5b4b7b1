/*
 * Receives Firebase Cloud Messaging token refreshes, passes each new token to the base service,
 * and logs a debug line without the token value.
 */
package com.pelnoza.akb48mail.service;

import com.pelnoza.akb48mail.util.ErrorLogger;
import com.google.firebase.messaging.FirebaseMessagingService;

public final class MailFirebaseInstanceIDService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        ErrorLogger.Logger.debug("MailFirebaseInstanceIDService", "Refreshed token");
    }
}
