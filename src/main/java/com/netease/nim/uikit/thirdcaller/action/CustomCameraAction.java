/*
 * A chat panel action that opens the image picker in camera mode and sends the captured photo as
 * an image message. onClick starts PickImageActivity with a new temporary output path, and the
 * resulting file comes back through the onPicked override. The message builder is chosen from the
 * container's session type.
 */
package com.netease.nim.uikit.thirdcaller.action;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class CustomCameraAction extends PickImageAction {

    public CustomCameraAction() {
        super(R.mipmap.ui_camera_iv, R.string.ui_text_camera, true);
    }

    @Override
    public void onClick() {
        // The request code is derived by the base class, so the picker result can be routed back
        // to this action.
        int requestCode = makeRequestCode(4);
        // 2: take the picture with the camera
        PickImageActivity.start(getActivity(), requestCode, 2, createTempFile(), true,  1, true, false, 0, 0);
    }

    @Override
    protected void onPicked(File file) {
        IMMessage message;

        // 如果是聊天室，发送聊天室图片消息
        if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            // Chat room image messages are built from the account alone, without a session type.
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName());
        } else {
            message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        }
        sendMessage(message);
    }

    private String createTempFile() {
        // Gives each capture a fresh UUID-based .jpg name in temporary storage, so repeated shots
        // do not overwrite each other.
        return StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }
}
