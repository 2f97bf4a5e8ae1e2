package app.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import m.a0;
import m.f0;
import m.x;

import t.s_2;

/**
 * 全局Retrofit 及 OKHttp
 */
public class ApiClient {
    public static ApiClient instance = null;

    public static a0 okHttpClient;

    public s_2 retrofit;

    public ApiClient() {
        initClient();
    }

    public synchronized static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;


    }

    public final void initClient() {
        a0.a httpClient = new a0.a();
        httpClient.a(new x() {
            @Override
            public f0 intercept(x.a chain) throws IOException {
                f0 response = chain.e(chain.c());
                //保存响应头中的 Set-Cookie
                String headers = response.l("Set-Cookie");
                ConfigStore.putString2("cookie", headers);
                return response;
            }
        });

        // 设置超时时间
        httpClient.c(15 * 1000, TimeUnit.MILLISECONDS);
        httpClient.G(15 * 1000, TimeUnit.MILLISECONDS);

        okHttpClient = httpClient.b();

        s_2.b retrofitBuilder = new s_2.b();
        retrofitBuilder.g(okHttpClient);
        retrofitBuilder.c("http://api.service.example/");
        retrofitBuilder.b(t.y.a.a.f());
        retrofitBuilder.a(t.x.a.h_2.d());
        retrofit = retrofitBuilder.e();
    }

    public s_2 getRetrofit() {
        return retrofit;
    }

    public s_2 createRetrofit(int timeOut) {
        a0.a httpClient = new a0.a();
        httpClient.a(new x() {
            @Override
            public f0 intercept(x.a chain) throws IOException {
                f0 response = chain.e(chain.c());
                //保存响应头中的 Set-Cookie
                String headers = response.l("Set-Cookie");
                ConfigStore.putString2("cookie", headers);

                return response;
            }
        });

        // 设置超时时间
        httpClient.c(timeOut, TimeUnit.SECONDS);
        httpClient.G(timeOut, TimeUnit.SECONDS);
        httpClient.I(timeOut, TimeUnit.SECONDS);

        s_2.b retrofitBuilder = new s_2.b();
        retrofitBuilder.g(httpClient.b());
        retrofitBuilder.c("http://api.service.example/");
        retrofitBuilder.b(t.y.a.a.f());
        retrofitBuilder.a(t.x.a.h_2.d());
        return retrofitBuilder.e();
    }

}
