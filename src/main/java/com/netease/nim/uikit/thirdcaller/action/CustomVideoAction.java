/*
 * Records a video and sends it as a video message. onClick checks free space, picks a temporary
 * .mp4 path, stores it in videoFilePath and videoFile, and starts CaptureVideoActivity. When the
 * result arrives, onCaptureVideoResult reads that same videoFile, moves it to video storage under
 * its MD5 name, and onVideoPicked reads its duration and size before sending. The two fields are
 * the state shared between the click and the result, so a result is only handled after onClick has
 * set them.
 */
package com.netease.nim.uikit.thirdcaller.action;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.activity.CaptureVideoActivity;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class CustomVideoAction extends BaseAction {

    public CustomVideoAction() {
        super(R.mipmap.ui_video_iv, R.string.ui_text_video);
    }

    @Override
    public void onClick() {
        int requestCode = makeRequestCode(1);
        if (!StorageUtil.hasEnoughSpaceForWrite(getActivity(), StorageType.TYPE_VIDEO, true)) {
            // If hasEnoughSpaceForWrite reports too little space, nothing is started and the
            // fields keep their previous values.
            return;
        }
        videoFilePath = StorageUtil.getWritePath(getActivity(), StringUtil.get36UUID() + ".mp4", StorageType.TYPE_TEMP);
        videoFile = new File(videoFilePath);
        CaptureVideoActivity.start(getActivity(), videoFilePath, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is handled; any other code is ignored.
        if (requestCode == 1) {
            onCaptureVideoResult(data);
        }
    }

    /**
     * Works from the stored videoFile rather than from the Intent; a missing file does nothing,
     * and an empty file is deleted and not sent.
     */
    public void onCaptureVideoResult(Intent data) {
        if (videoFile != null && videoFile.exists()) {
            if (videoFile.length() <= 0) {
                videoFile.delete();
                return;
            }
            String path = videoFile.getPath();
            String md5 = MD5.getStreamMD5(path);
            // The destination is named by content, so for example a recording whose MD5 is h
            // becomes h.mp4 in video storage.
            String dstFile = StorageUtil.getWritePath(md5 + ".mp4", StorageType.TYPE_VIDEO);
            // The message is sent only if the move succeeds; if it fails, the temporary file stays
            // where it is and nothing is sent.
            if (AttachmentStore.move(path, dstFile)) {
                onVideoPicked(new File(dstFile), md5);
            }
        }
    }

    public void onVideoPicked(File file, String md5) {
        MediaPlayer mp = getVideoMediaPlayer(file);
        // If no MediaPlayer could be created, duration, height and width are all sent as 0.
        long duration = (mp == null ? 0 : mp.getDuration());
        int height = (mp == null ? 0 : mp.getVideoHeight());
        int width = (mp == null ? 0 : mp.getVideoWidth());
        if (mp != null) {
            // The player is only used to read metadata, so it is released before the message is
            // built.
            mp.release();
        }
        IMMessage message = MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file, duration,
                width, height, md5);
        sendMessage(message);
    }

    private MediaPlayer getVideoMediaPlayer(File file) {
        MediaPlayer mp = null;
        try {
            // Any exception from create is printed and turned into a null return, which the caller
            // treats as unknown metadata.
            mp = MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mp;
    }

    private String videoFilePath;
    private File videoFile;
}
