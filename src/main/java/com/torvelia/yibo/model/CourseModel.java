/*
 * Issues the app's course, note, message, advertisement, video and interaction requests and hands
 * each outcome to a caller-supplied listener. Each request method builds a Gson JsonObject and
 * passes its string form, with a module name and an action name, to a RetrofitClient service
 * method. It then relays the CallResult's onSuccess and onFalse to the listener's onSuccess and
 * onError. The member id is read from the shared GlobalConsts.loginInfo: some methods stop with an
 * error when it is absent, while others send an empty id or leave the field out. getMyCourseList
 * also writes GlobalConsts.myCourseInfoList, and the image variant of addNote chains an OSS
 * credential fetch, file uploads and the note submission.
 */
package com.torvelia.yibo.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelia.yibo.entity.AddCourseRecord;
import com.torvelia.yibo.entity.AdvertisementInfo;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.CourseInfo;
import com.torvelia.yibo.entity.CoursewareDetailsInfo;
import com.torvelia.yibo.entity.DocumentInfo;
import com.torvelia.yibo.entity.InteractionInfoBean;
import com.torvelia.yibo.entity.LockBean;
import com.torvelia.yibo.entity.MessageInfo;
import com.torvelia.yibo.entity.NotUseInfo;
import com.torvelia.yibo.entity.NoteInfo;
import com.torvelia.yibo.entity.OssInfo;
import com.torvelia.yibo.entity.PlayAuthInfo;
import com.torvelia.yibo.entity.SevenStudyInfo;
import com.torvelia.yibo.entity.StudyStatistics;
import com.torvelia.yibo.entity.TranstrationOrdersInfo;
import com.torvelia.yibo.entity.VideoUrlInfo;
import com.torvelia.yibo.entity.XuexiJiluInfo;
import com.torvelia.yibo.network.CallResult;
import com.torvelia.yibo.network.OssService;
import com.torvelia.yibo.network.RetrofitClient;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.ArrayList;
import java.util.List;

/**
 * Results never come back as return values, since every public method is void. They only arrive
 * through the listener interfaces declared at the end of the class.
 */
public class CourseModel {
    /**
     * Passed unchanged as the first argument of every RetrofitClient.getResult call and to the
     * LoginModel built in addNote. This class never reads it in any other way.
     */
    private Object object;

    public CourseModel(Object object) {
        this.object = object;
    }

