// Stand-in for Realm Java (native engine, see Realm.java): the objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Removes these objects from the database; the results are empty afterwards. */
    public boolean deleteAllFromRealm() {
        synchronized (realm.tables) {
            List<Object> table = realm.table(clazz);
            for (E item : items) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == item) {
                        table.remove(i);
                        break;
                    }
                }
            }
        }
        boolean any = !items.isEmpty();
        items.clear();
        return any;
    }
}
