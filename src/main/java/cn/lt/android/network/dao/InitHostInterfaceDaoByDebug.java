/*
 * Retrofit endpoint that fetches the debug host settings from /acenter_dev.json as a HostBean.
 */
package cn.lt.android.network.dao;

import retrofit2.Call;
import retrofit2.http.GET;

import cn.lt.android.network.bean.HostBean;

public interface InitHostInterfaceDaoByDebug {
    @GET("/acenter_dev.json")
    Call<HostBean> baseHost();
}
