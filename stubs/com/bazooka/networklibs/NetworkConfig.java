// Stand-in for the maker's network library (not served): builds Retrofit for the endpoint. The
// system property server.endpoint replaces the endpoint and sends every request there, absolute
// URLs included (their path kept).
package com.bazooka.networklibs;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bazooka.networklibs.core.network.WebService;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkConfig {

    private static WebService webService;

    /** devMode logs every request. Callbacks run on the main thread. */
    public static void init(String endpoint, final boolean devMode) {
        final String override = System.getProperty("server.endpoint");
        final HttpUrl server = HttpUrl.get(override != null ? override : endpoint);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (override != null) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                }
                if (devMode) Log.d("NetworkConfig", request.method() + " " + request.url());
                return chain.proceed(request);
            }
        }).build();
        final Handler mainThread = new Handler(Looper.getMainLooper());
        webService = new Retrofit.Builder()
                .baseUrl(server)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WebService.class);
    }

    public static WebService getWebService() {
        return webService;
    }
}
