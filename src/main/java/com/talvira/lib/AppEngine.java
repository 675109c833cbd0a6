package com.talvira.lib;

import android.app.Application;

import com.talvira.businesssecretary.message.model.dao.DataRepository;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Holds the Application for the lib and business-secretary code, the background executors, and
 * the message repository.
 */
public class AppEngine {

    private static Application application;
    private static AppExecutors appExecutors;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static synchronized AppExecutors getAppExecutors() {
        if (appExecutors == null) {
            appExecutors = new AppExecutors();
        }
        return appExecutors;
    }

    public static DataRepository getmDataRepository() {
        return DataRepository.getInstance();
    }

    /**
     * Executors by kind of work; diskIO runs one task at a time, in order.
     */
    public static class AppExecutors {
        private final Executor diskIO = Executors.newSingleThreadExecutor();

        public Executor diskIO() {
            return diskIO;
        }
    }
}
