/*
 * Builds the Retrofit client for the app's server and declares every endpoint it calls.
 * getApiService caches one ApiService and rebuilds it whenever Constants.getServerUrl() returns a
 * different URL. Each rebuilt client carries an interceptor that reads the stored token for every
 * outgoing request. Responses are parsed by Gson into one of three envelopes: BaseDataEntity when
 * there is no payload, BaseEntity when there is a single payload, and BaseListEntity when the
 * result is paged. Each call returns an RxJava Observable, which the caller subscribes to, usually
 * through BaseModel.
 */
package com.brirotix.xbb.api;

import com.brirotix.xbb.Constants;
import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.BaseListEntity;
import com.brirotix.xbb.enties.EndExamEntity;
import com.brirotix.xbb.enties.ExamEntity;
import com.brirotix.xbb.enties.ExamResultEntity;
import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.ExerciseEntity;
import com.brirotix.xbb.enties.ScoreRankingEntity;
import com.brirotix.xbb.enties.SubmitResultEntity;
import com.brirotix.xbb.enties.SystemMessageEntity;
import com.brirotix.xbb.enties.TrainEntity;
import com.brirotix.xbb.enties.TrainHomeEntity;
import com.brirotix.xbb.enties.TrainSubmitResultEntity;
import com.brirotix.xbb.enties.UserEntity;
import com.brirotix.xbb.enties.VersionEntity;
import com.brirotix.xbb.utils.PreferencesManager;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The server's calls. The base URL is the setting Constants.getServerUrl(); the token stored at
 * login goes with every call in the "token" header.
 */
public class Api {
    /**
     * Cached service, valid only for the base URL stored in sBaseUrl.
     */
    private static ApiService sService;
    private static String sBaseUrl;

