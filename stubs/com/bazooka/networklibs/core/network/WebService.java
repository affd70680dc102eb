// Stand-in for the maker's network library (not served): the server's calls.
package com.bazooka.networklibs.core.network;

import com.bazooka.networklibs.core.model.Advertisement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WebService {

    @GET("advertisement")
    Call<NetResponse<Advertisement>> getNavigateAds(@Query("package_name") String packageName);

    /** The answer is the plain-text country code. */
    @GET
    Call<String> getLocalISO(@Url String url);
}
