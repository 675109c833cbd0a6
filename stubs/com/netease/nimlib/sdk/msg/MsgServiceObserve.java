/*
 * Stand-in for the NetEase IM SDK's MsgServiceObserve: keeps the observers of the in-memory IM's
 * message events (received messages, recent contact changes, custom notifications). MsgService
 * fires them, on the main looper.
 */
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers sit in one list per event kind; update adds or removes and ignores null, and fire
 * copies the list, then posts one main-looper task per observer, so one unregistered after firing
 * still gets that event.
 */
public class MsgServiceObserve {

    private final List<Observer<CustomNotification>> customNotificationObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentContactObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveMessageObservers = new ArrayList<>();

    /**
     * Each register call adds the observer once more; unregister removes one registration.
     */
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        update(customNotificationObservers, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        update(recentContactObservers, observer, register);
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        update(receiveMessageObservers, observer, register);
    }

    void notifyCustomNotification(CustomNotification notification) {
        fire(customNotificationObservers, notification);
    }

    void notifyRecentContact(List<RecentContact> recents) {
        fire(recentContactObservers, recents);
    }

    void notifyReceiveMessage(List<IMMessage> messages) {
        fire(receiveMessageObservers, messages);
    }

    private static <T> void update(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    private static <T> void fire(List<Observer<T>> observers, final T event) {
        for (final Observer<T> observer : new ArrayList<>(observers)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    observer.onEvent(event);
                }
            });
        }
    }
}
