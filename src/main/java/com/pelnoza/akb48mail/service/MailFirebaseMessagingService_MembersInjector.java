/*
 * Static setters, one per injected field of MailFirebaseMessagingService, each storing the given
 * dependency straight into that field of the instance; the fields must stay public and non-final
 * for these assignments to compile.
 */
package com.pelnoza.akb48mail.service;

import com.pelnoza.akb48mail.analytics.FirebaseTracker;
import com.pelnoza.akb48mail.db.dao.MailDao;
import com.pelnoza.akb48mail.db.dao.MailResultDao;
import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
import com.pelnoza.akb48mail.repository.MailRepository;
import com.pelnoza.akb48mail.repository.UserRepository;

import dagger.MembersInjector;

public abstract class MailFirebaseMessagingService_MembersInjector implements MembersInjector<MailFirebaseMessagingService> {
  public static void injectMailDao(MailFirebaseMessagingService instance, MailDao mailDao) {
    instance.mailDao = mailDao;
  }

  /**
   * Stores a MailResultDao into the field named memberDao.
   */
  public static void injectMemberDao(MailFirebaseMessagingService instance, MailResultDao memberDao) {
    instance.memberDao = memberDao;
  }

  public static void injectCustomizedMemberRepository(MailFirebaseMessagingService instance,
      CustomizedMemberRepository customizedMemberRepository) {
    instance.customizedMemberRepository = customizedMemberRepository;
  }

  public static void injectMailRepository(MailFirebaseMessagingService instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  public static void injectUserRepository(MailFirebaseMessagingService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Named for an analytics tracker, it sets the field analytics.
   */
  public static void injectAnalyticsTracker(MailFirebaseMessagingService instance,
      FirebaseTracker analytics) {
    instance.analytics = analytics;
  }
}
