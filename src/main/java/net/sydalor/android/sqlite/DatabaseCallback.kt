package net.sydalor.android.sqlite

/** The database reference holder handed to each BackupAwareSqliteHelper. */
class DatabaseCallback
