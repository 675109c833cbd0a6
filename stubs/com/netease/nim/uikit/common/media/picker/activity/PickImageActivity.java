/*
 * Stand-in for the NetEase IM UIKit's PickImageActivity (album and camera picker). The device
 * picker is not available here: the activity records the request and returns RESULT_CANCELED.
 * A result with pictures carries their paths under EXTRA_PATHS (read by PickImageAction).
 */
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PickImageActivity extends Activity {

    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_OUT_PATH = "file_path";
    public static final String EXTRA_MULTI_SELECT = "multi_select";
    public static final String EXTRA_MAX_SELECT = "max_select";
    public static final String EXTRA_PATHS = "paths";

    /** Every picker request made, in order. */
    public static final List<Intent> requests = new ArrayList<>();

    public static void start(Activity activity, int requestCode, int from, String outPath, boolean isMultiSelect,
                             int selectMaxNum, boolean isSupportOriginal, boolean isNeedCrop, int outputX, int outputY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_OUT_PATH, outPath);
        intent.putExtra(EXTRA_MULTI_SELECT, isMultiSelect);
        intent.putExtra(EXTRA_MAX_SELECT, selectMaxNum);
        intent.putExtra("support_original", isSupportOriginal);
        intent.putExtra("need_crop", isNeedCrop);
        intent.putExtra("output_x", outputX);
        intent.putExtra("output_y", outputY);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requests.add(getIntent());
        setResult(RESULT_CANCELED);
        finish();
    }
}
