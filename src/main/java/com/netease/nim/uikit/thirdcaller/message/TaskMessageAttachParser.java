/*
 * Turns the JSON of a custom message into one of four attachment types. A payload with BusType is
 * dispatched on that integer, and its BusData object is re-serialised and stored as the attachment
 * content. A payload without BusType but with TaskId is stored whole as a task attachment. Any
 * other payload returns null, and so does any JSON error, including malformed text, a non-integer
 * BusType or a missing BusData.
 */
package com.netease.nim.uikit.thirdcaller.message;

import android.util.Log;

import com.netease.nim.uikit.thirdcaller.message.fan.FanMessageAttachment;
import com.netease.nim.uikit.thirdcaller.message.notification.NotificationMessageAttachment;
import com.netease.nim.uikit.thirdcaller.message.shop.ShopMessageAttachment;
import com.netease.nim.uikit.thirdcaller.message.task.TaskMessageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

public class TaskMessageAttachParser implements MsgAttachmentParser {

    private static final String TAG = "TaskMessageAttachParser";

    @Override
    public MsgAttachment parse(String json) {
        try {
            Log.i(TAG, " 自定义信息 ：" + json);
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.has("BusType")) {
                int busType = jsonObj.getInt("BusType");
                // Only the inner object is kept; for example {"BusType":3,"BusData":{"Text":"hi"}}
                // gives a notification attachment whose content is {"Text":"hi"}.
                String busData = jsonObj.getJSONObject("BusData").toString();

                // A BusType outside 1 to 4 leaves the switch and returns null.
                switch (busType) {
                    case 1:
                        return new FanMessageAttachment().setContent(busData);
                    case 2:
                        return new TaskMessageAttachment().setContent(busData);
                    case 3:
                        return new NotificationMessageAttachment().setContent(busData);
                    case 4:
                        return new ShopMessageAttachment().setContent(busData);

                }
            } else if (jsonObj.has("TaskId")) {
                // This form passes the full original JSON, not an inner object, to the task
                // attachment.
                return new TaskMessageAttachment().setContent(json);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }
}
