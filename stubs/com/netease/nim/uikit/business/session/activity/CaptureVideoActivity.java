/*
 * Stand-in for the NetEase IM UIKit's CaptureVideoActivity (video recorder). The camera is not
 * available here: the activity records the request and returns RESULT_CANCELED without writing
 * the file.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class CaptureVideoActivity extends Activity {

    public static final String EXTRA_DATA_FILE_NAME = "EXTRA_DATA_FILE_NAME";

    /** Every capture request made, in order. */
    public static final List<Intent> requests = new ArrayList<>();

    public static void start(Activity activity, String videoFilePath, int captureCode) {
        Intent intent = new Intent(activity, CaptureVideoActivity.class);
        intent.putExtra(EXTRA_DATA_FILE_NAME, videoFilePath);
        activity.startActivityForResult(intent, captureCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requests.add(getIntent());
        setResult(RESULT_CANCELED);
        finish();
    }
}
