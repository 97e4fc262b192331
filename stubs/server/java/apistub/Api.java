// Stand-in for the app's API server (not the real service): answers each controller/action pair the
// app's models send, from stubs/server/seed.json and the in-memory state below.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The state lives here: the seed (members with their points, stores, courses ...) and what the
 * calls add. Test code may change it (StandInTest.grantPoints); no HTTP call grants points.
 */
public class Api {

    static final String NO_MEMBER = "没有会员信息，请重新登录";

    /** An answer that the app shows as an error: {"Status":0,"Message":message}. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    public final JsonObject seed;
    /** Prints issued codes (the SMS stand-in); only the standalone server turns it on. */
    public boolean printCodes;
    /** Mobile -> the code MemberItemGetCode issued (the SMS); MemberId -> bought CurriculumIds; bucket/key -> object. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, Set<String>> bought = new HashMap<>();
    public final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>(), views = new ArrayList<>(), interactions = new ArrayList<>(),
            notes = new ArrayList<>(), papers = new ArrayList<>(), reports = new ArrayList<>();
    private final Map<String, Integer> watchTime = new HashMap<>();
    private final Map<String, Long> studySeconds = new HashMap<>();
    private final Set<String> learned = new HashSet<>(), newsRead = new HashSet<>(), messagesViewed = new HashSet<>();
    /** CoursewareId -> {course, chapter, section}. */
    private final Map<String, JsonObject[]> coursewares = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    public Api(JsonObject seed) {
        this.seed = seed;
        // New ids count on from the highest number among the seed's ids, so none equals one of them.
        Matcher number = Pattern.compile("\"[A-Z]+(\\d+)\"").matcher(seed.toString());
        while (number.find()) {
            seq = Math.max(seq, Long.parseLong(number.group(1)));
        }
        for (JsonElement course : seed.getAsJsonArray("courses")) {
            for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("Chapters")) {
                for (JsonElement section : chapter.getAsJsonObject().getAsJsonArray("Sections")) {
                    coursewares.put(s(section.getAsJsonObject(), "CoursewareId"),
                            new JsonObject[]{course.getAsJsonObject(), chapter.getAsJsonObject(), section.getAsJsonObject()});
                }
            }
        }
    }

    public synchronized JsonObject member(String mobile) {
        return find("members", "Mobile", mobile);
    }

    /** The answer's Data (or, for the two read whole, its top-level fields) of controller/action. */
    public synchronized JsonElement call(String controller, String action, JsonObject q) {
        switch (controller + "/" + action) {
            case "member/MemberItemGetCode": return getCode(q);
            case "member/MemberItemRegister": return register(q);
            case "member/MemberItemLogin": return login(q);
            case "member/MemberItemResetPassword": return resetPassword(q);
            case "member/MemberItemPasswordChange": return passwordChange(q);
            case "member/MemberItemEdit": return memberEdit(q);
            case "member/MemberItemExitStore": return exitStore(q);
            case "member/MemberItemDetail": return memberDetail(q);
            case "aliyunUpload/STSGet": return sts();
            case "aliyunUpload/FileGetUrl": return fileUrl(q);
            case "aliyunUpload/VodGetPlayAuth": return playAuth(q);
            case "aliyunUpload/GetVideoPlayInfo": return videoPlayInfo(q);
            case "store/StoreApp": return storeApp(q);
            case "report/ReportDate": return report(q);
            case "course/CourseCurriculumList": return curriculumList(q);
            case "course/CourseMyCurriculumList": return myCurriculumList(q);
            case "course/CourseCurriculumDetail": return courseDetail(q, optMember(q));
            case "course/CourseCurriculumInfo": return courseDetail(q, null);
            case "course/CourseCoursewareDetail": return coursewareDetail(q);
            case "course/CourseCoursewarePlayInfo": return coursewarePlayInfo(q);
            case "course/CourseCoursewareInspect": return inspect(q);
            case "course/CourseViewAdd": return viewAdd(q);
            case "course/CourseViewEdit": return viewEdit(q);
            case "course/CourseCoursewareLearned": return markLearned(q);
            case "course/CourseViewStatistics": return viewStatistics(q);
            case "course/CourseStudyRecordStatistics": return sevenDays(q);
            case "course/CourseStudyRecord": return studyRecord(q);
            case "course/CourseNoteAdd": return noteAdd(q);
            case "course/CourseNoteList": return noteList(q);
            case "course/CourseExercisesList": return exercises(q);
            case "interaction/InteractionAdd": return interactionAdd(q);
            case "interaction/InteractionList": return interactionList(q);
            case "online/OnlineRuleList": return ruleList(q);
            case "online/OnlinePaperAdd": return paperAdd(q);
            case "online/OnlinePaperEdit": return paperEdit(q);
            case "online/OnlinePaperList": return paperList(q);
            case "certificate/CertificateSetList": return certificateSets(q);
            case "certificate/CertificateItemList": return myCertificates(q);
            case "message/MessageItemList": return messages(q);
            case "news/NewsItemList": return newsList(q);
            case "news/NewsNotReadNum": return newsNotRead(q);
            case "advertise/AdvertiseItemList": return advertisements(q);
            case "order/AppOrderBuy": return orderBuy(q);
            case "order/AppOrderRecharge": return orderRecharge(q);
            case "order/AppOrderDetail": return orderDetail(q);
            case "order/AppOrderList": return orderList(q);
            default: throw new Fail("接口不存在");
        }
    }

    // ---- members

    private JsonElement getCode(JsonObject q) {
        String mobile = s(q, "Mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        if (printCodes) {
            System.out.println("[短信] " + mobile + " 验证码 " + code);
        }
        return new JsonPrimitive("");
    }

    private void useCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) {
            throw new Fail("验证码错误");
        }
        codes.remove(mobile);
    }

    private JsonElement register(JsonObject q) {
        String mobile = s(q, "Mobile");
        if (find("members", "Mobile", mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        if (s(q, "PassWord").isEmpty()) {
            throw new Fail("密码不能为空");
        }
        useCode(mobile, s(q, "VerificationCode"));
        JsonObject store = seed.getAsJsonArray("stores").get(0).getAsJsonObject();
        JsonObject m = new JsonObject();
        m.addProperty("MemberId", id("M"));
        m.addProperty("Mobile", mobile);
        m.addProperty("PassWord", s(q, "PassWord"));
        m.addProperty("NickName", "学员" + mobile.substring(7));
        m.addProperty("RealName", "");
        m.addProperty("IsFirstLogin", 2);
        m.addProperty("Point", 0);
        JsonArray stores = new JsonArray();
        stores.add(s(store, "StoreId"));
        m.add("Stores", stores);
        m.addProperty("StoreId", s(store, "StoreId"));
        m.addProperty("MemberTypeId", "MT01");
        m.addProperty("HeadPictureOss", "");
        m.addProperty("RegTime", now());
        seed.getAsJsonArray("members").add(m);
        return loginInfo(m);
    }

    private JsonElement login(JsonObject q) {
        JsonObject m = find("members", "Mobile", s(q, "Mobile"));
        if (m == null) {
            throw new Fail("该手机号未注册");
        }
        if (!s(m, "PassWord").equals(s(q, "PassWord"))) {
            throw new Fail("密码错误");
        }
        return loginInfo(m);
    }

    private JsonObject loginInfo(JsonObject m) {
        JsonObject info = copy(m, "MemberId", "Mobile", "NickName", "RealName", "StoreId", "MemberTypeId", "IsFirstLogin", "Point", "HeadPictureOss");
        JsonObject main = find("stores", "StoreId", s(m, "StoreId"));
        info.addProperty("StoreKey", main == null ? "" : s(main, "StoreKey"));
        info.addProperty("SystemId", main == null ? "" : s(main, "SystemId"));
        info.addProperty("Amount", "0");
        info.addProperty("UniqueId", s(m, "MemberId"));
        info.addProperty("IsDemo", "0");
        JsonArray stores = new JsonArray();
        for (JsonElement storeId : m.getAsJsonArray("Stores")) {
            JsonObject st = find("stores", "StoreId", storeId.getAsString());
            JsonObject bean = copy(st, "StoreId", "StoreName", "StoreKey", "SystemId");
            bean.addProperty("MemberTypeId", s(m, "MemberTypeId"));
            bean.addProperty("MemberTypeName", "学员");
            bean.addProperty("HeadPictureOss", s(st, "LogoUrl"));
            stores.add(bean);
        }
        info.add("Store", stores);
        return info;
    }

    private JsonElement resetPassword(JsonObject q) {
        JsonObject m = find("members", "Mobile", s(q, "Mobile"));
        if (m == null) {
            throw new Fail("该手机号未注册");
        }
        if (s(q, "PassWord").isEmpty()) {
            throw new Fail("密码不能为空");
        }
        useCode(s(q, "Mobile"), s(q, "VerificationCode"));
        m.addProperty("PassWord", s(q, "PassWord"));
        return new JsonPrimitive("");
    }

    private JsonElement passwordChange(JsonObject q) {
        JsonObject m = member(q);
        if (!s(m, "PassWord").equals(s(q, "OldPassWord"))) {
            throw new Fail("原密码错误");
        }
        if (s(q, "PassWord").isEmpty()) {
            throw new Fail("密码不能为空");
        }
        m.addProperty("PassWord", s(q, "PassWord"));
        m.addProperty("IsFirstLogin", 2);
        return new JsonPrimitive("");
    }

    /** Edits what it is sent: the nickname, head picture, main store, or the mobile with its code. */
    private JsonElement memberEdit(JsonObject q) {
        JsonObject m = member(q);
        if (q.has("VerificationCode")) {
            String mobile = s(q, "Mobile");
            if (find("members", "Mobile", mobile) != null) {
                throw new Fail("该手机号已注册");
            }
            useCode(mobile, s(q, "VerificationCode"));
            m.addProperty("Mobile", mobile);
        }
        if (q.has("NickName")) {
            if (s(q, "NickName").trim().isEmpty()) {
                throw new Fail("昵称不能为空");
            }
            m.addProperty("NickName", s(q, "NickName"));
        }
        if (q.has("HeadPicture")) {
            m.addProperty("HeadPictureOss", objectPath(s(q, "HeadPicture")));
        }
        if (q.has("StoreId")) {
            if (!m.getAsJsonArray("Stores").contains(q.get("StoreId"))) {
                throw new Fail("您不在该机构");
            }
            m.addProperty("StoreId", s(q, "StoreId"));
        }
        return new JsonPrimitive("");
    }

    private JsonElement exitStore(JsonObject q) {
        JsonObject m = member(q);
        JsonArray stores = m.getAsJsonArray("Stores");
        if (!stores.remove(q.get("StoreId") == null ? new JsonPrimitive("") : q.get("StoreId"))) {
            throw new Fail("您不在该机构");
        }
        JsonObject answer = new JsonObject();
        if (s(m, "StoreId").equals(s(q, "StoreId"))) {
            String main = stores.size() > 0 ? stores.get(0).getAsString() : "";
            m.addProperty("StoreId", main);
            if (!main.isEmpty()) {
                answer.addProperty("MainStoreId", main);
                answer.addProperty("StoreKey", s(find("stores", "StoreId", main), "StoreKey"));
            }
        }
        return answer;
    }

    private JsonElement memberDetail(JsonObject q) {
        JsonObject m = member(q);
        JsonObject d = copy(m, "MemberId", "Mobile", "NickName", "MemberTypeId", "StoreId", "IsFirstLogin", "RegTime");
        d.addProperty("HeadPicture", s(m, "HeadPictureOss"));
        d.addProperty("ImgUrl", s(m, "HeadPictureOss"));
        d.addProperty("MainPoint", m.get("Point").getAsDouble());
        d.addProperty("Status", "1");
        d.addProperty("IsDemo", "0");
        d.addProperty("IsStudent", "1");
        JsonArray stores = new JsonArray();
        for (JsonElement storeId : m.getAsJsonArray("Stores")) {
            JsonObject bean = copy(find("stores", "StoreId", storeId.getAsString()), "StoreId", "StoreName", "SystemId", "LogoUrl", "StoreKey");
            bean.addProperty("IsMain", storeId.getAsString().equals(s(m, "StoreId")) ? 1 : 0);
            bean.addProperty("Point", String.valueOf(m.get("Point").getAsDouble()));
            JsonObject type = new JsonObject();
            type.addProperty("MemberTypeId", s(m, "MemberTypeId"));
            JsonArray types = new JsonArray();
            types.add(type);
            bean.add("MemberTypes", types);
            stores.add(bean);
        }
        d.add("Store", stores);
        return d;
    }

    // ---- uploads, media, store, reports

    private JsonElement sts() {
        // Aliyun STS AssumeRole answers with these same fields but with temporary keys that Aliyun
        // OSS accepts; here each id, key and token is random text of the given length, so Aliyun
        // OSS would refuse them, and nothing in this class checks them.
        JsonObject role = new JsonObject();
        role.addProperty("AssumedRoleId", token(16));
        role.addProperty("Arn", "acs:ram::stand-in:role/app-upload/" + token(8));
        JsonObject credentials = new JsonObject();
        credentials.addProperty("AccessKeyId", "STS." + token(16));
        credentials.addProperty("AccessKeySecret", token(30));
        credentials.addProperty("SecurityToken", token(60));
        credentials.addProperty("Expiration", Instant.now().plusSeconds(3600).toString());
        JsonObject info = new JsonObject();
        info.addProperty("RequestId", UUID.randomUUID().toString());
        info.add("AssumedRoleUser", role);
        info.add("Credentials", credentials);
        return info;
    }

    synchronized void putObject(String bucketAndKey, byte[] bytes) {
        objects.put(bucketAndKey, bytes);
    }

    synchronized byte[] getObject(String bucketAndKey) {
        return objects.get(bucketAndKey);
    }

    /** The stand-in's path of a stored object, given its key in any bucket. */
    private String objectPath(String key) {
        for (String stored : objects.keySet()) {
            if (stored.substring(stored.indexOf('/') + 1).equals(key)) {
                return "/oss/" + stored;
            }
        }
        throw new Fail("文件不存在");
    }

    private JsonElement fileUrl(JsonObject q) {
        JsonObject url = new JsonObject();
        url.addProperty("Url", objectPath(s(q, "Object")));
        return url;
    }

    private JsonObject videoCourseware(JsonObject q) {
        for (JsonObject[] cw : coursewares.values()) {
            if (s(cw[2], "VideoId").equals(s(q, "VideoId")) && !s(q, "VideoId").isEmpty()) {
                return cw[2];
            }
        }
        throw new Fail("视频不存在");
    }

    /** Seconds of the media file /media/{name}.wav: a courseware's TotalTime, or a document page's 8. */
    synchronized int mediaSeconds(String name) {
        for (JsonObject[] cw : coursewares.values()) {
            if (s(cw[2], "VideoId").equals(name)) {
                return cw[2].get("TotalTime").getAsInt();
            }
        }
        return 8;
    }

    /**
     * PlayAuth is base64 of {"VideoId","PlayUrl","CoverURL","Duration"}: the player and download
     * stand-ins play and save PlayUrl.
     */
    private JsonElement playAuth(JsonObject q) {
        JsonObject section = videoCourseware(q);
        String videoId = s(section, "VideoId");
        JsonObject auth = new JsonObject();
        auth.addProperty("VideoId", videoId);
        auth.addProperty("PlayUrl", base + "/media/" + videoId + ".wav");
        auth.add("CoverURL", ApiServer.withBase(section.get("ImgUrl"), base));
        auth.add("Duration", section.get("TotalTime"));
        JsonObject meta = new JsonObject();
        meta.addProperty("VideoId", videoId);
        meta.addProperty("Title", s(section, "Name"));
        meta.addProperty("CoverURL", s(section, "ImgUrl"));
        meta.addProperty("Duration", section.get("TotalTime").getAsDouble());
        meta.addProperty("Status", "Normal");
        JsonObject info = new JsonObject();
        info.addProperty("RequestId", UUID.randomUUID().toString());
        info.addProperty("PlayAuth", Base64.getEncoder().encodeToString(auth.toString().getBytes(StandardCharsets.UTF_8)));
        info.add("VideoMeta", meta);
        return info;
    }

    /** Set by ApiServer: http://127.0.0.1:port, for the one url that travels encoded. */
    String base = "";

    private JsonElement videoPlayInfo(JsonObject q) {
        JsonObject info = new JsonObject();
        info.addProperty("UrlMp3", "/media/" + s(videoCourseware(q), "VideoId") + ".wav");
        return info;
    }

    private JsonElement storeApp(JsonObject q) {
        JsonObject app = seed.getAsJsonObject("app");
        if (!s(app, "Pack").equals(s(q, "pack"))) {
            throw new Fail("应用不存在");
        }
        return copy(app, "Version", "Content", "Url");
    }

    private JsonElement report(JsonObject q) {
        JsonObject r = q.deepCopy();
        r.addProperty("AddTime", now());
        reports.add(r);
        return new JsonPrimitive("");
    }

    // ---- courses

    private JsonObject course(String id) {
        JsonObject c = find("courses", "CurriculumId", id);
        if (c == null) {
            throw new Fail("课程不存在");
        }
        return c;
    }

    private JsonObject[] courseware(String id) {
        JsonObject[] cw = coursewares.get(id);
        if (cw == null) {
            throw new Fail("课件不存在");
        }
        return cw;
    }

    /** Free courses are open to every member; priced ones once bought. */
    private boolean open(JsonObject m, JsonObject course) {
        return m != null && (course.get("Price").getAsDouble() == 0
                || bought.getOrDefault(s(m, "MemberId"), Collections.<String>emptySet()).contains(s(course, "CurriculumId")));
    }

    /** 0 not started, 1 viewed, 2 learned. */
    private int learnState(JsonObject m, String coursewareId) {
        if (m == null) {
            return 0;
        }
        if (learned.contains(s(m, "MemberId") + "|" + coursewareId)) {
            return 2;
        }
        for (JsonObject v : views) {
            if (s(v, "MemberId").equals(s(m, "MemberId")) && s(v, "CoursewareId").equals(coursewareId)) {
                return 1;
            }
        }
        return 0;
    }

    private List<JsonObject> sections(JsonObject course) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject[] cw : coursewares.values()) {
            if (cw[0] == course) {
                list.add(cw[2]);
            }
        }
        return list;
    }

    /** The course's fields without its chapters, with counts computed from the seed and the state. */
    private JsonObject courseBase(JsonObject course) {
        JsonObject c = course.deepCopy();
        c.remove("Chapters");
        c.remove("IsSell");
        int chapters = course.getAsJsonArray("Chapters").size(), sections = sections(course).size();
        c.addProperty("ChaptersNum0", chapters);
        c.addProperty("ChaptersNum1", sections);
        c.addProperty("ChapterNum", chapters);
        c.addProperty("SectionNum", sections);
        Set<String> learners = new HashSet<>();
        int viewTimes = 0;
        for (JsonObject v : views) {
            if (s(v, "CurriculumId").equals(s(course, "CurriculumId"))) {
                learners.add(s(v, "MemberId"));
                viewTimes++;
            }
        }
        for (Map.Entry<String, Set<String>> b : bought.entrySet()) {
            if (b.getValue().contains(s(course, "CurriculumId"))) {
                learners.add(b.getKey());
            }
        }
        c.addProperty("LearnedNum", String.valueOf(learners.size()));
        c.addProperty("ViewTimes", String.valueOf(viewTimes));
        c.addProperty("StoreId", s(find("stores", null, null), "StoreId"));
        return c;
    }

    private JsonObject courseInfo(JsonObject course, JsonObject m) {
        JsonObject c = courseBase(course);
        int all = 0, learnt = 0, started = 0, total = 0;
        for (JsonObject section : sections(course)) {
            int state = learnState(m, s(section, "CoursewareId"));
            all++;
            learnt += state == 2 ? 1 : 0;
            started += state > 0 ? 1 : 0;
            total += section.get("TotalTime").getAsInt();
        }
        c.addProperty("IsLearned", learnt == all ? 2 : started > 0 ? 1 : 0);
        c.addProperty("CoursewareTotalTime", String.valueOf(total));
        JsonArray chapters = course.getAsJsonArray("Chapters");
        JsonObject[] at = coursewares.get(s(chapters.get(0).getAsJsonObject().getAsJsonArray("Sections").get(0).getAsJsonObject(), "CoursewareId"));
        for (JsonObject v : views) {
            if (m != null && s(v, "MemberId").equals(s(m, "MemberId")) && s(v, "CurriculumId").equals(s(course, "CurriculumId"))) {
                at = coursewares.get(s(v, "CoursewareId"));
            }
        }
        c.addProperty("ChapterName", s(at[1], "ChapterName"));
        // where the member is ("正在学 第N章 第N节"): the chapter and its section last viewed, else the first
        c.addProperty("ChapterNum", position(chapters, at[1]));
        c.addProperty("SectionNum", position(at[1].getAsJsonArray("Sections"), at[2]));
        return c;
    }

    /** 1 + the index of this very element in the array. */
    private static int position(JsonArray array, JsonObject element) {
        int i = 0;
        while (array.get(i) != element) {
            i++;
        }
        return i + 1;
    }

    private JsonElement curriculumList(JsonObject q) {
        JsonObject m = optMember(q);
        List<String> ids = s(q, "CurriculumIds").isEmpty() ? null : Arrays.asList(s(q, "CurriculumIds").split(","));
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            if ((ids == null || ids.contains(s(course, "CurriculumId"))) && (!q.has("Status") || s(q, "Status").equals(s(course, "Status")))) {
                list.add(courseInfo(course, m));
            }
        }
        return list;
    }

    /** The courses the member bought or has begun. */
    private JsonElement myCurriculumList(JsonObject q) {
        JsonObject m = member(q);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            boolean mine = bought.getOrDefault(s(m, "MemberId"), Collections.<String>emptySet()).contains(s(course, "CurriculumId"));
            for (JsonObject section : sections(course)) {
                mine |= learnState(m, s(section, "CoursewareId")) > 0;
            }
            if (mine) {
                list.add(courseInfo(course, m));
            }
        }
        return list;
    }

    private boolean active(JsonObject m, String type, String outId) {
        return m != null && findInteraction(s(m, "MemberId"), type, outId) != null;
    }

    private JsonElement courseDetail(JsonObject q, JsonObject m) {
        JsonObject course = course(s(q, "CurriculumId"));
        JsonObject d = courseBase(course);
        d.addProperty("ContentType", s(course, "ContentType"));
        d.addProperty("ChapterNum", String.valueOf(d.get("ChapterNum").getAsInt()));
        d.addProperty("SectionNum", String.valueOf(d.get("SectionNum").getAsInt()));
        d.addProperty("IsBuy", open(m, course) ? 1 : 0);
        d.addProperty("IsSell", course.has("IsSell") ? course.get("IsSell").getAsInt() : 1);
        d.addProperty("CollectionType", active(m, "1", s(course, "CurriculumId")) ? 1 : 0);
        d.addProperty("PraiseType", active(m, "2", s(course, "CurriculumId")) ? 1 : 0);
        JsonArray chapters = new JsonArray();
        int chapterNum = 0;
        for (JsonElement ch : course.getAsJsonArray("Chapters")) {
            JsonObject chapter = ch.getAsJsonObject().deepCopy();
            chapter.addProperty("ChapterNum", ++chapterNum);
            JsonArray sections = new JsonArray();
            int sectionNum = 0;
            for (JsonElement se : ch.getAsJsonObject().getAsJsonArray("Sections")) {
                JsonObject section = sectionInfo(se.getAsJsonObject(), m);
                section.addProperty("SectionNum", ++sectionNum);
                section.addProperty("chapterId", s(chapter, "ChapterId"));
                sections.add(section);
            }
            chapter.add("Sections", sections);
            chapters.add(chapter);
        }
        d.add("Chapters", chapters);
        return d;
    }

    private JsonObject sectionInfo(JsonObject seedSection, JsonObject m) {
        JsonObject section = seedSection.deepCopy();
        section.remove("Pages");
        section.addProperty("IsLearned", learnState(m, s(section, "CoursewareId")));
        section.addProperty("CollectionType", active(m, "1", s(section, "CoursewareId")) ? 1 : 0);
        section.addProperty("Status", "1");
        // The section's lecturers: the seed lecturer named as its speaker (a list, empty if none).
        JsonArray lecturers = new JsonArray();
        JsonObject lecturer = find("lecturers", "Name", s(section, "Speaker"));
        if (lecturer != null) {
            lecturers.add(lecturer.deepCopy());
        }
        section.add("Lecturers", lecturers);
        if (!section.has("IntroArr")) {
            JsonArray intro = new JsonArray();
            JsonObject text = new JsonObject();
            text.addProperty("Type", "1");
            text.addProperty("Content", s(section, "Intro"));
            intro.add(text);
            section.add("IntroArr", intro);
        }
        return section;
    }

    private JsonElement coursewareDetail(JsonObject q) {
        JsonObject[] cw = courseware(s(q, "CoursewareId"));
        JsonObject m = optMember(q);
        JsonObject d = sectionInfo(cw[2], m);
        d.remove("IsLearned");
        d.addProperty("ContentType", s(cw[2], "ContentType"));
        d.addProperty("TotalTime", s(cw[2], "TotalTime"));
        d.addProperty("CoverPlan", s(cw[2], "ImgUrl"));
        d.addProperty("WatchTime", m == null ? 0 : watchTime.getOrDefault(s(m, "MemberId") + "|" + s(cw[2], "CoursewareId"), 0));
        d.addProperty("StoreId", s(courseBase(cw[0]), "StoreId"));
        if (!d.has("SubtitleFileArr")) {
            d.add("SubtitleFileArr", new JsonArray());
        }
        return d;
    }

    /** The pages of a document or picture courseware: a picture and a commentary's audio each. */
    private JsonElement coursewarePlayInfo(JsonObject q) {
        JsonObject[] cw = courseware(s(q, "CoursewareId"));
        JsonArray list = new JsonArray();
        if (cw[2].has("Pages")) {
            int no = 0;
            for (JsonElement page : cw[2].getAsJsonArray("Pages")) {
                String name = s(cw[2], "CoursewareId").toLowerCase() + "-p" + ++no;
                JsonObject d = new JsonObject();
                d.addProperty("CoursewareImmId", s(cw[2], "CoursewareId") + "-" + no);
                d.addProperty("CoursewareId", s(cw[2], "CoursewareId"));
                d.addProperty("ImageUrl", "/files/" + name + ".png");
                d.addProperty("ImgUrl", "/files/" + name + ".png");
                d.addProperty("Commentary", page.getAsString());
                d.addProperty("AudioUrl", "/media/" + name + ".wav");
                d.addProperty("AudioOssUrl", "/media/" + name + ".wav");
                d.addProperty("Sort", String.valueOf(no));
                d.addProperty("No", no);
                list.add(d);
            }
        }
        return list;
    }

    /** LockType 2 (with ErrMsg) when a priced course's non-free section is not open to the caller. */
    private JsonElement inspect(JsonObject q) {
        JsonObject course = course(s(q, "CurriculumId"));
        JsonObject section = null;
        for (JsonObject se : sections(course)) {
            if (s(se, "SectionId").equals(s(q, "SectionId"))) {
                section = se;
            }
        }
        if (section == null) {
            throw new Fail("课件不存在");
        }
        boolean locked = section.get("IsFree").getAsInt() != 1 && !open(optMember(q), course);
        JsonObject lock = new JsonObject();
        lock.addProperty("LockType", locked ? 2 : 1);
        lock.addProperty("ErrMsg", locked ? "请先购买课程后再学习" : "");
        return lock;
    }

    private JsonElement viewAdd(JsonObject q) {
        JsonObject m = member(q);
        JsonObject[] cw = courseware(s(q, "CoursewareId"));
        JsonObject v = new JsonObject();
        v.addProperty("ViewId", id("V"));
        v.addProperty("MemberId", s(m, "MemberId"));
        v.addProperty("CurriculumId", s(cw[0], "CurriculumId"));
        v.addProperty("ChapterId", s(cw[1], "ChapterId"));
        v.addProperty("SectionId", s(cw[2], "SectionId"));
        v.addProperty("CoursewareId", s(cw[2], "CoursewareId"));
        v.addProperty("AddTime", now());
        views.add(v);
        JsonObject answer = new JsonObject();
        answer.addProperty("ViewId", s(v, "ViewId"));
        return answer;
    }

    /** StopTime adds seconds of study today; WatchDuration saves the play position. */
    private JsonElement viewEdit(JsonObject q) {
        JsonObject m = member(q);
        String coursewareId = s(q, "CoursewareId");
        for (JsonObject v : views) {
            if (s(v, "ViewId").equals(coursewareId)) {
                coursewareId = s(v, "CoursewareId");
            }
        }
        courseware(coursewareId);
        if (q.has("StopTime")) {
            studySeconds.merge(s(m, "MemberId") + "|" + today(), q.get("StopTime").getAsLong(), Long::sum);
        } else if (q.has("WatchDuration")) {
            watchTime.put(s(m, "MemberId") + "|" + coursewareId, q.get("WatchDuration").getAsInt());
        } else {
            throw new Fail("参数错误");
        }
        return new JsonPrimitive("");
    }

    private JsonElement markLearned(JsonObject q) {
        JsonObject m = member(q);
        learned.add(s(m, "MemberId") + "|" + s(courseware(s(q, "CoursewareId"))[2], "CoursewareId"));
        return new JsonPrimitive("");
    }

    private static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long day(String seconds) {
        return Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.systemDefault()).toLocalDate()
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String minutes(long seconds) {
        return String.valueOf(Math.round(seconds / 6.0) / 10.0);
    }

    private long seconds(JsonObject m, long day) {
        return studySeconds.getOrDefault(s(m, "MemberId") + "|" + day, 0L);
    }

    private JsonElement viewStatistics(JsonObject q) {
        JsonObject m = member(q);
        long total = 0;
        Set<Long> days = new HashSet<>();
        for (Map.Entry<String, Long> e : studySeconds.entrySet()) {
            if (e.getKey().startsWith(s(m, "MemberId") + "|")) {
                total += e.getValue();
                days.add(Long.parseLong(e.getKey().substring(e.getKey().indexOf('|') + 1)));
            }
        }
        for (JsonObject v : views) {
            if (s(v, "MemberId").equals(s(m, "MemberId"))) {
                days.add(day(s(v, "AddTime")));
            }
        }
        LocalDate date = LocalDate.now();
        if (!days.contains(today())) {
            date = date.minusDays(1);
        }
        int streak = 0;
        while (days.contains(date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond())) {
            streak++;
            date = date.minusDays(1);
        }
        JsonObject st = new JsonObject();
        st.addProperty("TodayLearn", minutes(seconds(m, today())));
        st.addProperty("TotalLearn", minutes(total));
        st.addProperty("ContinuityDays", String.valueOf(streak));
        return st;
    }

    /** Minutes of study on each of the last seven days, today last. */
    private JsonElement sevenDays(JsonObject q) {
        JsonObject m = member(q);
        JsonArray list = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            long day = LocalDate.now().minusDays(i).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            JsonObject d = new JsonObject();
            d.addProperty("WatchDuration", minutes(seconds(m, day)));
            d.addProperty("Time", String.valueOf(day));
            list.add(d);
        }
        return list;
    }

    /** The member's views by day, newest first. */
    private JsonElement studyRecord(JsonObject q) {
        JsonObject m = member(q);
        Map<Long, JsonArray> byDay = new TreeMap<>(Collections.reverseOrder());
        for (int i = views.size() - 1; i >= 0; i--) {
            JsonObject v = views.get(i);
            if (!s(v, "MemberId").equals(s(m, "MemberId"))) {
                continue;
            }
            JsonObject[] cw = coursewares.get(s(v, "CoursewareId"));
            JsonObject r = copy(v, "CurriculumId", "CoursewareId", "AddTime");
            r.addProperty("Id", s(v, "ViewId"));
            r.addProperty("date", String.valueOf(day(s(v, "AddTime"))));
            r.addProperty("CurriculumName", s(cw[0], "Name"));
            r.addProperty("ChapterName", s(cw[1], "ChapterName"));
            r.addProperty("SectionName", s(cw[2], "SectionName"));
            r.addProperty("CoursewareName", s(cw[2], "Name"));
            r.addProperty("AppTpl", s(cw[0], "AppTpl"));
            byDay.computeIfAbsent(day(s(v, "AddTime")), k -> new JsonArray()).add(r);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, JsonArray> e : byDay.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("date", String.valueOf(e.getKey()));
            d.add("Record", e.getValue());
            list.add(d);
        }
        return list;
    }

    private JsonElement noteAdd(JsonObject q) {
        JsonObject m = member(q);
        JsonObject[] cw = courseware(s(q, "CoursewareId"));
        JsonArray images = q.has("Images") ? q.getAsJsonArray("Images") : new JsonArray();
        if (s(q, "Content").trim().isEmpty() && images.size() == 0) {
            throw new Fail("笔记内容不能为空");
        }
        JsonObject note = new JsonObject();
        note.addProperty("NoteId", id("N"));
        note.addProperty("MemberId", s(m, "MemberId"));
        note.addProperty("CurriculumId", s(cw[0], "CurriculumId"));
        note.addProperty("ChapterId", s(cw[1], "ChapterId"));
        note.addProperty("SectionId", s(cw[2], "SectionId"));
        note.addProperty("CoursewareId", s(cw[2], "CoursewareId"));
        note.addProperty("Content", s(q, "Content"));
        note.addProperty("AddTime", now());
        note.addProperty("EditTime", now());
        note.addProperty("CurriculumName", s(cw[0], "Name"));
        note.addProperty("ChapterName", s(cw[1], "ChapterName"));
        note.addProperty("SectionName", s(cw[2], "SectionName"));
        note.addProperty("CoursewareName", s(cw[2], "Name"));
        JsonArray stored = new JsonArray();
        for (JsonElement image : images) {
            JsonObject bean = new JsonObject();
            bean.addProperty("Id", id("I"));
            bean.addProperty("NoteId", s(note, "NoteId"));
            bean.addProperty("ImgUrl", objectPath(s(image.getAsJsonObject(), "ImgUrl")));
            bean.addProperty("AddTime", now());
            stored.add(bean);
        }
        note.add("Images", stored);
        notes.add(note);
        JsonObject answer = new JsonObject();
        answer.addProperty("NoteId", s(note, "NoteId"));
        return answer;
    }

    private JsonElement noteList(JsonObject q) {
        JsonObject m = member(q);
        JsonArray list = new JsonArray();
        for (int i = notes.size() - 1; i >= 0; i--) {
            JsonObject n = notes.get(i);
            if (s(n, "MemberId").equals(s(m, "MemberId")) && matches(q, n, "CurriculumId", "ChapterId", "SectionId", "CoursewareId")) {
                list.add(n.deepCopy());
            }
        }
        return list;
    }

    /** The exercises of the coursewares that the request's ids (those given) point at. */
    private JsonElement exercises(JsonObject q) {
        member(q);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("exercises")) {
            JsonObject[] cw = courseware(s(e.getAsJsonObject(), "CoursewareId"));
            JsonObject ids = copy(cw[0], "CurriculumId");
            ids.addProperty("ChapterId", s(cw[1], "ChapterId"));
            ids.addProperty("SectionId", s(cw[2], "SectionId"));
            ids.addProperty("CoursewareId", s(cw[2], "CoursewareId"));
            if (matches(q, ids, "CurriculumId", "ChapterId", "SectionId", "CoursewareId")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("CurriculumId", s(ids, "CurriculumId"));
                t.addProperty("ChapterId", s(ids, "ChapterId"));
                for (JsonElement item : t.getAsJsonArray("Items")) {
                    item.getAsJsonObject().addProperty("ExercisesId", s(t, "ExercisesId"));
                    item.getAsJsonObject().addProperty("Id", s(item.getAsJsonObject(), "ExercisesItemId"));
                }
                list.add(t);
            }
        }
        return list;
    }

    // ---- collections, praises (Status 1 adds, 2 cancels) and comments

    private JsonObject findInteraction(String memberId, String type, String outId) {
        for (JsonObject i : interactions) {
            if (s(i, "MemberId").equals(memberId) && s(i, "Type").equals(type) && s(i, "OutId").equals(outId)) {
                return i;
            }
        }
        return null;
    }

    private JsonElement interactionAdd(JsonObject q) {
        JsonObject m = member(q);
        String type = s(q, "Type");
        JsonObject record = q.deepCopy();
        record.addProperty("Id", id("IA"));
        record.addProperty("AddTime", now());
        record.addProperty("Pid", "0");
        record.addProperty("StoreId", s(find("stores", null, null), "StoreId"));
        if (type.equals("1") || type.equals("2")) {
            JsonObject existing = findInteraction(s(m, "MemberId"), type, s(q, "OutId"));
            if (existing != null) {
                record = existing;
            }
            if (s(q, "Status").equals("2")) {
                interactions.remove(existing);
            } else if (existing == null) {
                interactions.add(record);
            }
        } else if (type.equals("3")) {
            if (s(q, "Content").trim().isEmpty()) {
                throw new Fail("评论内容不能为空");
            }
            interactions.add(record);
        } else {
            throw new Fail("参数错误");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Id", s(record, "Id"));
        return answer;
    }

    /** Collections and praises of the member (of OutId if given); comments on OutId by everyone. */
    private JsonElement interactionList(JsonObject q) {
        String type = s(q, "Type");
        JsonObject m = type.equals("1") || type.equals("2") ? member(q) : null;
        JsonArray list = new JsonArray();
        for (int i = interactions.size() - 1; i >= 0; i--) {
            JsonObject r = interactions.get(i);
            if (s(r, "Type").equals(type) && (m == null || s(r, "MemberId").equals(s(m, "MemberId")))
                    && (s(q, "OutId").isEmpty() || s(r, "OutId").equals(s(q, "OutId")))) {
                JsonObject item = r.deepCopy();
                int praises = 0;
                for (JsonObject p : interactions) {
                    praises += s(p, "Type").equals("2") && s(p, "OutId").equals(s(r, "OutId")) ? 1 : 0;
                }
                item.addProperty("PraiseNum", praises);
                JsonObject course = find("courses", "CurriculumId", s(r, "OutId"));
                item.addProperty("StudyNum", course == null ? 0 : Integer.parseInt(s(courseBase(course), "LearnedNum")));
                item.addProperty("ChaptersNum0", course == null ? 0 : courseBase(course).get("ChaptersNum0").getAsInt());
                item.addProperty("ChaptersNum1", course == null ? 0 : courseBase(course).get("ChaptersNum1").getAsInt());
                item.add("Reply", new JsonArray());
                list.add(item);
            }
        }
        return list;
    }

    // ---- exams: rules, papers scored against the rules' answer keys, certificates

    private JsonObject rule(String ruleId) {
        JsonObject r = find("rules", "RuleId", ruleId);
        if (r == null) {
            throw new Fail("考试不存在");
        }
        return r;
    }

    private List<JsonObject> papers(JsonObject m, String ruleId, boolean submittedOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : papers) {
            if (s(p, "MemberId").equals(s(m, "MemberId")) && (ruleId == null || s(p, "RuleId").equals(ruleId))
                    && (!submittedOnly || s(p, "Status").equals("1"))) {
                list.add(p);
            }
        }
        return list;
    }

    private JsonElement ruleList(JsonObject q) {
        JsonObject m = member(q);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject();
            if (!s(rule, "CurriculumId").equals(s(q, "CurriculumId")) || (q.has("Status") && !s(q, "Status").equals(s(rule, "Status")))) {
                continue;
            }
            JsonObject r = rule.deepCopy();
            r.addProperty("QuestionNumber", String.valueOf(r.getAsJsonArray("Questions").size()));
            r.remove("Questions");
            r.addProperty("PaperNum", String.valueOf(papers(m, s(rule, "RuleId"), false).size()));
            String best = "";
            for (JsonObject p : papers(m, s(rule, "RuleId"), true)) {
                if (best.isEmpty() || Integer.parseInt(s(p, "GetScore")) > Integer.parseInt(best)) {
                    best = s(p, "GetScore");
                }
            }
            r.addProperty("BestGetScore", best);
            r.addProperty("StoreId", s(find("stores", null, null), "StoreId"));
            if (!r.has("Chapters")) {
                r.add("Chapters", new JsonArray());
            }
            list.add(r);
        }
        return list;
    }

    private JsonElement paperAdd(JsonObject q) {
        JsonObject m = member(q);
        JsonObject rule = rule(s(q, "RuleId"));
        long now = Long.parseLong(now());
        if (!open(m, course(s(rule, "CurriculumId")))) {
            throw new Fail("请先购买课程");
        }
        if (now < Long.parseLong(s(rule, "StartDate"))) {
            throw new Fail("考试尚未开始");
        }
        if (now > Long.parseLong(s(rule, "EndDate"))) {
            throw new Fail("考试已结束");
        }
        int times = Integer.parseInt(s(rule, "TestTimes").isEmpty() ? "0" : s(rule, "TestTimes"));
        if (times > 0 && papers(m, s(rule, "RuleId"), false).size() >= times) {
            throw new Fail("考试次数已用完");
        }
        JsonObject paper = copy(rule, "RuleId", "CurriculumId", "RuleTitle", "ExamTime");
        paper.addProperty("PaperId", id("P"));
        paper.addProperty("MemberId", s(m, "MemberId"));
        paper.addProperty("StoreId", s(m, "StoreId"));
        paper.addProperty("AddTime", String.valueOf(now));
        paper.addProperty("Status", "0");
        JsonObject exam = copy(paper, "PaperId", "RuleId", "CurriculumId", "RuleTitle", "ExamTime");
        JsonArray questions = new JsonArray();
        int number = 0;
        for (JsonElement e : rule.getAsJsonArray("Questions")) {
            JsonObject source = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            char label = 'A';
            for (JsonElement it : source.getAsJsonArray("Items")) {
                JsonObject item = it.getAsJsonObject().deepCopy();
                item.addProperty("Item", String.valueOf(label++));
                items.add(item);
            }
            JsonObject question = copy(source, "QuestionId", "Type", "Title");
            question.addProperty("PaperQuestionId", s(paper, "PaperId") + "-" + ++number);
            question.addProperty("Id", s(question, "PaperQuestionId"));
            question.addProperty("PaperId", s(paper, "PaperId"));
            question.addProperty("CurriculumId", s(paper, "CurriculumId"));
            question.addProperty("MemberId", s(m, "MemberId"));
            question.addProperty("StoreId", s(m, "StoreId"));
            question.addProperty("QuestionNumber", number);
            question.addProperty("PaperItem", items.toString());
            String list = "Type" + s(source, "Type");
            if (!exam.has(list)) {
                exam.add(list, new JsonArray());
            }
            exam.getAsJsonArray(list).add(question.deepCopy());
            question.addProperty("CorrectAnswer", s(source, "Answer"));
            questions.add(question);
        }
        paper.add("Questions", questions);
        papers.add(paper);
        return exam;
    }

    private static Set<String> answerSet(String answer) {
        Set<String> set = new HashSet<>();
        for (String a : answer.split(",")) {
            if (!a.trim().isEmpty()) {
                set.add(a.trim());
            }
        }
        return set;
    }

    private JsonElement paperEdit(JsonObject q) {
        JsonObject paper = null;
        for (JsonObject p : papers) {
            paper = s(p, "PaperId").equals(s(q, "PaperId")) ? p : paper;
        }
        if (paper == null) {
            throw new Fail("试卷不存在");
        }
        if (s(paper, "Status").equals("1")) {
            throw new Fail("试卷已提交，请勿重复提交");
        }
        Map<String, String> answers = new HashMap<>();
        for (JsonElement a : new JsonParser().parse(s(q, "QuestionAnswers")).getAsJsonArray()) {
            answers.put(s(a.getAsJsonObject(), "PaperQuestionId"), s(a.getAsJsonObject(), "Answer"));
        }
        JsonArray questions = paper.getAsJsonArray("Questions");
        int right = 0;
        for (JsonElement e : questions) {
            JsonObject question = e.getAsJsonObject();
            String answer = answers.getOrDefault(s(question, "PaperQuestionId"), "");
            boolean ok = answerSet(answer).equals(answerSet(s(question, "CorrectAnswer")));
            right += ok ? 1 : 0;
            question.addProperty("Answer", answer);
            question.addProperty("Validity", ok ? "1" : "0");
        }
        int total = Integer.parseInt(s(rule(s(paper, "RuleId")), "TotalScore"));
        paper.addProperty("GetScore", String.valueOf(Math.round((double) total * right / Math.max(1, questions.size()))));
        paper.addProperty("EndTime", now());
        paper.addProperty("Status", "1");
        return copy(paper, "PaperId", "GetScore");
    }

    private JsonElement paperList(JsonObject q) {
        JsonObject m = member(q);
        JsonArray list = new JsonArray();
        List<JsonObject> submitted = papers(m, null, true);
        for (int i = submitted.size() - 1; i >= 0; i--) {
            JsonObject r = submitted.get(i).deepCopy();
            for (JsonElement question : r.getAsJsonArray("Questions")) {
                question.getAsJsonObject().addProperty("QuestionNumber", s(question.getAsJsonObject(), "QuestionNumber"));
            }
            list.add(r);
        }
        return list;
    }

    /** When the member met every rule of the set (a paper scoring its SetScore), else null. */
    private String granted(JsonObject m, JsonObject set) {
        String grant = null;
        for (JsonElement e : set.getAsJsonArray("Rules")) {
            String passed = null;
            for (JsonObject p : papers(m, s(e.getAsJsonObject(), "RuleId"), true)) {
                if (passed == null && Integer.parseInt(s(p, "GetScore")) >= Integer.parseInt(s(e.getAsJsonObject(), "SetScore"))) {
                    passed = s(p, "EndTime");
                }
            }
            if (passed == null) {
                return null;
            }
            grant = grant == null || passed.compareTo(grant) > 0 ? passed : grant;
        }
        return grant;
    }

    private JsonElement certificateSets(JsonObject q) {
        JsonObject m = member(q);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("certificates")) {
            JsonObject set = e.getAsJsonObject();
            JsonObject c = set.deepCopy();
            int awarded = 0;
            for (JsonElement other : seed.getAsJsonArray("members")) {
                awarded += granted(other.getAsJsonObject(), set) != null ? 1 : 0;
            }
            Set<String> courses = new LinkedHashSet<>();
            for (JsonElement rule : set.getAsJsonArray("Rules")) {
                courses.add(s(rule.getAsJsonObject(), "CurriculumId"));
            }
            c.addProperty("CurriculumIds", String.join(",", courses));
            c.addProperty("AwardedNum", String.valueOf(awarded));
            c.addProperty("IsCertificate", granted(m, set) != null ? 1 : 0);
            c.addProperty("ItemStatus", granted(m, set) != null ? 1 : 0);
            list.add(c);
        }
        return list;
    }

    private JsonElement myCertificates(JsonObject q) {
        JsonObject m = member(q);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("certificates")) {
            JsonObject set = e.getAsJsonObject();
            String grant = granted(m, set);
            if (grant == null) {
                continue;
            }
            JsonObject c = copy(set, "CertificateSetId", "CertificateName", "IssueUnit", "Intro", "IsMust", "StoreId", "SystemId", "ImgUrl");
            c.addProperty("CertificateId", s(set, "CertificateSetId") + "-" + s(m, "MemberId"));
            c.addProperty("MemberId", s(m, "MemberId"));
            c.addProperty("Status", "1");
            c.addProperty("ApplyName", s(m, "RealName").isEmpty() ? s(m, "NickName") : s(m, "RealName"));
            c.addProperty("ApplyPhone", s(m, "Mobile"));
            c.addProperty("CertificatePicture", s(set, "Picture"));
            c.addProperty("AddTime", grant);
            c.addProperty("GrantTime", grant);
            c.addProperty("StartDate", grant);
            boolean longTerm = set.get("TermType").getAsInt() == 0;
            c.addProperty("LongTerm", longTerm ? "1" : "0");
            c.addProperty("EndDate", longTerm ? "" : String.valueOf(Instant.ofEpochSecond(Long.parseLong(grant)).atZone(ZoneId.systemDefault())
                    .plusYears(Long.parseLong(s(set, "TermValue"))).toEpochSecond()));
            list.add(c);
        }
        return list;
    }

    // ---- messages, news, advertisements

    /** The member's messages, newest first; listing them marks them viewed. */
    private JsonElement messages(JsonObject q) {
        JsonObject m = member(q);
        JsonArray list = new JsonArray();
        JsonArray all = seed.getAsJsonArray("messages");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject message = all.get(i).getAsJsonObject();
            if ((!message.has("MemberId") || s(message, "MemberId").equals(s(m, "MemberId"))) && (!q.has("Status") || s(q, "Status").equals(s(message, "Status")))) {
                JsonObject item = message.deepCopy();
                item.remove("MemberId");
                item.addProperty("IsViewed", messagesViewed.add(s(m, "MemberId") + "|" + s(message, "MessageItemId")) ? 0 : 1);
                list.add(item);
            }
        }
        return list;
    }

    private List<JsonObject> news(JsonObject q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("news")) {
            if (!q.has("Status") || s(q, "Status").equals(s(e.getAsJsonObject(), "Status"))) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> Long.compare(Long.parseLong(s(b, "NewsId")), Long.parseLong(s(a, "NewsId"))));
        return list;
    }

    /** One page (Page from 1) of news, newest first, each with its course; a member has read what is listed. */
    private JsonElement newsList(JsonObject q) {
        JsonObject m = optMember(q);
        List<JsonObject> all = news(q);
        int size = q.has("PageSize") ? q.get("PageSize").getAsInt() : 10, page = q.has("Page") ? Math.max(1, q.get("Page").getAsInt()) : 1;
        JsonArray list = new JsonArray();
        for (JsonObject n : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
            JsonObject item = n.deepCopy();
            JsonObject course = course(s(n, "OutId"));
            JsonObject info = courseBase(course);
            info.addProperty("Id", s(course, "CurriculumId"));
            info.addProperty("ContentType", s(course, "ContentType"));
            info.addProperty("CoverPlan", s(course, "ImgUrlCdn"));
            info.addProperty("IsNewCurriculum", s(n, "Type").equals("3") ? "1" : "0");
            item.add("CurriculumInfo", info);
            item.addProperty("IsNewCurriculum", s(n, "Type").equals("3") ? 1 : 0);
            item.addProperty("AddDate", s(n, "AddTime"));
            list.add(item);
            if (m != null) {
                newsRead.add(s(m, "MemberId") + "|" + s(n, "NewsId"));
            }
        }
        return list;
    }

    private JsonElement newsNotRead(JsonObject q) {
        JsonObject m = optMember(q);
        int count = 0;
        for (JsonObject n : news(new JsonObject())) {
            count += m != null && !newsRead.contains(s(m, "MemberId") + "|" + s(n, "NewsId")) ? 1 : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("not_read", String.valueOf(count));
        return answer;
    }

    private JsonElement advertisements(JsonObject q) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("advertisements")) {
            if (matches(q, e.getAsJsonObject(), "CategoryId", "Status")) {
                list.add(e.deepCopy());
            }
        }
        return list;
    }

    // ---- orders: buying spends points; a recharge stays unpaid (the payment is a billing service)

    private JsonObject order(JsonObject m, String title, double price, double point) {
        JsonObject o = copy(m, "MemberId", "Mobile", "NickName", "RealName", "StoreId");
        JsonObject store = find("stores", "StoreId", s(m, "StoreId"));
        o.addProperty("StoreName", store == null ? "" : s(store, "StoreName"));
        o.addProperty("SystemId", store == null ? "" : s(store, "SystemId"));
        o.addProperty("OrderId", id("O"));
        o.addProperty("Title", title);
        o.addProperty("TotalPrice", String.valueOf(price));
        o.addProperty("PayPrice", price);
        o.addProperty("Point", String.valueOf(point));
        o.addProperty("AddTime", now());
        o.addProperty("EditTime", now());
        o.addProperty("IsInvoice", "N");
        orders.add(o);
        return o;
    }

    private JsonElement orderBuy(JsonObject q) {
        JsonObject m = member(q);
        JsonObject course = course(s(q, "CurriculumId"));
        if (open(m, course)) {
            throw new Fail("您已购买该课程");
        }
        if (course.has("IsSell") && course.get("IsSell").getAsInt() == 2) {
            throw new Fail("课程已停售");
        }
        double price = course.get("Price").getAsDouble(), points = m.get("Point").getAsDouble();
        if (points < price) {
            throw new Fail("积分不足，请先充值");
        }
        m.addProperty("Point", points - price);
        bought.computeIfAbsent(s(m, "MemberId"), k -> new HashSet<>()).add(s(course, "CurriculumId"));
        JsonObject o = order(m, s(course, "Name"), price, price);
        o.addProperty("Recharge", "2");
        o.addProperty("PayType", "3");
        o.addProperty("Status", "3");
        o.addProperty("PayTime", now());
        o.addProperty("ProductId", s(course, "CurriculumId"));
        o.addProperty("CurriculumId", s(course, "CurriculumId"));
        o.addProperty("CurriculumName", s(course, "Name"));
        o.addProperty("ImgUrl", s(course, "ImgUrlCdn"));
        o.addProperty("AppTpl", s(course, "AppTpl"));
        o.addProperty("Balance", String.valueOf(points - price));
        o.addProperty("TotalPoint", points - price);
        return copy(o, "OrderId");
    }

    private JsonElement orderRecharge(JsonObject q) {
        JsonObject m = member(q);
        double price = q.has("TotalPrice") ? q.get("TotalPrice").getAsDouble() : 0;
        if (price <= 0) {
            throw new Fail("充值金额有误");
        }
        JsonObject o = order(m, "积分充值", price, q.has("Point") ? q.get("Point").getAsDouble() : price);
        o.addProperty("Recharge", "1");
        o.addProperty("PayMethod", s(q, "PayMethod"));
        o.addProperty("PayType", s(q, "PayMethod"));
        o.addProperty("Status", "0");
        o.addProperty("OutPayOrderNo", id("R"));
        o.addProperty("Balance", String.valueOf(m.get("Point").getAsDouble()));
        o.addProperty("TotalPoint", m.get("Point").getAsDouble());
        return copy(o, "OrderId");
    }

    private JsonElement orderDetail(JsonObject q) {
        for (JsonObject o : orders) {
            if (s(o, "OrderId").equals(s(q, "OrderId"))) {
                return o.deepCopy();
            }
        }
        throw new Fail("订单不存在");
    }

    private JsonElement orderList(JsonObject q) {
        JsonObject m = member(q);
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            // An order still waiting for payment (Status 0) is no trade record.
            if (s(o, "MemberId").equals(s(m, "MemberId")) && matches(q, o, "Recharge") && !s(o, "Status").equals("0")) {
                list.add(o.deepCopy());
            }
        }
        return list;
    }

    // ---- helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private String id(String prefix) {
        return prefix + ++seq;
    }

    private String token(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** The first seed entry of the list whose key has the value (key null: the first entry). */
    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (key == null || s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject optMember(JsonObject q) {
        return s(q, "MemberId").isEmpty() ? null : find("members", "MemberId", s(q, "MemberId"));
    }

    private JsonObject member(JsonObject q) {
        JsonObject m = optMember(q);
        if (m == null) {
            throw new Fail(NO_MEMBER);
        }
        return m;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key).deepCopy());
            }
        }
        return to;
    }

    /** Whether each of the keys that the request gives (non-empty) has the same value in o. */
    private static boolean matches(JsonObject q, JsonObject o, String... keys) {
        for (String key : keys) {
            if (!s(q, key).isEmpty() && !s(q, key).equals(s(o, key))) {
                return false;
            }
        }
        return true;
    }

}
