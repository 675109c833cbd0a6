/*
 * Shop-entry question screen: it inflates fragment_shop_enter_question and, once the view exists,
 * fills the hotline text view with an HTML string so the phone number shows in its own colour.
 */
package com.talvira.sellershop.ui.Fragment.ShopEnter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvira.sellershop.R;

public class ShopEnterQuestionFragment extends Fragment {
    public static ShopEnterQuestionFragment newInstance() {
        return new ShopEnterQuestionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_enter_question, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view passed in is the one onCreateView returned, so the lookup runs on the inflated
        // layout and needs tv_kefu_phone to exist in it.
        TextView tv_kefu_phone = view.findViewById(R.id.tv_kefu_phone);
        String text = "您可以拨打示例商户服务热线<font color=#FF4244>0000-12345678</font>";
        // Html.fromHtml turns the font tag into a colour span; setting the raw string would show
        // the markup literally.
        tv_kefu_phone.setText(Html.fromHtml(text));
    }
}
