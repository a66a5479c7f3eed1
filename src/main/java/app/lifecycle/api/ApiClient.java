/*
 * Builds one shared Retrofit proxy of ApiService on first use, with an OkHttp client that retries
 * failed connections, keeps no response cache and waits up to 10 seconds to connect or read;
 * replies are parsed with Gson and calls return RxJava 2 types.
 */
package app.lifecycle.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * The backend address; the system property "tbding.server" points it at another machine.
     */
    public static final String BASE_URL = System.getProperty("tbding.server", "https://203.0.113.10/");

    public static ApiService getApi() {
        return ServiceHolder.getService();
    }

    /**
     * Its fields are set when this nested class is first initialized, which happens on the first
     * getApi call, and the JVM runs that only once.
     */
    private static final class ServiceHolder {

        public static final Retrofit retrofit = buildRetrofit();
        /**
         * Relies on retrofit from the line above, since static initializers run in textual order.
         */
        public static final ApiService service = retrofit.create(ApiService.class);

        public static ApiService getService() {
            return service;
        }

        public static Retrofit buildRetrofit() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.retryOnConnectionFailure(true);
            builder.cache(null);

            builder.readTimeout(10000L, TimeUnit.MILLISECONDS);
            builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(BASE_URL);
            retrofitBuilder.client(builder.build());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            return retrofitBuilder.build();
        }
    }

}
