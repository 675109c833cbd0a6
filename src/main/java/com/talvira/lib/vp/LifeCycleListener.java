package com.talvira.lib.vp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface LifeCycleListener {
    /**
     * {@link Activity#onCreate(Bundle)}
     * or {@link Fragment#onCreate(Bundle)}
     */
    void onCreate(Bundle savedInstanceState) ;
    /**
     *{@link Fragment#onAttach(Activity)}
     */
    void onAttach(Activity activity);

    /**
     * {@link Fragment#onActivityCreated(Bundle)}
     */
    void onActivityCreated(Bundle savedInstanceState);
    /**
     * {@link Activity#onStart()}
     * or{@link Fragment#onStart}
     */
    void onStart() ;
    /**
     * {@link Activity#onResume()}
     * or {@link Fragment#onResume()}
     */
    void onResume() ;
    /**
     * {@link Activity#onPause()}
     * or {@link Fragment#onPause()}
     */
    void onPause();

    /**
     * {@link Activity#onStop()}
     * or {@link Fragment#onStop()}
     */
    void onStop() ;

    /**
     * {@link Activity#onDestroy()}
     * or {@link Fragment#onDestroy()}
     */
    void onDestroy() ;


    /**
     *{@link Fragment#onDetach()}
     */
    void onDetach();
    /**
     *{@link Fragment#onDestroyView()}
     */
    void onDestroyView();

    void onRestart();
    void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) ;
}
