// Stand-in for Realm Java (native engine, see Realm.java): a query over one class's stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Keeps the objects whose field fieldName equals value. */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        // Matches are collected once, here; Realm's own findAll returns live results that follow
        // later changes to the data.
        List<E> found = new ArrayList<>();
        synchronized (realm.tables) {
            for (Object object : realm.table(clazz)) {
                boolean match = true;
                for (int i = 0; i < fields.size() && match; i++) {
                    match = Objects.equals(Realm.fieldValue(object, fields.get(i)), values.get(i));
                }
                if (match) found.add((E) object);
            }
        }
        return new RealmResults<>(realm, clazz, found);
    }
}
