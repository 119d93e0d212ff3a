/*
 * Retrofit endpoint that fetches the release host settings from /acenter.json as a HostBean.
 */
package cn.lt.android.network.dao;

import retrofit2.Call;
import retrofit2.http.GET;

import cn.lt.android.network.bean.HostBean;

public interface InitHostInterfaceDaoByRelease {
    @GET("/acenter.json")
    Call<HostBean> baseHost();
}
