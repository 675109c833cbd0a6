package com.talvira.sellershop.event.core;

/**
 * 事件通知，可自定义处理事件的线程。（DefaultEventHandler在主线程中处理）
 * <p>通过 {@link DataEvent#initHandler(EventHandler)} 设置</p><br/>
 *
 * <pre class="prettyprint">
 *     EventHandler handler = new EventHandler() {
 *
 *            private Executor mainThread;
 *
 *            public void init() {
 *                 mainThread  = new Executor() {
 *                     private Handler mainThread = new Handler(Looper.getMainLooper());
 *                     public void execute(Runnable command) {
 *                         mainThread.post(command);
 *                     }
 *                 };
 *             }
 *
 *            public void notifyEvent(final EventMessage msg) {
 *                 mainThread.execute(()->{
 *                     DataEvent.handleEventOnMainThread(msg);
 *                 });
 *             }
 *
 *             public void unInit() {
 *             mainThread = null;
 *         }
 *     };
 * </pre>
 *
 */
public  interface EventHandler {

    /**
     * 初始化做的工作
     */
    void init();

    /**
     * 发射一个事件请求
     * @param msg
     */
    void notifyEvent(EventMessage msg);


    /**
     * 反初始化做的工作
     */
    void unInit();
}
