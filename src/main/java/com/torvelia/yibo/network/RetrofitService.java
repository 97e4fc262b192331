/*
 * Declares one Retrofit call per server operation, all built the same way. Each method takes the
 * controller and action that make up the path, and all but getOssInfo send a json string
 * form-encoded as field "json". The Java method name never reaches the url, so any two methods
 * given the same controller and action hit the same endpoint. Every method returns a
 * Call<JsonObject>, which is the type RetrofitClient.getResult and request accept.
 */
package com.torvelia.yibo.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The server's API: each call posts its JSON, as the form field "json", to {controller}/{action}.
 * The answer is the JsonObject that RetrofitClient reads.
 */
public interface RetrofitService {

    /**
     * The path is resolved against the base url; for example, base ".../api/" with controller
     * "Course" and action "Add" posts to ".../api/Course/Add". Retrofit url-encodes each path
     * value, so a slash inside controller becomes %2F instead of adding a path segment.
     */
    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> addCourseRecord(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    /**
     * The json argument goes into the body as json=<text>, percent-encoded. A null value leaves
     * the field out instead of sending an empty one.
     */
    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> buyCourse(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> courseCoursewareInspect(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> courseStudyRecord(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> courseStudyRecordStatistics(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> exitTeam(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    /**
     * Each returned Call can run only once; enqueueing or executing it a second time throws unless
     * it is cloned first.
     */
    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getAdvertiseItemList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    /**
     * The answer is parsed into a JsonObject by the Gson converter RetrofitClient installs. A
     * top-level JSON array or bare value does not fit, and the call fails instead of answering.
     */
    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getAppOrderDetail(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getAppOrderList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getCertificateList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getCourseCoursewareDetail(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getCourseCoursewarePlayInfo(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getCourseDetail(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getCourseList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getCourseViewStatistics(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getExamRecordList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getExamRuleList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getMemberItemDetail(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getMessageList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getMyCertificateList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getNewsItemList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getNewsNotReadNum(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getNoteList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    /**
     * getOssInfo alone is neither form-encoded nor given a field, so it posts an empty body to
     * controller/action.
     */
    @POST("{controller}/{action}")
    Call<JsonObject> getOssInfo(@Path("controller") String controller, @Path("action") String action);

    /**
     * Like the other calls, its result holds the server's whole answer; what Data contains is
     * defined by the server, not by this declaration.
     */
    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getOssUrl(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getTestList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getVersionData(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getVideoPlayInfo(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> getVideoUrl(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> interaction(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> interactionList(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> login(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> register(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> reportDate(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    /**
     * request and requestJson have the same signature as the named calls. Which endpoint they
     * reach depends only on the controller and action passed in, so they can stand in for
     * operations without a method of their own.
     */
    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> request(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> requestJson(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);

    /**
     * A Retrofit interface needs no implementation of its own; the object that Retrofit.create
     * returns builds each request from these annotations when a method is called.
     */
    @FormUrlEncoded
    @POST("{controller}/{action}")
    Call<JsonObject> startExam(@Path("controller") String controller, @Path("action") String action, @Field("json") String json);
}
