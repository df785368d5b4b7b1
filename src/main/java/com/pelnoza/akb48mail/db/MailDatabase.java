/*
 * Declares the Room database and one accessor for each DAO: mails, mail results, customized
 * members and temporary photos. MailDatabase_Impl supplies the schema and the instances.
 */
package com.pelnoza.akb48mail.db;

import androidx.room.RoomDatabase;

import com.pelnoza.akb48mail.db.dao.CustomizedMemberDao;
import com.pelnoza.akb48mail.db.dao.MailDao;
import com.pelnoza.akb48mail.db.dao.MailResultDao;
import com.pelnoza.akb48mail.db.dao.PhotoTempDao;

public abstract class MailDatabase extends RoomDatabase {

    public abstract CustomizedMemberDao customizedMemberDao();

    public abstract MailDao mailDao();

    public abstract MailResultDao mailResultDao();

    public abstract PhotoTempDao photoDao();
}
