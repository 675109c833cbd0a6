/*
 * Checks the module's Room message cache and MessagePresenter.delete. After the app starts and
 * Router.createBusinessSecretary runs, AppEngine exposes the DataRepository. Every direct
 * repository call goes through onDisk on the module's disk executor. The test inserts two lists,
 * reads one back, replaces the other by id, deletes the first through the presenter and reads what
 * is left.
 */
package com.talvira.businesssecretary.message.presenter;

import static org.junit.Assert.assertEquals;

import com.base.baselibrary.router.Router;
import com.talvira.businesssecretary.message.contract.MessageContract;
import com.talvira.businesssecretary.message.model.bean.Msg;
import com.talvira.businesssecretary.message.model.bean.MsgListDaoBean;
import com.talvira.businesssecretary.message.model.dao.DataRepository;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.lib.AppEngine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class MessagePresenterTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** Runs the work on the module's disk executor (Room refuses the main thread) and returns its result. */
    private static <T> T onDisk(Callable<T> work) throws Exception {
        // The FutureTask carries the work's result, or any exception it throws, back to this
        // thread; get throws TimeoutException after 10 seconds.
        FutureTask<T> task = new FutureTask<>(work);
        AppEngine.getAppExecutors().diskIO().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /**
     * The module's message cache (Room, opened on the Application the provider's init
     * hands over) stores message lists with their messages, reads them back by id and as a whole,
     * replaces by id, and MessagePresenter.delete removes one.
     */
    @Test
    public void cacheStoresListsAndPresenterDeletes() throws Exception {
        // The app has to start before the router runs, because the cache opens on the Application
        // that init is given.
        BSFlow.startApp();
        Router.createBusinessSecretary();
        DataRepository repo = AppEngine.getmDataRepository();
        // List T1 holds two messages, one sent and one received, so the read below can check order
        // and type.
        MsgListDaoBean a = MsgListDaoBean.create().setId("T1").setDatalist(Arrays.asList(new Msg("开始任务", Msg.type_send), new Msg("收到", Msg.type_receiver)));
        MsgListDaoBean b = MsgListDaoBean.create().setId("T2").setDatalist(Arrays.asList(new Msg("第1题", Msg.type_receiver)));
        onDisk(() -> {
            repo.insertAll(Arrays.asList(a, b));
            return null;
        });
        // blockingGet waits on the disk thread, which stays off the main thread.
        MsgListDaoBean read = onDisk(() -> repo.getById("T1").blockingGet());
        assertEquals(2, read.getDatalist().size());
        assertEquals("收到", read.getDatalist().get(1).getContent());
        assertEquals(Msg.type_receiver, read.getDatalist().get(1).getType());
        onDisk(() -> {
            // Updating with id T2 replaces that list's messages; the read after it expects 第2题 in
            // place of 第1题.
            repo.update(MsgListDaoBean.create().setId("T2").setDatalist(Arrays.asList(new Msg("第2题", Msg.type_receiver))));
            return null;
        });
        assertEquals("第2题", onDisk(() -> repo.getById("T2").blockingGet()).getDatalist().get(0).getContent());

        // The proxy answers every View call with null; a View method that returns a primitive
        // would throw when that null is unboxed.
        MessageContract.View view = (MessageContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MessageContract.View.class}, (p, m, args) -> null);
        // The presenter is called on the test thread, and the read below expects only T2 to
        // remain.
        new MessagePresenter(view).delete(a);
        // blockingFirst takes the first list that getAll emits.
        List<MsgListDaoBean> left = onDisk(() -> repo.getAll().blockingFirst());
        assertEquals(1, left.size());
        assertEquals("T2", left.get(0).getId());
    }
}
