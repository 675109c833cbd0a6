/*
 * Keeps a static registry of receivers keyed by action and delivers messages to them on the main
 * thread. A listener gets its ReceiverData from with, and ReceiverData.register calls registered,
 * which merges @BindEvent values and files the receiver under each of its actions. A message
 * travels from EventMessage.notifyEvent through notifyEvent to the installed EventHandler, which
 * calls handleEventOnMainThread. That waits 100 ms, then handleEvent calls the matching listeners.
 * Until initHandler installs a handler, messages are dropped.
 */
package com.talvira.sellershop.event.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件通知中心，需要接收事件的对象调用register方法进行注册。
 * <p>
 * 在发起动作的地方展开就可以：
 *</p>
 * <pre class="prettyprint">
 * public void notifyEvent(int action, String...receiver) {
 *     Bundle bundle = new Bundle();
 *     ...
 *     EventMessage.create()
 *               .setAction(action)
 *               .setReceivers(receiver)
 *               .setData(bundle)
 *               .notifyEvent();
 * }
 * </pre>
 */

public class DataEvent {

    /**
     * Stays null, and every message is silently dropped, until initHandler is given a non-null
     * handler.
     */
    private static EventHandler eventHandler;
    private static final Handler mainThread = new Handler(Looper.getMainLooper());

    /**以动作作为key保存所有的监听*/
    private static final ConcurrentHashMap<Integer, List<ReceiverData> > eventList = new ConcurrentHashMap<Integer, List<ReceiverData> >();

    /**
     * Every registered ReceiverData, searched by with so that a listener maps to one ReceiverData
     * while it stays registered.
     */
    private static final Set<ReceiverData> totalReceiverList = new HashSet<>();

    /**
     * 获取监听对应的ReceiverData，已注册过的直接复用，否则新建
     * @param listener 接收数据的类
     * @return 对应的ReceiverData
     */
    public static <T extends DataListener> ReceiverData with (T  listener) {
        if (listener == null)    throw new NullPointerException();
        ReceiverData receiverData = null;
        // Matches by reference identity, not equals. A listener that is not registered gets a
        // fresh, unregistered ReceiverData.
        for (ReceiverData temp : totalReceiverList){
            if (temp.getListener() == listener){receiverData = temp;break;}
        }
        if (receiverData == null){
            receiverData = new ReceiverData(listener);
        }
        return receiverData;
    }

    /**
     * 使用默认的 {@link DefaultEventHandler}
     */
    public static void initHandler(){
        initHandler(new DefaultEventHandler());
    }

    /**
     * 注册处理器
     * @param handler {@link EventHandler}
     */
    public static void initHandler(EventHandler handler){
        synchronized (DataEvent.class){
            // A null handler is ignored and the current one is kept; a non-null handler replaces
            // any earlier one and is initialised at once.
            if (handler != null){
                eventHandler = handler;
                eventHandler.init();
            }
        }
    }

    /**
     * 发送到 EventHandler
     * @param msg
     */
    public static void notifyEvent(EventMessage msg){
        if (eventHandler != null){
            eventHandler.notifyEvent(msg);
        }
    }

    /**
     * 解除
     */
    public static void unInit(){
        synchronized (DataEvent.class){
            if (eventHandler != null){
                eventHandler.unInit();
            }
        }
    }

    /**
     * 判断是否带注解的接口实现类
     * @param object
     * @return
     */
    public static boolean isAdapter(Object object){
        // Checks the runtime class; because BindEvent is @Inherited, a subclass of an annotated
        // listener also counts.
        return object == null ? false : object.getClass().isAnnotationPresent(BindEvent.class);
    }

    /**
     * 解析注解中的动作列表和tag
     * @param receiverData
     */
    private static void parseAnnotation(ReceiverData receiverData){
        DataListener listener = receiverData.getListener();
        if (isAdapter(listener)){
            BindEvent bindEventAnno = listener.getClass().getAnnotation(BindEvent.class);
            int[] actionItems = bindEventAnno.action();
            //注册动作列表
            for (int action : actionItems){if (action != -1)receiverData.addAction(action);}
            // An empty annotation tag leaves any tag already set through setTag in place.
            if (!TextUtils.isEmpty(bindEventAnno.tag())){
                //多个注册的区分tag
                receiverData.setTag(bindEventAnno.tag());
            }
        }
    }

    /**
     * 做注册操作。按关注的动作保存到对应的接收者列表中。
     * @param receiverData
     */
    public static void registered(ReceiverData receiverData){
        parseAnnotation(receiverData);
        for (Integer action : receiverData.getActionList()){
            //查找该动作的接收者列表
            List<ReceiverData> receiverList = eventList.get(action);

            // One list is created lazily for each action that has at least one receiver.
            if (receiverList == null){
                //没有就创建
                receiverList = new LinkedList<ReceiverData>();
                eventList.put(action, receiverList);
            }
            receiverList.add(receiverData);
        }
        totalReceiverList.add(receiverData);
    }

    public static void unregistered(ReceiverData receiverData){
        //从各动作的接收者列表中移除，列表为空时移除该动作
        for (Integer action : receiverData.getActionList()){
            List<ReceiverData> receiverList = eventList.get(action);
            receiverList.remove(receiverData);
            // Dropping the emptied list lets handleEvent return early for that action.
            if (receiverList.size() == 0) eventList.remove(action);
        }
        totalReceiverList.remove(receiverData);
    }

    /**
     * 延迟100毫秒后在主线程中分发事件
     * @param msg
     */
    public static void handleEventOnMainThread(final EventMessage msg){
        // Whatever thread calls this, the captured message is delivered 100 ms later on the main
        // looper.
        mainThread.postDelayed(() -> DataEvent.handleEvent(msg),100);
    }

    private boolean isMainThread(){
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 真正的分发事件。
     * 在需要关注当前动作的所有注册事件中展开，指定了接收者时只分发给tag匹配的接收者。
     * @param msg
     */
    private static void handleEvent(EventMessage msg){
        if (msg == null) return;
        List<ReceiverData> receiverList = eventList.get(msg.getAction());
        if (receiverList == null) return;

        try {
            String[] receivers = msg.getReceivers();
            // With receivers given, delivery is targeted. For each tag, every receiver of this
            // action whose tag equals it is called, so a receiver without a tag never gets a
            // targeted message, and a tag listed twice calls its receivers twice.
            if (receivers != null && receivers.length != 0) {

                for (String tag : receivers) {
                    for (ReceiverData eventSaver : receiverList) {
                        DataListener handlerEvent = eventSaver.getListener();
                        if (tag.equals(eventSaver.getTag()) && handlerEvent != null){
                            handlerEvent.handleEvent(msg.getAction(), msg.getData());
                        }
                    }
                }
            } else {
                for (ReceiverData eventSaver : receiverList) {
                    DataListener handlerEvent = eventSaver.getListener();
                    // A null listener means the soft reference was cleared; that receiver is
                    // skipped but stays registered.
                    if (eventSaver != null && handlerEvent != null) {
                        handlerEvent.handleEvent(msg.getAction(), msg.getData());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
