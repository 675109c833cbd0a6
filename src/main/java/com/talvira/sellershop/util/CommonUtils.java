/*
 * Opens the phone dialer for the customer-service number from the application's loaded base
 * config, or for a fixed fallback number while that config is null; also returns a small fixed
 * string list.
 */
package com.talvira.sellershop.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talvira.sellershop.SSApplication;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {


    public static void callKeFu(Context context){
        if (SSApplication.getInstance().baseConfigBean!=null){
            CommonUtils.callPhone(context, SSApplication.getInstance().baseConfigBean.getCustomerServiceTelPhone());
        }else {
            CommonUtils.callPhone(context, "0000-00000000");
        }
    }


    public static void callPhone(Context context, String phoneNum) {
        // ACTION_DIAL only fills in the dialer with the tel: URI and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }


    public static  List<String> testData(){
        List<String> lists = new ArrayList<>();
        lists.add("1");
        lists.add("2");
        lists.add("3");

        return lists;
    }


}
