// Stand-in for Realm Java (native engine, see io/realm/Realm.java): the error of a second object
// with the same primary key. insertOrUpdate updates instead, so the stand-in never throws it.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
