/*
 * Contract between the enterprise screens and BSCreatePresenter. Presenter adds nothing to
 * IPresenter, and View lists the callbacks the presenter invokes after each request or city-data
 * conversion.
 */
package com.talvira.businesssecretary.create;

import com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

public class BSCreateConteact {

	interface Presenter extends IPresenter {

	}
	public interface  View extends IView{
		void onDataConversionFailure();
		void setOnProvinceBean(String cityData);
		void onCreateSuccess();
		void onCreateFailures(String msg);
		void onResponse(List<BSStaffModel> bsStaffModels);
		void onSuccess(BSCompanyResponseModel bsCompanyResponseModels);
	}
}
