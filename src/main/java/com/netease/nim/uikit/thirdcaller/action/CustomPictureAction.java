/*
 * A chat panel action that opens the image picker on the local albums and sends each picked file
 * as an image message. onClick only delegates to safeOption, which starts PickImageActivity. The
 * picked files come back through onPicked, where the builder is chosen by session type as in the
 * camera action.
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

public class CustomPictureAction extends PickImageAction {

    /**
     * Upper limit on how many album images can be selected in one pick.
     */
    private static final int PICK_IMAGE_COUNT = 9;

    public CustomPictureAction() {
        super(R.mipmap.ui_picture_iv, R.string.ui_text_picture, true);
    }

    @Override
    public void onClick() {
        safeOption();
    }

    @Override
    protected void onPicked(File file) {
        IMMessage message;

        // 如果是聊天室，发送聊天室图片消息
        if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName());
        } else {
            message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        }
        sendMessage(message);
    }

    private String createTempFile() {
        return StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }

    private void safeOption() {
        int requestCode = makeRequestCode(4);
        // 1: pick the pictures from the local albums
        PickImageActivity.start(getActivity(), requestCode, 1, createTempFile(), true,  PICK_IMAGE_COUNT, true, false, 0, 0);
    }
}
