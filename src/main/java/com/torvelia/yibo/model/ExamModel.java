/*
 * Wraps the online exam calls: listing exam rules for a course, starting a paper, listing past
 * papers, fetching course exercises and submitting answers. Each method first checks that a member
 * is logged in, and when none is, reports a login error to its listener without sending anything.
 * Otherwise it builds a JSON body, sends it as a string through RetrofitClient.getResult with this
 * model's object, and relays the parsed result or the error string.
 */
package com.torvelia.yibo.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelia.yibo.entity.AnswerInfo;
import com.torvelia.yibo.entity.ExamInfo;
import com.torvelia.yibo.entity.ExamRecordInfo;
import com.torvelia.yibo.entity.ExamRuleInfo;
import com.torvelia.yibo.entity.TestInfo;
import com.torvelia.yibo.network.CallResult;
import com.torvelia.yibo.network.RetrofitClient;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.List;

public class ExamModel {

    /**
     * Passed unchanged as the first argument of each RetrofitClient.getResult call.
     */
    private Object object;

    public ExamModel(Object object) {
        this.object = object;
    }

    public interface ExamListListener{
        void onSuccess(List<ExamRuleInfo> data);
        void onError(String error);
    }

    public void getExamRuleList(String courseId, final ExamListListener listener){
        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            // The return is what keeps the body below from reading a null loginInfo; each of the
            // five request methods repeats this guard.
            listener.onError("没有会员信息，请重新登录");
            return;
        }
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CurriculumId", courseId);
        jsonObject.addProperty("Status", 1);
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getExamRuleList("online", "OnlineRuleList", jsonObject.toString()), new CallResult<List<ExamRuleInfo>>() {
            @Override
            public void onSuccess(List<ExamRuleInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String error) {
                listener.onError(error);
            }
        });
    }
    public interface ExamListener{
        void onSuccess(ExamInfo data);
        void onError(String error);
    }

    public void startExam(String ruleId, final ExamListener listener){
        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            listener.onError("没有会员信息，请重新登录");
            return;
        }
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("RuleId", ruleId);
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
        // Starting a paper also sends the member's mobile number as Phone; no other call in this
        // class does.
        jsonObject.addProperty("Phone", GlobalConsts.loginInfo.getMobile());

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().startExam("online", "OnlinePaperAdd", jsonObject.toString()), new CallResult<ExamInfo>() {
            @Override
            public void onSuccess(ExamInfo data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String error) {
                listener.onError(error);
            }
        });
    }
    public interface ExamRecordListener{
        void onSuccess(List<ExamRecordInfo> data);
        void onError(String error);
    }

    public void getExamRecordList(final ExamRecordListener listener){
        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            listener.onError("没有会员信息，请重新登录");
            return;
        }
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
        jsonObject.addProperty("Status", 1);

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getExamRecordList("online", "OnlinePaperList", jsonObject.toString()), new CallResult<List<ExamRecordInfo>>() {
            @Override
            public void onSuccess(List<ExamRecordInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String error) {
                listener.onError(error);
            }
        });
    }

    public interface TestInfoListener{
        void onSuccess(List<TestInfo> data);
        void onError(String error);
    }

    /**
     * All four ids are sent as given with no check; a null id still goes out as a JSON null,
     * because JsonObject.addProperty stores null as JsonNull.
     */
    public void getTestList(String courseId,String chapterId,String sectionId, String coursewareId,final TestInfoListener listener){
        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            listener.onError("没有会员信息，请重新登录");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
        jsonObject.addProperty("CurriculumId", courseId);
        jsonObject.addProperty("ChapterId", chapterId);
        jsonObject.addProperty("SectionId", sectionId);
        jsonObject.addProperty("CoursewareId", coursewareId);

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getTestList("course", "CourseExercisesList", jsonObject.toString()), new CallResult<List<TestInfo>>() {
            @Override
            public void onSuccess(List<TestInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Unlike the other calls here, the body carries no MemberId; the login check only decides
     * whether the submission is sent at all.
     */
    public void finishExam(String paperId,List<AnswerInfo> questionAnswers, final ResponseInfoListener listener){
        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            listener.onError("没有会员信息，请重新登录");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PaperId",paperId);
        // The answers become a JSON string inside a string property, not a nested array, so the
        // server receives them escaped, e.g. "QuestionAnswers":"[{...}]"; a null list becomes the
        // string "null".
        jsonObject.addProperty("QuestionAnswers",new Gson().toJson(questionAnswers));

        // requestJson yields a raw JsonElement, which is dropped; success reaches the listener as
        // an empty string.
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().requestJson("online", "OnlinePaperEdit", jsonObject.toString()), new CallResult<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                listener.onSuccess("");
            }

            @Override
            public void onFalse(String error) {
                listener.onError(error);
            }
        });
    }

}
