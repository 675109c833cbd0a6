/*
 * Bridges DataEvent onto the default EventBus. notifyEvent posts each message to the bus, and this
 * object, once init has registered it, receives the message again in onEvent on the main thread
 * and hands it to DataEvent's delayed dispatch. init and unInit only act when the runtime class
 * carries @Event, which is not inherited, so an unannotated subclass never receives messages.
 */
package com.talvira.sellershop.event;

import com.talvira.sellershop.event.core.DataEvent;
import com.talvira.sellershop.event.core.EventHandler;
import com.talvira.sellershop.event.core.EventMessage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 使用EventBus的事件通知
 */
@EventBusHandler.Event
public class EventBusHandler implements EventHandler {

    private static final EventBus eventBus = EventBus.getDefault();

    public EventBusHandler(){

    }

    @Override
    public void init() {
        if (getClass().isAnnotationPresent(Event.class) && !eventBus.isRegistered(this)){
            eventBus.register(this);
        }
    }

    @Override
    public void notifyEvent(EventMessage message) {
        eventBus.post(message);
    }

    @Override
    public void unInit() {
        if (getClass().isAnnotationPresent(Event.class) && eventBus.isRegistered(this)){
            eventBus.unregister(this);
        }
    }

    /**
     * Receives every EventMessage posted to the default bus, not only the ones sent through this
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg){
        DataEvent.handleEventOnMainThread(msg);
    }

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Event {}
}
