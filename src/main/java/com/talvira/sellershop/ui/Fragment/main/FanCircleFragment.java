package com.talvira.sellershop.ui.Fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Activity.fandom.JoinGroupListActivity;

/**
 * The 粉丝圈 tab of MainActivity: an entry to the shop's fan groups (JoinGroupListActivity). The
 * host, when it is a MessageTipListener, is told to hide the tab's red dot once the tab is seen.
 */
public class FanCircleFragment extends Fragment {

    private MessageTipListener messageTipListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MessageTipListener) {
            messageTipListener = (MessageTipListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fan_circle, container, false);
        view.findViewById(R.id.fan_circle_group_ll).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), JoinGroupListActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageTipListener != null && isVisible()) {
            messageTipListener.action(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        messageTipListener = null;
    }

    /**
     * Shows (true) or hides (false) the fan circle tab's unread mark.
     */
    public interface MessageTipListener {
        void action(boolean isShow);
    }
}
