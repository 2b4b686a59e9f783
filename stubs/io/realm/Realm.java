// Stand-in for Realm Java (its storage engine is a native library that does not load on the JVM):
// one default in-memory database per process, with the members the app calls. Objects are kept
// as copies; insertOrUpdate replaces a stored object equal to the given one (the model's equals),
// else adds it; a transaction that throws is rolled back.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {
    private static final Realm DEFAULT = new Realm();
    final Map<Class<?>, List<Object>> tables = new HashMap<>();

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    /** The data stays, as a closed Realm's file would; the one instance can be had again. */
    public void close() {
    }

    public boolean isClosed() {
        return false;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (tables) {
            Map<Class<?>, List<Object>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                tables.clear();
                tables.putAll(before);
                throw e;
            }
        }
    }

    public void insertOrUpdate(Object object) {
        synchronized (tables) {
            List<Object> table = table(object.getClass());
            Object copy = copy(object);
            int index = table.indexOf(object);
            if (index >= 0) {
                table.set(index, copy);
            } else {
                table.add(copy);
            }
        }
    }

    /** Detached copies: changing them leaves the stored objects as they are. */
    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    /** A field-by-field copy made through the class's no-argument constructor. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot copy " + object.getClass().getName(), e);
        }
    }

    /** The value of the named field, looked up in the class and its superclasses. */
    static Object fieldValue(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + object.getClass().getName());
    }
}