    /**
     * Synchronized so that two threads seeing a changed URL cannot build two services and
     * overwrite each other's fields.
     */
    public static synchronized ApiService getApiService() {
        String url = Constants.getServerUrl();
        // Comparing against sBaseUrl means a changed xbb.server property takes effect on the next
        // call without restarting the app.
        if (sService == null || !url.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read each time a request is sent, not when the client is built,
                    // so a token stored after login applies at once without a rebuild.
                    String token = PreferencesManager.getInstance().getToken();
                    // Requests made before login, or after the token is cleared, go out with no
                    // "token" header rather than an empty one.
                    if (token != null && !token.isEmpty()) {
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                }
            }).build();
            // Retrofit requires the base URL to end with "/"; Constants.getServerUrl adds one when
            // it is missing, and the relative paths below resolve against it.
            sService = new Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService.class);
            sBaseUrl = url;
        }
        return sService;
    }

    public interface ApiService {
        /**
         * The POST calls that take a RequestBody send whatever body the caller built; the body's
         * format is decided in the presenters, not here.
         */
        @POST("user/login")
        Observable<BaseEntity<UserEntity>> login(@Body RequestBody body);

        @POST("user/sendCode")
        Observable<BaseDataEntity> getVerificationCode(@Body RequestBody body);

        @POST("user/register")
        Observable<BaseDataEntity> register(@Body RequestBody body);

        @POST("user/updatePassword")
        Observable<BaseDataEntity> updatePassword(@Body RequestBody body);

        @POST("user/updateTelphone")
        Observable<BaseDataEntity> updateTelphone(@Body RequestBody body);

        @GET("user/info")
        Observable<BaseEntity<UserEntity>> userInfo();

        @POST("user/updateImage")
        Observable<BaseDataEntity> updateImage(@Body RequestBody body);

        @POST("user/attestation")
        Observable<BaseDataEntity> userAttestation(@Body RequestBody body);

        /**
         * Multipart upload: the file goes in one part and a text part named "type" goes beside it;
         * the payload that comes back is a String.
         */
        @Multipart
        @POST("file/upload")
        Observable<BaseEntity<String>> upload(@Part MultipartBody.Part img, @Part("type") RequestBody type);

        /**
         * Returns a String token from the server; App.getUploadManager supplies the matching
         * upload client.
         */
        @GET("file/upToken")
        Observable<BaseEntity<String>> getUpToken();

        @POST("feedback")
        Observable<BaseDataEntity> feedback(@Body RequestBody body);

        /**
         * Unlike the other paged calls, this returns a single BaseEntity payload instead of a
         * BaseListEntity, so paging details live inside ScoreRankingEntity.
         */
        @GET("ranking")
        Observable<BaseEntity<ScoreRankingEntity>> scoreRankings(@Query("page") int pageno, @Query("size") int size);

        /**
         * Paged through BaseListEntity: page and size pick the slice, and data.pages tells the
         * caller when to stop.
         */
        @GET("train/joined")
        Observable<BaseListEntity<TrainHomeEntity>> getJoinTraining(@Query("page") int page, @Query("size") int size);

        @POST("train/join")
        Observable<BaseDataEntity> joinTraining(@Body RequestBody body);

        @GET("train/directory")
        Observable<BaseEntity<List<TrainEntity>>> getTrainDirectory(@Query("id") long id);

        @GET("train/info")
        Observable<BaseEntity<TrainHomeEntity>> getTrainingInfo(@Query("id") long id);

        /**
         * Needs both the training id and the video id; the result is the same list type that the
         * exercise endpoints return.
         */
        @GET("train/data")
        Observable<BaseEntity<List<ExerciseBottomEntity>>> getTrainData(@Query("id") long id, @Query("videoId") long videoId);

        @POST("train/submit")
        Observable<BaseEntity<TrainSubmitResultEntity>> trainSubmitResult(@Body RequestBody body);

        @GET("exercise/directory")
        Observable<BaseEntity<ExerciseEntity>> getDirectory(@Query("parentId") int parentId);

        @GET("exercise/videoAndQuestion")
        Observable<BaseEntity<List<ExerciseBottomEntity>>> getVideoAndQuestion(@Query("documentId") int documentId);

        @GET("exercise/resultsInfo")
        Observable<BaseEntity<List<ExerciseBottomEntity>>> resultsInfo(@Query("videoRecordId") int videoRecordId);

        @POST("exercise/submit")
        Observable<BaseEntity<SubmitResultEntity>> submitResult(@Body RequestBody body);

        @GET("exercise/resultsList")
        Observable<BaseEntity<ExerciseEntity>> resultsList(@Query("examinationId") int examinationId);

        @GET("exam/directory")
        Observable<BaseEntity<ExamEntity>> getExaminationDirectory(@Query("examId") int examId);

        /**
         * Overloads the name above but hits a different path; adding sectionId returns one
         * section's items instead of the exam directory.
         */
        @GET("exam/section")
        Observable<BaseEntity<List<ExerciseBottomEntity>>> getExaminationDirectory(@Query("examId") int examId, @Query("sectionId") int sectionId);

        @POST("exam/submit")
        Observable<BaseEntity<SubmitResultEntity>> submitExaminationResult(@Body RequestBody body);

        @GET("exam/nowResult")
        Observable<BaseEntity<EndExamEntity>> getNowResult(@Query("videoRecordId") int videoRecordId);

        @POST("exam/abandon")
        Observable<BaseDataEntity> abandonExamination(@Body RequestBody body);

        @POST("exam/end")
        Observable<BaseEntity<EndExamEntity>> endExamination(@Body RequestBody body);

        /**
         * Paged like the other list calls, with an extra status filter passed through as given.
         */
        @GET("exam/grades")
        Observable<BaseListEntity<ExamResultEntity>> examinationGrade(@Query("status") int status, @Query("page") int page, @Query("size") int size);

        @GET("message/list")
        Observable<BaseListEntity<SystemMessageEntity>> messageList(@Query("page") int page, @Query("size") int size);

        @GET("version/android")
        Observable<BaseEntity<VersionEntity>> getAndroid();
    }
}
