/*
 * Maps ImagesData objects to rows of the FavTable SQLite table through Room and offers
 * suspend-style operations on them. The constructor builds one reusable insert adapter that binds
 * all eighteen columns by position, and the read methods look up column indexes by name and copy
 * each row back into a fresh ImagesData. Every operation passes a lambda and the caller's
 * Continuation to DBUtil.performSuspending, so Room picks the connection and the coroutine
 * receives the result. Each method prepares a statement, steps it and closes it in a finally
 * block, and the write methods do this inside a transaction.
 */
package com.bramerel.gallery.photo.albums.repositories.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.bramerel.gallery.photo.albums.models.ImagesData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
    // Database that every operation runs against through DBUtil.performSuspending; it is set once
    // in the constructor and never replaced.
    private final RoomDatabase __db;

    // Insert adapter built once and reused by addImagesData; it supplies the INSERT text and binds
    // one entity into the prepared statement.
    private final EntityInsertAdapter<ImagesData> __insertAdapterOfImagesData;

    // Building the adapter here only prepares the SQL text and binding logic; no connection is
    // opened until a method runs.
    public FavoriteDao_Impl(@NonNull final RoomDatabase db) {
        this.__db = db;
        // createQuery and bind work as a pair: the placeholders in the SQL must line up
        // one-for-one with the indexes used in bind, so adding or reordering a column means
        // changing both together.
        this.__insertAdapterOfImagesData = new EntityInsertAdapter<ImagesData>() {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE means a row that collides with an existing one on a unique or primary
                // key constraint deletes that row and takes its place instead of failing.
                // nullif(?, 0) turns a bound 0 into NULL, so an entity whose idMain is 0 is
                // written with a NULL idMain rather than the value 0.
                return "INSERT OR REPLACE INTO `FavTable` (`idMain`,`path`,`title`,`adsType`,`length`,`duration`,`dateLong`,`date`,`lastModified`,`no_video`,`no_images`,`orientation`,`type`,`position`,`fileSize`,`fav`,`id`,`folderName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final ImagesData entity) {
                // idMain is bound as-is; when it is 0, the nullif in the SQL above is what writes
                // NULL instead.
                statement.bindLong(1, entity.getIdMain());
                // Nullable text fields (path, title, duration, date, id, folderName) need an
                // explicit bindNull because bindText takes a non-null String; the same
                // null-or-text pattern repeats below for each of them.
                if (entity.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getPath());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getTitle());
                }
                // Primitive fields have no null case and are bound directly, and int values widen
                // to long without loss.
                statement.bindLong(4, entity.getAdsType());
                // length is the one field bound with bindDouble, matching the getDouble used when
                // reading it back.
                statement.bindDouble(5, entity.getLength());
                if (entity.getDuration() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getDuration());
                }
                statement.bindLong(7, entity.getDateLong());
                if (entity.getDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getDate());
                }
                statement.bindLong(9, entity.getLastModified());
                statement.bindLong(10, entity.getNo_video());
                statement.bindLong(11, entity.getNo_images());
                statement.bindLong(12, entity.getOrientation());
                statement.bindLong(13, entity.getType());
                statement.bindLong(14, entity.getPosition());
                statement.bindLong(15, entity.getFileSize());
                statement.bindLong(16, entity.getFav());
                // id is read as a public field rather than through a getter, and bound at position
                // 17 to match its place in the column list.
                if (entity.id == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, entity.id);
                }
                if (entity.getFolderName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, entity.getFolderName());
                }
            }
        };
    }

    // Inserts or replaces one favorite row. Under the Kotlin suspend convention the returned
    // Object is either the boxed row id from insertAndReturnId or the suspension marker, and in
    // the second case the id is passed to the continuation later.
    @Override
    public Object addImagesData(final ImagesData historyData, final Continuation<? super Long> continuation) {
        // A null entity is rejected here, before any connection is taken, so nothing is written.
        if (historyData == null) throw new NullPointerException();
        // The flags ask for a writable connection (read-only false) inside a transaction (true),
        // so the single insert commits or rolls back as a unit.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> __insertAdapterOfImagesData.insertAndReturnId(_connection, historyData), continuation);
    }

    // Loads every row of FavTable as ImagesData objects; an empty table yields an empty list,
    // never null.
    @Override
    public Object getAllHistory(final Continuation<? super List<? extends ImagesData>> continuation) {
        final String _sql = "SELECT * FROM FavTable";
        // Read-only and outside a transaction, the opposite flags from the write methods.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Column indexes are looked up once by name before stepping, so the per-row loop
                // reads by integer index. getColumnIndexOrThrow throws if a named column is absent
                // from the result, which aborts the query before any row is read.
                final int _columnIndexOfIdMain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idMain");
                final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _columnIndexOfAdsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adsType");
                final int _columnIndexOfLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "length");
                final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
                final int _columnIndexOfDateLong = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateLong");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                final int _columnIndexOfLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastModified");
                final int _columnIndexOfNoVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "no_video");
                final int _columnIndexOfNoImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "no_images");
                final int _columnIndexOfOrientation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientation");
                final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
                final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
                final int _columnIndexOfFav = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fav");
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfFolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderName");
                final List<ImagesData> _result = new ArrayList<ImagesData>();
                // Each step() call advances one row and returns false after the last one, which
                // ends the loop; each pass builds a new ImagesData, so list entries never share an
                // object.
                while (_stmt.step()) {
                    final ImagesData _item;
                    final int _tmpIdMain;
                    // INTEGER columns mapped to int fields are read with getLong and narrowed by a
                    // cast, while dateLong and lastModified stay long.
                    _tmpIdMain = (int) (_stmt.getLong(_columnIndexOfIdMain));
                    _item = new ImagesData();
                    _item.setIdMain(_tmpIdMain);
                    final String _tmpPath;
                    // isNull is checked before getText so that a SQL NULL becomes a Java null.
                    if (_stmt.isNull(_columnIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.getText(_columnIndexOfPath);
                    }
                    _item.setPath(_tmpPath);
                    final String _tmpTitle;
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    }
                    _item.setTitle(_tmpTitle);
                    final int _tmpAdsType;
                    _tmpAdsType = (int) (_stmt.getLong(_columnIndexOfAdsType));
                    _item.setAdsType(_tmpAdsType);
                    final double _tmpLength;
                    _tmpLength = (_stmt.getDouble(_columnIndexOfLength));
                    _item.setLength(_tmpLength);
                    final String _tmpDuration;
                    if (_stmt.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null;
                    } else {
                        _tmpDuration = _stmt.getText(_columnIndexOfDuration);
                    }
                    _item.setDuration(_tmpDuration);
                    final long _tmpDateLong;
                    _tmpDateLong = _stmt.getLong(_columnIndexOfDateLong);
                    _item.setDateLong(_tmpDateLong);
                    final String _tmpDate;
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate = null;
                    } else {
                        _tmpDate = _stmt.getText(_columnIndexOfDate);
                    }
                    _item.setDate(_tmpDate);
                    final long _tmpLastModified;
                    _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified);
                    _item.setLastModified(_tmpLastModified);
                    final int _tmpNo_video;
                    _tmpNo_video = (int) (_stmt.getLong(_columnIndexOfNoVideo));
                    _item.setNo_video(_tmpNo_video);
                    final int _tmpNo_images;
                    _tmpNo_images = (int) (_stmt.getLong(_columnIndexOfNoImages));
                    _item.setNo_images(_tmpNo_images);
                    final int _tmpOrientation;
                    _tmpOrientation = (int) (_stmt.getLong(_columnIndexOfOrientation));
                    _item.setOrientation(_tmpOrientation);
                    final int _tmpType;
                    _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
                    _item.setType(_tmpType);
                    final int _tmpPosition;
                    _tmpPosition = (int) (_stmt.getLong(_columnIndexOfPosition));
                    _item.setPosition(_tmpPosition);
                    final int _tmpFileSize;
                    _tmpFileSize = (int) (_stmt.getLong(_columnIndexOfFileSize));
                    _item.setFileSize(_tmpFileSize);
                    final int _tmpFav;
                    _tmpFav = (int) (_stmt.getLong(_columnIndexOfFav));
                    _item.setFav(_tmpFav);
                    final String _tmpId;
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId);
                    }
                    // id is assigned straight to the public field, mirroring how bind reads it.
                    _item.id = _tmpId;
                    final String _tmpFolderName;
                    if (_stmt.isNull(_columnIndexOfFolderName)) {
                        _tmpFolderName = null;
                    } else {
                        _tmpFolderName = _stmt.getText(_columnIndexOfFolderName);
                    }
                    _item.setFolderName(_tmpFolderName);
                    _result.add(_item);
                }
                // The finally block below still runs after this return, closing the statement
                // before the list reaches the caller.
                return _result;
            } finally {
                // Closing in finally releases the prepared statement on every exit, including when
                // a getter or getColumnIndexOrThrow throws.
                _stmt.close();
            }
        }, continuation);
    }

    // Looks up one row by its id column and hands back that row as an ImagesData, or null when
    // nothing matches.
    @Override
    public Object fetchImagesDataById(final int id, final Continuation<? super ImagesData> continuation) {
        // LIMIT 1 means that, if several rows qualify, only the first row the query produces is
        // read.
        final String _sql = "SELECT * FROM FavTable WHERE id = ? LIMIT 1";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // The argument is bound before the column lookups, and because placeholders are
                // numbered from 1, _argIndex starts at 1.
                _stmt.bindLong(_argIndex, id);
                final int _columnIndexOfIdMain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idMain");
                final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _columnIndexOfAdsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adsType");
                final int _columnIndexOfLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "length");
                final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
                final int _columnIndexOfDateLong = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateLong");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                final int _columnIndexOfLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastModified");
                final int _columnIndexOfNoVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "no_video");
                final int _columnIndexOfNoImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "no_images");
                final int _columnIndexOfOrientation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientation");
                final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
                final int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSize");
                final int _columnIndexOfFav = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fav");
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfFolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderName");
                final ImagesData _result;
                // A single step replaces the loop: true means a row exists and is copied, false
                // means no match.
                if (_stmt.step()) {
                    final ImagesData _item;
                    final int _tmpIdMain;
                    _tmpIdMain = (int) (_stmt.getLong(_columnIndexOfIdMain));
                    _item = new ImagesData();
                    _item.setIdMain(_tmpIdMain);
                    final String _tmpPath;
                    if (_stmt.isNull(_columnIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.getText(_columnIndexOfPath);
                    }
                    _item.setPath(_tmpPath);
                    final String _tmpTitle;
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    }
                    _item.setTitle(_tmpTitle);
                    final int _tmpAdsType;
                    _tmpAdsType = (int) (_stmt.getLong(_columnIndexOfAdsType));
                    _item.setAdsType(_tmpAdsType);
                    final double _tmpLength;
                    _tmpLength = (_stmt.getDouble(_columnIndexOfLength));
                    _item.setLength(_tmpLength);
                    final String _tmpDuration;
                    if (_stmt.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null;
                    } else {
                        _tmpDuration = _stmt.getText(_columnIndexOfDuration);
                    }
                    _item.setDuration(_tmpDuration);
                    final long _tmpDateLong;
                    _tmpDateLong = _stmt.getLong(_columnIndexOfDateLong);
                    _item.setDateLong(_tmpDateLong);
                    final String _tmpDate;
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate = null;
                    } else {
                        _tmpDate = _stmt.getText(_columnIndexOfDate);
                    }
                    _item.setDate(_tmpDate);
                    final long _tmpLastModified;
                    _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified);
                    _item.setLastModified(_tmpLastModified);
                    final int _tmpNo_video;
                    _tmpNo_video = (int) (_stmt.getLong(_columnIndexOfNoVideo));
                    _item.setNo_video(_tmpNo_video);
                    final int _tmpNo_images;
                    _tmpNo_images = (int) (_stmt.getLong(_columnIndexOfNoImages));
                    _item.setNo_images(_tmpNo_images);
                    final int _tmpOrientation;
                    _tmpOrientation = (int) (_stmt.getLong(_columnIndexOfOrientation));
                    _item.setOrientation(_tmpOrientation);
                    final int _tmpType;
                    _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
                    _item.setType(_tmpType);
                    final int _tmpPosition;
                    _tmpPosition = (int) (_stmt.getLong(_columnIndexOfPosition));
                    _item.setPosition(_tmpPosition);
                    final int _tmpFileSize;
                    _tmpFileSize = (int) (_stmt.getLong(_columnIndexOfFileSize));
                    _item.setFileSize(_tmpFileSize);
                    final int _tmpFav;
                    _tmpFav = (int) (_stmt.getLong(_columnIndexOfFav));
                    _item.setFav(_tmpFav);
                    final String _tmpId;
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId);
                    }
                    _item.id = _tmpId;
                    final String _tmpFolderName;
                    if (_stmt.isNull(_columnIndexOfFolderName)) {
                        _tmpFolderName = null;
                    } else {
                        _tmpFolderName = _stmt.getText(_columnIndexOfFolderName);
                    }
                    _item.setFolderName(_tmpFolderName);
                    _result = _item;
                } else {
                    // No row found, so the continuation receives null; callers must treat the
                    // result as nullable.
                    _result = null;
                }
                return _result;
            } finally {
                // Same cleanup rule as the list query: the statement is closed whether the row was
                // mapped, missing, or a read threw.
                _stmt.close();
            }
        }, continuation);
    }

    // Removes the row whose idMain equals id; a value that matches no row deletes nothing and
    // raises no error.
    @Override
    public Object deleteImagesData(final int id, final Continuation<? super Unit> continuation) {
        final String _sql = "DELETE FROM FavTable WHERE idMain =?";
        // Writable and transactional, like the insert.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                // One step executes the DELETE. Its return value is ignored because the statement
                // yields no rows, and the count of deleted rows is not reported.
                _stmt.step();
                // Unit.INSTANCE is the Kotlin unit value that the continuation expects from an
                // operation with no result.
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    // Overload that matches on the path column; every row with exactly that path is removed, so
    // rows that share a path all go at once.
    @Override
    public Object deleteImagesData(final String id, final Continuation<? super Unit> continuation) {
        final String _sql = "DELETE FROM FavTable WHERE path =?";
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // A null argument is bound as NULL, and in SQL path = NULL is never true, so a
                // null id deletes no rows, not even rows whose path is NULL.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, id);
                }
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    // Reports the type converters this DAO depends on; the empty list means every column maps
    // directly to a SQLite type with no converter.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
