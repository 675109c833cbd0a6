/*
 * Retrofit declaration of the staff-details endpoint: it POSTs a UserBean as the request body and
 * emits the wrapped Userdetail as an RxJava Observable.
 */
package com.talvira.businesssecretary.minemodel;

import com.talvira.businesssecretary.minemodel.entity.UserBean;
import com.talvira.businesssecretary.minemodel.entity.Userdetail;
import com.talvira.lib.httplib.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MineApi {

    @POST("/api/UserManager/FindCompanyStaffDetails")
    Observable<HttpResponse<Userdetail>> findCompanyStaffDetails(@Body UserBean userBean);

}
