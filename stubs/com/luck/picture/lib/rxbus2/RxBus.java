package com.luck.picture.lib.rxbus2;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for PictureSelector's event bus (com.luck.picture.lib.rxbus2.RxBus). register finds the
 * subscriber's @Subscribe methods (one parameter, including inherited public ones) by reflection;
 * post delivers an event to every registered method whose parameter type accepts it, on the main
 * thread (at once when posted there, else through the main looper).
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    private final Map<Object, List<Method>> subscriptions = new LinkedHashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || subscriptions.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                methods.add(method);
            }
        }
        subscriptions.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscriptions.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscriptions.containsKey(subscriber);
    }

    /**
     * Each registered method is called on the main thread here, whatever threadMode its Subscribe
     * mark names; the library chooses the delivery thread from threadMode.
     */
    public void post(final Object event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainThread.post(() -> deliver(event));
        }
    }

    private void deliver(Object event) {
        Map<Object, List<Method>> snapshot;
        synchronized (this) {
            snapshot = new LinkedHashMap<>(subscriptions);
        }
        for (Map.Entry<Object, List<Method>> entry : snapshot.entrySet()) {
            for (Method method : entry.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                synchronized (this) {
                    if (!subscriptions.containsKey(entry.getKey())) {
                        break;
                    }
                }
                try {
                    method.invoke(entry.getKey(), event);
                } catch (Exception e) {
                    throw new RuntimeException("RxBus: " + method + " failed", e);
                }
            }
        }
    }
}
