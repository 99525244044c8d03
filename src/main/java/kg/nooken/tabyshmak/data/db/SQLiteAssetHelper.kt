package kg.nooken.tabyshmak.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Opens a database that ships in assets/databases/<name>, copying it to the app's database path
 * the first time, or again when asked. The file is opened as it is, whatever its version, so the
 * subclass can read an older file before replacing it.
 */
open class SQLiteAssetHelper(
    private val context: Context,
    private val name: String,
    private val factory: SQLiteDatabase.CursorFactory?,
    protected val mNewVersion: Int
) {
    private var database: SQLiteDatabase? = null

    /**
     * Nothing to record: the file is never replaced on opening, and the subclass replaces an older
     * one itself through createOrOpenDatabase(true).
     */
    fun setForcedUpgrade(version: Int) {}

    /**
     * Copies the shipped database over the app's file when force is true or the file is absent,
     * then opens it read-write. A database this helper opened before is closed first.
     */
    protected fun createOrOpenDatabase(force: Boolean): SQLiteDatabase? {
        val file = context.getDatabasePath(name)
        if (force || !file.exists()) {
            database?.takeIf { it.isOpen }?.close()
            file.parentFile?.mkdirs()
            context.assets.open("databases/$name").use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        }
        database = SQLiteDatabase.openDatabase(file.path, factory, SQLiteDatabase.OPEN_READWRITE)
        return database
    }
}
