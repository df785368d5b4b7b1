package com.pelnoza.akb48mail.data

import android.app.Application
import androidx.room.Room
import com.pelnoza.akb48mail.db.MailDatabase

class MailDatabaseProvider {

    companion object {
        private const val DATABASE_NAME = "mail.db"

        /**
         * Room finds the hand-kept MailDatabase_Impl by name. Several repositories and view models
         * call the DAOs from the main thread, so those queries are allowed.
         */
        fun getDatabase(application: Application): MailDatabase {
            return Room.databaseBuilder(application, MailDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .build()
        }
    }
}
