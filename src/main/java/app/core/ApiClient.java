/*
 * Builds the Retrofit setup for HTTP calls: a shared instance whose constructor runs initClient,
 * plus createRetrofit for calls that need other timeouts. Both paths put an interceptor in front
 * that copies each response's Set-Cookie header into ConfigStore under "cookie", then add the base
 * URL, Gson conversion and RxJava2 call adapters. Callers reach the shared one through
 * getInstance, then getRetrofit.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局Retrofit 及 OKHttp
 */
public class ApiClient {
    /**
     * Filled lazily by getInstance; the constructor stays public, so further instances can exist,
     * and each one rebuilds the static okHttpClient.
     */
    public static ApiClient instance = null;

    /**
     * 服务器地址；系统属性 api.base.url 可指向其他服务器
     */
    public static String baseUrl() {
        return System.getProperty("api.base.url", "http://api.service.example/");
    }

    public static OkHttpClient okHttpClient;

    public Retrofit retrofit;

    public ApiClient() {
        initClient();
    }

    /**
     * Synchronized so threads calling at the same time share one instance.
     */
    public synchronized static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;


    }

    public final void initClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                //保存响应头中的 Set-Cookie
                String headers = response.header("Set-Cookie");
                // OkHttp's header() gives only the last Set-Cookie value, or null when there is
                // none; SharedPreferences treats a null string as removing the key.
                ConfigStore.putString("cookie", headers);
                return response;
            }
        });

        // 设置超时时间
        httpClient.connectTimeout(15 * 1000, TimeUnit.MILLISECONDS);
        // 15 * 1000 ms is 15 s for connect and read; the write timeout keeps OkHttp's default.
        httpClient.readTimeout(15 * 1000, TimeUnit.MILLISECONDS);

        okHttpClient = httpClient.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.baseUrl(baseUrl());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Builds a new client on every call, not stored in okHttpClient; timeOut is in seconds, so 30
     * gives 30 s each for connect, read and write.
     */
    public Retrofit createRetrofit(int timeOut) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                //保存响应头中的 Set-Cookie
                String headers = response.header("Set-Cookie");
                ConfigStore.putString("cookie", headers);

                return response;
            }
        });

        // 设置超时时间
        httpClient.connectTimeout(timeOut, TimeUnit.SECONDS);
        httpClient.readTimeout(timeOut, TimeUnit.SECONDS);
        httpClient.writeTimeout(timeOut, TimeUnit.SECONDS);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(httpClient.build());
        retrofitBuilder.baseUrl(baseUrl());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return retrofitBuilder.build();
    }

}
