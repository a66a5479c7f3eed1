package app.lifecycle.api;

import java.util.concurrent.TimeUnit;

import k.OkHttpClient;

import n.Retrofit;
import n.a.a.RxJava2CallAdapterFactory;
import n.b.a.GsonConverterFactory;

public class ApiClient {

    public static ApiService getApi() {
        return ServiceHolder.getService();
    }

    private static final class ServiceHolder {

        public static final Retrofit retrofit = buildRetrofit();
        public static final ApiService service = retrofit.a(ApiService.class);

        public static ApiService getService() {
            return service;
        }

        public static Retrofit buildRetrofit() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.a(true);
            builder.a(null);

            builder.b(10000L, TimeUnit.MILLISECONDS);
            builder.a(10000L, TimeUnit.MILLISECONDS);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.a("http://203.0.113.10/");
            retrofitBuilder.a(builder.a());
            retrofitBuilder.a(GsonConverterFactory.a());
            retrofitBuilder.a(RxJava2CallAdapterFactory.a());
            return retrofitBuilder.a();
        }
    }

}
