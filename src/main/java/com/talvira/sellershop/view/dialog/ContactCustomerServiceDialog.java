/*
 * Shows a customer-service phone number and lets the user either open the phone dialer with it or
 * cancel. showDialog is the one-call entry point: it stores the number through setContact and
 * shows the dialog under a fixed tag in the activity's support fragment manager. initView later
 * writes that stored number into the text view.
 */
package com.talvira.sellershop.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

public class ContactCustomerServiceDialog extends BaseFragmentDialog {

    private static final String TAG = "ContactCustomerServiceDialog";
    private String phone;
    private TextView phone_tv;

    public static void showDialog(FragmentActivity activity, String phone) {
        new ContactCustomerServiceDialog()
                .setContact(phone)
                .show(activity.getSupportFragmentManager(), TAG);
    }

    public ContactCustomerServiceDialog setContact(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_constract_customer_service;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        phone_tv = findViewById(R.id.constract_customer_service_phone_tv);
        phone_tv.setText(phone);

        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call. For
        // the phone value "12345", the URI is "tel:12345".
        findViewById(R.id.constract_customer_service_call_tv).setOnClickListener(view -> {
            dismissAllowingStateLoss();
            String url = "tel:" + phone;
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            getActivity().startActivity(intent);
        });

        findViewById(R.id.constract_customer_service_cancel_tv).setOnClickListener(view -> dismiss());
    }
}