    /**
     * Asks CourseCurriculumList for courses with Status 1. Unlike getCourseListByIds, it still
     * sends the request when nobody is logged in, using an empty MemberId instead of reporting the
     * re-login error.
     */
    public void getCourseList(final CourseListListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Status", 1);
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo != null ? GlobalConsts.loginInfo.getMemberId() : "");
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getCourseList("course", "CourseCurriculumList",
                jsonObject.toString()), new CallResult<List<CourseInfo>>() {

            @Override
            public void onSuccess(List<CourseInfo> data) {
                // The decoded list is passed straight through. Nothing is filtered or cached here,
                // unlike getMyCourseList.
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Uses the same action and Status as getCourseList, narrowed by CurriculumIds. The ids
     * argument goes into the request as a single string property, unchanged.
     */
    public void getCourseListByIds(String ids, final CourseListListener listener) {
        // When there is no login, or the login has no member id, this calls onError synchronously
        // with the fixed re-login message and sends nothing. The same guard recurs in the other
        // member-only methods below.
        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            listener.onError("没有会员信息，请重新登录");
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Status", 1);
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
        jsonObject.addProperty("CurriculumIds", ids);
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getCourseList("course", "CourseCurriculumList",
                jsonObject.toString()), new CallResult<List<CourseInfo>>() {

            @Override
            public void onSuccess(List<CourseInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Fetches the member's own courses through CourseMyCurriculumList. An empty MemberId is sent
     * when logged out rather than failing early.
     */
    public void getMyCourseList(final CourseListListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo != null ? GlobalConsts.loginInfo.getMemberId() : "");
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getCourseList("course", "CourseMyCurriculumList",
                jsonObject.toString()), new CallResult<List<CourseInfo>>() {

            @Override
            public void onSuccess(List<CourseInfo> data) {
                // The list is cached in GlobalConsts before the listener is notified, so code run
                // from the listener already sees the new list. A failed call leaves the previous
                // cache untouched.
                GlobalConsts.myCourseInfoList = data;
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * CourseCurriculumDetail receives the member id together with the course id.
     * getCourseCurriculumInfo below sends only the course id, yet both decode into CourseDetail
     * and share CourseDetailListener.
     */
    public void getCourseDetail(String courseId, final CourseDetailListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo != null ? GlobalConsts.loginInfo.getMemberId() : "");
        jsonObject.addProperty("CurriculumId", courseId);
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getCourseDetail("course", "CourseCurriculumDetail",
                jsonObject.toString()), new CallResult<CourseDetail>() {

            @Override
            public void onSuccess(CourseDetail data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Needs no login, because no member id is read or sent.
     */
    public void getCourseCurriculumInfo(String courseId, final CourseDetailListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CurriculumId", courseId);
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getCourseDetail("course", "CourseCurriculumInfo",
                jsonObject.toString()), new CallResult<CourseDetail>() {

            @Override
            public void onSuccess(CourseDetail data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * @param listener 播放记录id
     */
    public void addCourseRecord(String courseId, String chapterId, String sectionId, String coursewareId,
                                final ResponseInfoListener listener) {
        // Registers a viewing of one courseware under CourseViewAdd, addressed by course, chapter,
        // section and courseware ids. On success only getViewId() of the returned AddCourseRecord
        // reaches the listener, not the whole record.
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
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().addCourseRecord("course", "CourseViewAdd",
                jsonObject.toString()), new CallResult<AddCourseRecord>() {

            @Override
            public void onSuccess(AddCourseRecord data) {
                listener.onSuccess(data.getViewId());
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Reports watch progress to CourseViewEdit. Unlike addCourseRecord, it identifies the viewing
     * by course and courseware only, without chapter or section.
     */
    public void updateCourseRecord(String courseId, String coursewareId, String watchDuration,
                                   final ResponseInfoListener listener) {
        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            listener.onError("没有会员信息，请重新登录");
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
        jsonObject.addProperty("CurriculumId", courseId);
        jsonObject.addProperty("CoursewareId", coursewareId);
        // The same watchDuration string is sent under both WatchDuration and WatchTime.
        jsonObject.addProperty("WatchDuration", watchDuration);
        jsonObject.addProperty("WatchTime", watchDuration);
        // IntervalTime is always the fixed number 5 and is not derived from any argument.
        jsonObject.addProperty("IntervalTime", 5);
        // The generic request call is typed CallResult<String>, so the listener receives the
        // server's data as a String. updateSecond posts to the same CourseViewEdit action with
        // different fields.
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().request("course", "CourseViewEdit",
                jsonObject.toString()), new CallResult<String>() {

            @Override
            public void onSuccess(String data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Marks one courseware as learned via CourseCoursewareLearned, using the same four ids and
     * member check as addCourseRecord. The returned string is forwarded unchanged.
     */
    public void setCourseCoursewareLearned(String courseId, String chapterId, String sectionId, String coursewareId,
                                           final ResponseInfoListener listener) {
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
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().request("course", "CourseCoursewareLearned",
                jsonObject.toString()), new CallResult<String>() {

            @Override
            public void onSuccess(String data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Requests a play authorisation for a video id from the aliyunUpload module's VodGetPlayAuth
     * action. No member id is sent and no login is checked.
     */
    public void getPlayAuthInfo(String videoId, final PlayAuthListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("VideoId", videoId);
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getVideoUrl("aliyunUpload", "VodGetPlayAuth",
                jsonObject.toString()), new CallResult<PlayAuthInfo>() {

            @Override
            public void onSuccess(PlayAuthInfo data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Lists notes for the given course, chapter, section and courseware ids. This call is
     * member-only and rejects a missing login before any request.
     */
    public void getNoteList(String courseId, String chapterId, String sectionId, String coursewareId,
                            final NoteListListener listener) {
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
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getNoteList("course", "CourseNoteList",
                jsonObject.toString()), new CallResult<List<NoteInfo>>() {

            @Override
            public void onSuccess(List<NoteInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Entry point for notes with pictures. A null or empty imagesList falls back to the text-only
     * overload. Otherwise OSS credentials are fetched, each path is uploaded, and a single
     * CourseNoteAdd request carries the uploaded results.
     */
    public void addNote(final String courseId, final String chapterId, final String sectionId,
                        final String coursewareId, final String content, final List<String> imagesList, final ResponseInfoListener listener) {
        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            listener.onError("没有会员信息，请重新登录");
            return;
        }
        // With an imagesList of size 0, this calls the six-argument addNote. That overload repeats
        // the login check and posts Content without any Images field.
        if (imagesList == null || imagesList.size() == 0) {
            addNote(courseId, chapterId, sectionId, coursewareId, content, listener);
            return;
        }

        final String memberId = GlobalConsts.loginInfo.getMemberId();
        // A fresh LoginModel sharing this model's object supplies the OSS credentials. Nothing is
        // uploaded until that call succeeds, and its failure message goes straight to the note
        // listener's onError.
        LoginModel loginModel = new LoginModel(object);
        loginModel.getOssInfo(new LoginModel.OssInfoListener() {
            @Override
            public void onSuccess(OssInfo ossInfo) {
                // One OssService built from the fetched credentials serves every upload of this
                // note.
                OssService ossService = new OssService(ossInfo);
                // Collects one ImagesBean per finished upload. Its size is the only thing that
                // tells when all uploads are done.
                final List<NoteInfo.ImagesBean> images = new ArrayList<>();
                for (String path : imagesList) {
                    // Each upload is started in this loop without waiting for the previous one, so
                    // completion is detected by counting, not by loop position. With three paths,
                    // the first two successes only grow images to 1 and 2. The third makes it 3,
                    // equal to imagesList.size(), and triggers the request.
                    ossService.uploadFile(path, new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String data) {
                            // data is the string the upload reports for this path, wrapped as-is
                            // in an ImagesBean.
                            images.add(new NoteInfo.ImagesBean(data));
                            // submit the note once every image has been uploaded
                            if (images.size() == imagesList.size()) {
                                JsonObject jsonObject = new JsonObject();
                                // MemberId is the one read when addNote was called, so a logout
                                // during the uploads does not lose the note.
                                jsonObject.addProperty("MemberId", memberId);
                                jsonObject.addProperty("CurriculumId", courseId);
                                jsonObject.addProperty("ChapterId", chapterId);
                                jsonObject.addProperty("SectionId", sectionId);
                                jsonObject.addProperty("CoursewareId", coursewareId);
                                jsonObject.addProperty("Content", content);
                                // Gson turns the collected ImagesBean list into a JSON array tree.
                                // It is attached below as a nested Images element rather than as a
                                // quoted string, so it is serialized inside the same request body.
                                Gson gson = new Gson();
                                JsonElement jsonElement = gson.toJsonTree(images);
                                jsonObject.add("Images", jsonElement);

                                // Uses requestJson with CallResult<JsonElement>. The response body
                                // is ignored, and success is reported as an empty string, matching
                                // the text-only overload.
                                RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().requestJson("course",
                                        "CourseNoteAdd", jsonObject.toString()), new CallResult<JsonElement>() {

                                    @Override
                                    public void onSuccess(JsonElement data) {
                                        listener.onSuccess("");
                                    }

                                    @Override
                                    public void onFalse(String message) {
                                        listener.onError(message);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // A failed upload reports its message to the note's listener. Images
                            // then never reaches imagesList.size(), so no note request is sent,
                            // and each failing upload produces its own onError call.
                            listener.onError(msg);
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                listener.onError(msg);
            }
        });

    }

    /**
     * Text-only submission, also reached from the image overload when there are no images. It
     * posts the member id, the four ids and Content to CourseNoteAdd, and answers success with an
     * empty string.
     */
    public void addNote(String courseId, String chapterId, String sectionId,
                        String coursewareId, String content, final ResponseInfoListener listener) {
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
        jsonObject.addProperty("Content", content);

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().requestJson("course",
                "CourseNoteAdd", jsonObject.toString()), new CallResult<JsonElement>() {

            @Override
            public void onSuccess(JsonElement data) {
                listener.onSuccess("");
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });

    }

    /**
     * Loads the member's messages from the message module's MessageItemList with Status 1. It is
     * member-only, like the note calls.
     */
    public void getMessageList(MessageListener listener) {

        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            listener.onError("没有会员信息，请重新登录");
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
        jsonObject.addProperty("Status", 1);
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getMessageList("message", "MessageItemList",
                jsonObject.toString()), new CallResult<List<MessageInfo>>() {

            @Override
            public void onSuccess(List<MessageInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Like getPlayAuthInfo, it needs no login and sends only VideoId. It targets GetVideoPlayInfo
     * and decodes the reply into VideoUrlInfo.
     */
    public void getVideoPlayInfo(final String videoId, final VideoUrlInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("VideoId", videoId);
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getVideoPlayInfo("aliyunUpload", "GetVideoPlayInfo",
                jsonObject.toString()), new CallResult<VideoUrlInfo>() {

            @Override
            public void onSuccess(VideoUrlInfo data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    public void getAdvertiseItemList(AdvertisementInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        // The CategoryId is a fixed literal, not derived from any argument.
        jsonObject.addProperty("CategoryId", "1854693019981304");
        // Status is sent here as the string "1". The course and message lists send it as the
        // number 1, so the JSON value types differ between these requests.
        jsonObject.addProperty("Status", "1");
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getAdvertiseItemList("advertise",
                "AdvertiseItemList", jsonObject.toString()), new CallResult<List<AdvertisementInfo>>() {

            @Override
            public void onSuccess(List<AdvertisementInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Loads the document entries of a courseware from CourseCoursewarePlayInfo as a list of
     * DocumentInfo. No member id is sent.
     */
    public void getCourseCoursewarePlayInfo(String coursewareId, DocumentInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CoursewareId", coursewareId);
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getCourseCoursewarePlayInfo("course",
                "CourseCoursewarePlayInfo", jsonObject.toString()), new CallResult<List<DocumentInfo>>() {

            @Override
            public void onSuccess(List<DocumentInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Loads the member's viewing statistics. It falls back to an empty MemberId when logged out
     * instead of failing.
     */
    public void getCourseViewStatistics(final StudyStatisticsListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo != null ? GlobalConsts.loginInfo.getMemberId() : "");
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getCourseViewStatistics("course",
                "CourseViewStatistics", jsonObject.toString()), new CallResult<StudyStatistics>() {

            @Override
            public void onSuccess(StudyStatistics data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Fetches one courseware's details in the context of a course. MemberId is always present in
     * the body and is empty when logged out.
     */
    public void getCourseCoursewareDetail(String coursewareId, String courseId, CoursewareDetailsInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        String memberId = GlobalConsts.loginInfo != null ? GlobalConsts.loginInfo.getMemberId() : "";
        jsonObject.addProperty("CoursewareId", coursewareId);
        jsonObject.addProperty("CurriculumId", courseId);
        jsonObject.addProperty("MemberId", memberId);
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().getCourseCoursewareDetail("course",
                "CourseCoursewareDetail", jsonObject.toString()), new CallResult<CoursewareDetailsInfo>() {

            @Override
            public void onSuccess(CoursewareDetailsInfo data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Posts an interaction record to InteractionAdd. The parameters keep the server's field names
     * and are copied into the body under those names. The NotUseInfo result is dropped in favour
     * of an empty success string.
     */
    public void interaction(String OutId, String OutName, String ImgUrlCdn, String Type, String Content, String Status, String State, String CurriculumId, ResponseInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("OutId", OutId);
        jsonObject.addProperty("OutName", OutName);
        jsonObject.addProperty("ImgUrlCdn", ImgUrlCdn);

        // Member id, head picture and nick name are added only when logged in. Otherwise the
        // request goes out without any member fields rather than failing.
        if (GlobalConsts.loginInfo != null) {
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
            jsonObject.addProperty("MemberImgUrl", GlobalConsts.loginInfo.getHeadPicture());
            jsonObject.addProperty("MemberName", GlobalConsts.loginInfo.getNickName());
        }

        jsonObject.addProperty("Type", Type);
        // An empty Content string is left out of the body entirely. Any other value is added under
        // Content.
        if (!"".equals(Content))
            jsonObject.addProperty("Content", Content);
        jsonObject.addProperty("Status", Status);
        jsonObject.addProperty("State", State);
        jsonObject.addProperty("CurriculumId", CurriculumId);
        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().interaction("interaction", "InteractionAdd", jsonObject.toString()), new CallResult<NotUseInfo>() {
            @Override
            public void onSuccess(NotUseInfo data) {
                listener.onSuccess("");
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Lists interactions for an OutId and Type. MemberId is attached only for Type "1" or "2" and
     * only when logged in. Any other Type, or no login, queries without it.
     */
    public void interactionList(String OutId, String Type, InteractionInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("OutId", OutId);
        jsonObject.addProperty("Type", Type);
        if (("1".equals(Type) || "2".equals(Type)) && GlobalConsts.loginInfo != null)
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());


        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().interactionList("interaction", "InteractionList", jsonObject.toString()), new CallResult<List<InteractionInfoBean>>() {
            @Override
            public void onSuccess(List<InteractionInfoBean> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Fetches study-record statistics as a list of SevenStudyInfo. When logged out, the body is an
     * empty JSON object.
     */
    public void courseStudyRecordStatistics(SevenStudyInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        if (GlobalConsts.loginInfo != null)
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().courseStudyRecordStatistics("course", "CourseStudyRecordStatistics", jsonObject.toString()), new CallResult<List<SevenStudyInfo>>() {
            @Override
            public void onSuccess(List<SevenStudyInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Same request shape as courseStudyRecordStatistics. It is sent to CourseStudyRecord and
     * decoded as a list of XuexiJiluInfo.
     */
    public void courseStudyRecord(XuexiJiluInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        if (GlobalConsts.loginInfo != null)
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().courseStudyRecord("course", "CourseStudyRecord", jsonObject.toString()), new CallResult<List<XuexiJiluInfo>>() {
            @Override
            public void onSuccess(List<XuexiJiluInfo> data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Checks one section of a course through CourseCoursewareInspect and passes the server's
     * LockBean to the listener. MemberId is omitted, not sent empty, when logged out.
     */
    public void courseCoursewareInspect(String CurriculumId , String SectionId, LockBeanListener listener) {
        JsonObject jsonObject = new JsonObject();
        if (GlobalConsts.loginInfo != null)
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
        jsonObject.addProperty("CurriculumId", CurriculumId);
        jsonObject.addProperty("SectionId", SectionId);

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().courseCoursewareInspect("course", "CourseCoursewareInspect", jsonObject.toString()), new CallResult<LockBean>() {
            @Override
            public void onSuccess(LockBean data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Posts to the same CourseViewEdit action as updateCourseRecord, but with a fixed StopTime of
     * 30 instead of the watch fields. It requires a member id and forwards the returned string
     * unchanged.
     */
    public void updateSecond(String CurriculumId , String CoursewareId, ResponseInfoListener listener) {
        if (GlobalConsts.loginInfo == null || GlobalConsts.loginInfo.getMemberId() == null) {
            listener.onError("没有会员信息，请重新登录");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
        jsonObject.addProperty("CurriculumId", CurriculumId);
        jsonObject.addProperty("CoursewareId", CoursewareId);
        jsonObject.addProperty("StopTime", 30);

        RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().request("course", "CourseViewEdit", jsonObject.toString()), new CallResult<String>() {
            @Override
            public void onSuccess(String data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Each listener below pairs a typed onSuccess with an onError(String). That error string
     * carries either the server's failure message or this model's own re-login message.
     */
    public interface CourseListListener {
        void onSuccess(List<CourseInfo> list);

        void onError(String message);
    }

    public interface TranstrationOrdersInfoListener {
        void onSuccess(List<TranstrationOrdersInfo> list);

        void onError(String message);
    }

    public interface DocumentInfoListener {
        void onSuccess(List<DocumentInfo> list);

        void onError(String message);
    }

    /**
     * Shared by getCourseDetail and getCourseCurriculumInfo, which decode into the same
     * CourseDetail type.
     */
    public interface CourseDetailListener {
        void onSuccess(CourseDetail data);

        void onError(String message);
    }

    public interface StudyStatisticsListener {
        void onSuccess(StudyStatistics data);

        void onError(String message);
    }

    public interface NoteListListener {
        void onSuccess(List<NoteInfo> data);

        void onError(String message);
    }

    public interface PlayAuthListener {
        void onSuccess(PlayAuthInfo playAuthInfo);

        void onError(String message);
    }

    public interface VideoUrlInfoListener {
        void onSuccess(VideoUrlInfo videoUrlInfo);

        void onError(String message);
    }

    public interface CoursewareDetailsInfoListener {
        void onSuccess(CoursewareDetailsInfo data);

        void onError(String message);
    }

    public interface MessageListener {
        void onSuccess(List<MessageInfo> data);

        void onError(String message);
    }

    public interface AdvertisementInfoListener {
        void onSuccess(List<AdvertisementInfo> data);

        void onError(String message);
    }

    public interface InteractionInfoListener {
        void onSuccess(List<InteractionInfoBean> data);

        void onError(String message);
    }

    public interface SevenStudyInfoListener {
        void onSuccess(List<SevenStudyInfo> data);

        void onError(String message);
    }

    public interface XuexiJiluInfoListener {
        void onSuccess(List<XuexiJiluInfo> data);

        void onError(String message);
    }

    /**
     * Receives the LockBean produced by courseCoursewareInspect.
     */
    public interface LockBeanListener {
        void onSuccess(LockBean data);

        void onError(String message);
    }
}
