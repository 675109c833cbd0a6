/*
 * Chat screen that tags outgoing messages and filters incoming ones by an integer mode read from
 * the fragment arguments. Sending merges a ProType entry equal to the mode into the message's
 * remote extension. Receiving drops messages tagged with the other mode, and in mode 1 it also
 * drops sessions that are neither P2P nor team. The same static filter is reused by the
 * recent-sessions list. The mode also trims the action panel and decides whether the audio input
 * is shown.
 */
package com.netease.nim.uikit.thirdcaller.session;

import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.thirdcaller.action.CustomTaskAction;
import com.netease.nim.uikit.thirdcaller.action.CustomVideoAction;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CustomSingleChatFragment extends MessageFragment {
    private static final String TAG = "CustomSingleChatFragment";
    private int currentMode;

    public static CustomSingleChatFragment newInstance() {
        return new CustomSingleChatFragment();
    }

    @Override
    protected void parseIntent() {
        // Read before the base parsing runs. A missing key yields 0, which takes every default
        // branch.
        currentMode = getArguments().getInt("app_mode");
        super.parseIntent();
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        // Tagging errors are caught and printed, so the message is still sent.
        try {
            Map<String, Object> map = null;
            switch (currentMode) {
                case 1:
                    map = new HashMap<>();
                    map.put("ProType", 1);
                    break;

                case 2:
                    map = new HashMap<>();
                    map.put("ProType", 2);
                    break;
            }
            if (map != null) {
                // putAll overwrites any ProType already present in an existing extension.
                if (message.getRemoteExtension() == null) {
                    message.setRemoteExtension(map);
                } else {
                    message.getRemoteExtension().putAll(map);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.sendMessage(message);
    }


    /**
     * Builds a JSON string holding only ProType; if the put fails, the result is an empty object.
     */
    private String createAttachment(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProType", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    protected void receiverMessage(List<IMMessage> messageList) {
        // Filters in place; when nothing survives, the base receiver is skipped.
        filterIMMessage(currentMode, messageList);
        if (messageList.size() > 0) {
            super.receiverMessage(messageList);
        }
    }

    private static void writeLog(String msg) {

    }

    /**
     * Mutates and returns the same list. Mode 1 removes P2P messages tagged 2 and every type other
     * than P2P and team, while keeping untagged messages. Mode 2 removes any message tagged 1.
     * Other modes remove nothing.
     */
    public static List<IMMessage> filterIMMessage(int currentMode, List<IMMessage> messageList) {
        try {
            for (Iterator<IMMessage> it = messageList.iterator(); it.hasNext(); ) {
                IMMessage message = it.next();

                Map<String, Object> map = message.getRemoteExtension();
                switch (currentMode) {
                    case 1:
                        try {
                            writeLog(JSON.toJSONString(message));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            switch (message.getSessionType()) {
                                case P2P:
                                    // The int cast throws if ProType holds a non-Integer value;
                                    // the inner catch then keeps that message and moves on.
                                    if (map != null && map.containsKey("ProType") && (int) map.get("ProType") == 2) {
                                        it.remove();
                                    }
                                    break;

                                case Team:
                                    break;
                                default:
                                    it.remove();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case 2:
                        try {
                            if (map != null && map.containsKey("ProType") && (int) map.get("ProType") == 1) {
                                it.remove();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageList;
    }

    @Override
    protected List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();
        try {
            if (customization != null && customization.actions != null) {
                if (currentMode != 2) {
                    // Outside mode 2, the task and video actions are removed from
                    // customization.actions itself, so the removal persists for later calls.
                    for (Iterator<BaseAction> it = customization.actions.iterator(); it.hasNext(); ) {
                        BaseAction action = it.next();
                        if (action instanceof CustomTaskAction) {
                            it.remove();
                        } else if (action instanceof CustomVideoAction) {
                            it.remove();
                        }
                    }
                }
                // Returns a copy, so callers cannot change customization.actions through it.
                actions.addAll(customization.actions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return actions;
    }

    @Override
    protected boolean isShowAudio() {
        // Mode 1 hides the audio input, mode 2 shows it, and other modes defer to the base.
        switch (currentMode) {
            case 1:
                return false;

            case 2:
                return true;
        }
        return super.isShowAudio();
    }

    public int getCurrentMode() {
        return currentMode;
    }
}
