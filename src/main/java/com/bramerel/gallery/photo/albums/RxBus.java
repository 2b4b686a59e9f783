package com.bramerel.gallery.photo.albums;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/** An app-wide event bus on RxJava: events of a type reach every subscriber of that type. */
public class RxBus {
    private static RxBus instance;
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Object, CompositeSubscription> subscriptions = new HashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) instance = new RxBus();
        return instance;
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    /** Keeps a subscription under its owner. */
    public void addSubscription(Object owner, Subscription subscription) {
        CompositeSubscription forOwner = subscriptions.get(owner);
        if (forOwner == null) {
            forOwner = new CompositeSubscription();
            subscriptions.put(owner, forOwner);
        }
        forOwner.add(subscription);
    }

    /** Ends and forgets the subscriptions kept under this owner. */
    public void unSubscribe(Object owner) {
        CompositeSubscription forOwner = subscriptions.remove(owner);
        if (forOwner != null) forOwner.unsubscribe();
    }
}
