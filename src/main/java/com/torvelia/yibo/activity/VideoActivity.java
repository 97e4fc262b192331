/*
 * Plays one course section's video with the Aliyun player view, streaming it with a fetched
 * play-auth or playing a downloaded file, and fills the screen with that section's title, intro,
 * collection state and subtitles. A horizontal strip lists the sections saved under
 * "sectionsBeanList" in SPUtils. Picking one, or reaching the end of a video in list-loop mode,
 * goes through toCoursewarePage: video sections swap section, chapterId, filePath and playAuthInfo
 * and rerun initCoursewareInfo in place, while audio and document sections start their own
 * activity and finish this one. Two timers post to main-thread handlers. One reports the watch
 * position, the learned state and the paid-course watermark every 5 s, and the other reports study
 * time every 30 s. Sharing builds a WeChat web-page request on a worker thread and then shows the
 * share dialog from the handler.
 */
package com.torvelia.yibo.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.torvelia.yibo.entity.SubtitleFileArrBean;
import com.aliyun.vodplayerview.view.choice.AlivcShowMoreDialog;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.more.AliyunShowMoreValue;
import com.aliyun.vodplayerview.view.more.ShowMoreView;
import com.aliyun.vodplayerview.view.more.SpeedValue;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.torvelia.yibo.MyApplication;
import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.CourseTuWenIntroduceAdapter;
import com.torvelia.yibo.adapter.SectionCourseAdapter;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.CoursewareDetailsInfo;
import com.torvelia.yibo.entity.DocumentInfo;
import com.torvelia.yibo.entity.LockBean;
import com.torvelia.yibo.entity.PlayAuthInfo;
import com.torvelia.yibo.entity.VideoUrlInfo;
import com.torvelia.yibo.model.BaseModel;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.network.DownloadInterceptor;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.FileManager;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;
import com.torvelia.yibo.utils.SubTitleUtils;
import com.torvelia.yibo.utils.Util;
import com.torvelia.yibo.wiget.ShareDialog;
import com.torvelia.yibo.wiget.ToastView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Reads the intent extras "courseDetail", "section", "chapterId", "type", "authInfo" and
 * "filePath". initCoursewareInfo dereferences section and courseDetail as soon as onCreate runs,
 * so a caller has to supply both.
 */
public class VideoActivity extends BasicActivity {

    @BindView(R.id.video)
    AliyunVodPlayerView video;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    @BindView(R.id.tvCourseName)
    TextView tvCourseName;
    @BindView(R.id.tvCourseNum)
    TextView tvCourseNum;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Portrait player height: 9/16 of the screen width, measured once in onCreate.
     * onConfigurationChanged reuses it when returning from landscape.
     */
    private int videoHeight;

    private CourseDetail courseDetail;
    /**
     * Replaced in onCreate by the list saved in SPUtils, which may be null. Every later read
     * either checks for null or runs only after the strip adapter was built from it. selPosition
     * indexes into it.
     */
    private ArrayList<CourseDetail.ChaptersBean.SectionsBean> sectionsBeanList = new ArrayList<>();

    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.rvIntroduce)
    RecyclerView rvIntroduce;
    @BindView(R.id.tvSectionInfo)
    TextView tvSectionInfo;
    @BindView(R.id.llNote)
    LinearLayout llNote;

    /**
     * Read by initNetVideoPlay when filePath is null or empty, and handed to
     * FileManager.downloadVideo. toCoursewarePage replaces it whenever another video section is
     * chosen.
     */
    private PlayAuthInfo playAuthInfo;
    // 本地播放地址
    private String filePath;
    /**
     * The section on screen. initCoursewareInfo and onActivityResult write introArr and
     * collectionType into this object, and setCoursewareInfo reads them back.
     */
    private CourseDetail.ChaptersBean.SectionsBean section;
    private String chapterId;

    private AliyunLocalSource.AliyunLocalSourceBuilder alsb;
    private CourseModel model;

    /**
     * An intent value of 1 hides the note button. It is also passed unchanged to downloadVideo.
     */
    private int type;
    private AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder;

    /**
     * Subtitle files listed by the courseware detail. The index chosen in the more-settings dialog
     * selects which one requestSubTitle downloads.
     */
    private List<SubtitleFileArrBean> subtitleFileList;
    /**
     * These three parallel lists are filled by SubTitleUtils.parseSubTitle on a worker thread.
     * They reach the player only when all three have the same size.
     */
    private List<Double> beginTimeArray = new ArrayList<>();
    private List<Double> endTimeArray = new ArrayList<>();
    private List<String> subtitlesArray = new ArrayList<>();

    /**
     * Seconds already watched, as reported by the courseware detail. The init*VideoPlay methods
     * use it to resume playback.
     */
    private int lastWatchTime;

    /**
     * Every action except share needs a logged-in user. Without one, LoginActivity starts with
     * TO_LOGIN, and onActivityResult refreshes the collection state after login succeeds.
     */
    @OnClick({R.id.rlCourseInfo, R.id.llCollection, R.id.llNote, R.id.llShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlCourseInfo:
                finish();
                break;
            case R.id.llCollection:
                if (GlobalConsts.loginInfo != null) {
                    String type;
                    // The request type is "2" while the heart is selected and "1" otherwise. The
                    // icon itself is flipped only in onSuccess, so a failed request leaves it
                    // unchanged.
                    if (ivCollection.isSelected()) {
                        type = "2";
                    } else {
                        type = "1";
                    }
                    model.interaction(section.getCoursewareId(), section.getName(), section.getImgUrl(), "1", "", type, "2", courseDetail.getCurriculumId(), new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String result) {
                            // The response can arrive after the user has left the screen. Touching
                            // views or showing a toast then is skipped.
                            if (isFinishing()) return;
                            if (ivCollection.isSelected()) {
                                ivCollection.setSelected(false);
                            } else {
                                ivCollection.setSelected(true);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            if (isFinishing()) return;
                            CommonUtils.showToast(VideoActivity.this, message);
                        }
                    });

                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), TO_LOGIN);
                }
                break;
            case R.id.llNote:
                // Note writing also needs courseDetail. When it is missing, this branch sends the
                // user to login just as if they were logged out.
                if (GlobalConsts.loginInfo != null && courseDetail != null) {
                    Intent intent = new Intent(this, AddNoteActivity.class);
                    intent.putExtra("curriculumId", courseDetail.getCurriculumId());
                    intent.putExtra("chapterId", chapterId);
                    intent.putExtra("section", section);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), TO_LOGIN);
                }
                break;
            case R.id.llShare:
                // Builds the share link from curriculum, store, section and member ids plus a
                // sandbox flag: "0" for release builds and "1" otherwise.
                WXWebpageObject webpage = new WXWebpageObject();
                String sandbox;
                if (CommonUtils.isRelease(this)) {
                    sandbox = "0";
                } else {
                    sandbox = "1";
                }
                String storeId;
                String memberId;
                // A logged-out user shares with a fixed store id and an empty member id.
                if (GlobalConsts.loginInfo != null) {
                    storeId = GlobalConsts.loginInfo.getStoreId();
                    memberId = GlobalConsts.loginInfo.getMemberId();
                } else {
                    storeId = "1843540896155135";
                    memberId = "";
                }
                webpage.webpageUrl = "https://share.example/app/share.php?CurriculumId=" + courseDetail.getCurriculumId() + "&StoreId=" + storeId + "&SectionId=" + section.getSectionId() + "&MemberId=" + memberId + "&Origin=APP&sandbox=" + sandbox;
                msg = new WXMediaMessage(webpage);
                msg.title = section.getSectionName();
                String intro = "";
                if (section.getIntro() != null) {
                    intro = section.getIntro();
                }
                // The description keeps at most 80 characters. A 120-character intro becomes its
                // first 80, and a null intro becomes "".
                if (intro.length() > 80) {
                    intro = intro.substring(0, 80);
                }
                msg.description = intro;

                // Downloading the thumbnail is network work, so it runs on a new thread. req is
                // stored in a field before message 100 is sent, so the handler's dialog callback
                // finds it ready. When the image fails to load, the message goes out without
                // thumbData.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Bitmap bmp = Util.netPicToBmp(section.getImgUrl());
                        if (bmp != null) {
                            msg.thumbData = Util.bmpToByteArray(bmp, true);
                        }
                        req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        Message message = new Message();
                        message.what = 100;
                        handler.sendMessage(message);
                    }
                }.start();
                break;
        }
    }

    private WXMediaMessage msg;
    private SendMessageToWX.Req req;

    /**
     * Holds the activity only weakly, so the player view's listener does not keep a strong
     * reference to it. Each tap opens a fresh more-settings dialog through showMore.
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<VideoActivity> weakReference;

        MyShowMoreClickLisener(VideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            VideoActivity activity = weakReference.get();
            activity.showMore(activity);
        }
    }

    private Timer timer;
    private Timer timer1;
    /**
     * Request code that onActivityResult matches after LoginActivity returns.
     */
    private static final int TO_LOGIN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);

        video.setKeepScreenOn(true);
        String sdDir = getCacheDir().getAbsolutePath() + "/video";
        // The playback cache lives under the app cache directory in "video". The third argument is
        // 60 * 60 = 3600.
        video.setPlayingCache(false, sdDir, 60 * 60, 300);

        video.setTheme(AliyunVodPlayerView.Theme.Blue);

        video.setAutoPlay(true);
        video.setTitleBarCanShow(true);
        video.setControlBarCanShow(true);

        video.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));

        // May be null when nothing was saved. The strip adapter and the completion listener both
        // handle that case.
        sectionsBeanList = (ArrayList<CourseDetail.ChaptersBean.SectionsBean>) SPUtils.get("sectionsBeanList");

        courseDetail = (CourseDetail) getIntent().getSerializableExtra("courseDetail");
        type = getIntent().getIntExtra("type", 0);
        playAuthInfo = (PlayAuthInfo) getIntent().getSerializableExtra("authInfo");
        filePath = getIntent().getStringExtra("filePath");
        section = (CourseDetail.ChaptersBean.SectionsBean) getIntent().getSerializableExtra("section");
        chapterId = getIntent().getStringExtra("chapterId");

        model = new CourseModel(this);

        // Starts the asynchronous detail request. Playback begins only when it answers, and the UI
        // below is built meanwhile.
        initCoursewareInfo();

        if (type == 1) {
            llNote.setVisibility(View.GONE);
        }

        // Example: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 with integer division.
        videoHeight = getWindowManager().getDefaultDisplay().getWidth() * 9 / 16;
        ViewGroup.LayoutParams lp;

        lp = video.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = videoHeight;
        video.setLayoutParams(lp);

        timer = new Timer();
        // Runs first after 10 s and then every 5 s. Each run posts what=1 to handler, so
        // updateCourseRecord runs on the main thread.
        timer.schedule(task, 10 * 1000, 5 * 1000);

        timer1 = new Timer();
        // Runs first after 30 s and then every 30 s, posting to handler1, which calls
        // updateSecond.
        timer1.schedule(task1, 30 * 1000, 30 * 1000);

        // Finds the strip index whose coursewareId matches the opening section. The last match
        // wins, and selPosition stays 0 when none matches.
        if (sectionsBeanList != null && sectionsBeanList.size() > 0) {
            for (int i = 0; i < sectionsBeanList.size(); i++) {
                if (sectionsBeanList.get(i).getCoursewareId().equals(section.getCoursewareId())) {
                    selPosition = i;
                }
            }
        }
        // A tap in the strip calls toCoursewarePage directly. Only the completion path goes
        // through swiftCourseware's lock check.
        adapter = new SectionCourseAdapter(this, sectionsBeanList, selPosition, courseDetail, new SectionCourseAdapter.SelectedInterface() {
            @Override
            public void selected(int position) {
                selPosition = position;
                toCoursewarePage(position);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvCourse.setLayoutManager(linearLayoutManager);
        rvCourse.setAdapter(adapter);
        // Positions 0 and 1 are already visible at the start, so only later positions are scrolled
        // to the left edge.
        if (selPosition > 1) {
            linearLayoutManager.scrollToPositionWithOffset(selPosition, 0);
            linearLayoutManager.setStackFromEnd(true);
        }
        // With an empty or null strip, the video always replays. Otherwise playMode 0 means list
        // loop and any other value means repeat one video.
        video.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (sectionsBeanList != null && sectionsBeanList.size() > 0) {
                    if (SPUtils.getInt("playMode") == 0) {
                        // The list wraps at the end. With 5 sections, finishing index 4 moves to
                        // index 0, and finishing index 2 moves to index 3.
                        if (selPosition == sectionsBeanList.size() - 1) {
                            selPosition = 0;
                        } else {
                            selPosition += 1;
                        }
                        // A free course advances at once. A paid course advances when the next
                        // section is free or the course is bought; otherwise only the toast shows
                        // and nothing new plays.
                        if (courseDetail.getPrice() == 0) {
                            adapter.setSelPosition(selPosition);
                            swiftCourseware(selPosition);
                        } else {
                            if ((sectionsBeanList.get(selPosition)).getIsFree() == 1) {
                                adapter.setSelPosition(selPosition);
                                swiftCourseware(selPosition);
                            } else {
                                if (courseDetail.getIsBuy() == 0) {
                                    new ToastView(VideoActivity.this, "加入学习后才能观看");
                                } else {
                                    adapter.setSelPosition(selPosition);
                                    swiftCourseware(selPosition);
                                }
                            }
                        }
                    } else {
                        video.rePlay();
                    }
                } else {
                    video.rePlay();
                }
            }
        });
    }

    private SectionCourseAdapter adapter;

    /**
     * Logged in: asks the server whether the section is locked. A lockType of 2 shows the returned
     * message and stays on the current video, and any other answer, including null, switches.
     * Logged out: switches without asking.
     */
    private void swiftCourseware(final int position) {
        if (GlobalConsts.loginInfo != null) {
            new CourseModel(this).courseCoursewareInspect(courseDetail.getCurriculumId(), sectionsBeanList.get(position).getSectionId(), new CourseModel.LockBeanListener() {

                @Override
                public void onSuccess(LockBean lockBean) {
                    if (lockBean != null && lockBean.getLockType() == 2) {
                        CommonUtils.showToast(VideoActivity.this, lockBean.getErrMsg());
                    } else {
                        toCoursewarePage(position);
                    }
                }

                @Override
                public void onError(String message) {
                    CommonUtils.showToast(VideoActivity.this, message);
                }
            });
        } else {
            toCoursewarePage(position);
        }
    }

    /**
     * 切换课件页面
     */
    private void toCoursewarePage(final int position) {
        // Content type 1 is a video and stays on this screen. Type 2 is audio and opens
        // AudioNewActivity. Every other type is loaded as documents and opens DocumentActivity.
        if (sectionsBeanList.get(position).getContentType() == 1) {
            model.getPlayAuthInfo(sectionsBeanList.get(position).getVideoId(), new CourseModel.PlayAuthListener() {
                @Override
                public void onSuccess(PlayAuthInfo info) {

                    // Whatever FileManager returns for the new video id decides the mode in
                    // initCoursewareInfo: a null or empty value streams, anything else plays
                    // locally.
                    filePath = FileManager.getInstance(VideoActivity.this).getDownloadVideo(info.getVideoMeta().getVideoId());

                    playAuthInfo = info;

                    // section and chapterId have to change before initCoursewareInfo, because it
                    // reads both for the detail and record requests.
                    section = sectionsBeanList.get(position);
                    chapterId = sectionsBeanList.get(position).getChapterId();

                    initCoursewareInfo();
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(VideoActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        } else if (sectionsBeanList.get(position).getContentType() == 2) {
            model.getVideoPlayInfo(sectionsBeanList.get(position).getVideoId(), new CourseModel.VideoUrlInfoListener() {
                @Override
                public void onSuccess(VideoUrlInfo info) {
                    Intent intent = new Intent(VideoActivity.this, AudioNewActivity.class);
                    intent.putExtra("filePath", info.getUrlMp3());
                    intent.putExtra("courseDetail", courseDetail);
                    intent.putExtra("chapterId", sectionsBeanList.get(position).getChapterId());
                    intent.putExtra("section", sectionsBeanList.get(position));
                    // The saved strip list is overwritten with only the audio sections, so the
                    // audio screen lists audio alone. A later video screen reads that same key.
                    ArrayList<CourseDetail.ChaptersBean.SectionsBean> beans = new ArrayList<>();
                    for (CourseDetail.ChaptersBean.SectionsBean sectionsBean : sectionsBeanList) {
                        if (sectionsBean.getContentType() == 2) {
                            beans.add(sectionsBean);
                        }
                    }
                    // This write happens before the new activity starts, so the saved list is in
                    // place when the audio screen reads it.
                    SPUtils.save("sectionsBeanList", beans);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(VideoActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            model.getCourseCoursewarePlayInfo(sectionsBeanList.get(position).getCoursewareId(), new CourseModel.DocumentInfoListener() {
                @Override
                public void onSuccess(List<DocumentInfo> documentInfoList) {
                    // An empty or null document list shows a toast and keeps the current video
                    // playing.
                    if (documentInfoList != null && documentInfoList.size() > 0) {
                        Intent intent = new Intent(VideoActivity.this, DocumentActivity.class);
                        intent.putExtra("documentInfoList", (Serializable) documentInfoList);
                        intent.putExtra("courseDetail", courseDetail);
                        intent.putExtra("chapterId", sectionsBeanList.get(position).getChapterId());
                        intent.putExtra("section", sectionsBeanList.get(position));
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(VideoActivity.this, "没有课件信息", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(VideoActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 播放本地视频
     */
    private void initLocalVideoPlay() {
        // Plays the downloaded file at filePath through a local source.
        alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(filePath);
        AliyunLocalSource localSource = alsb.build();
        video.setLocalSource(localSource);

        // Resumes only when more than 5 s were watched and more than 30 s remain. Example:
        // duration 600000 ms and lastWatchTime 120 leave 480000 ms, so playback seeks to 120000. A
        // lastWatchTime of 590 leaves 10000 ms, so playback starts from the beginning.
        if (lastWatchTime > 5) {
            if (video.getDuration() - (lastWatchTime * 1000) > 30 * 1000) {
                video.seekTo(lastWatchTime * 1000);
            }
        }
        Log.i("ret", "---WatchTime-本地---" + lastWatchTime + "-----" + (video.getDuration() - (lastWatchTime * 1000) > 30 * 1000));
    }

    /**
     * 播放网络视频
     */
    private void initNetVideoPlay() {
        // Streams by video id and play-auth token from playAuthInfo, at quality "LD" with a
        // one-space title. The resume rule that follows matches initLocalVideoPlay.
        aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        aliyunPlayAuthBuilder.setVid(playAuthInfo.getVideoMeta().getVideoId());
        aliyunPlayAuthBuilder.setPlayAuth(playAuthInfo.getPlayAuth());
        aliyunPlayAuthBuilder.setQuality("LD");
        aliyunPlayAuthBuilder.setTitle(" ");

        AliyunPlayAuth aliyunPlayAuth = aliyunPlayAuthBuilder.build();
        video.setAuthInfo(aliyunPlayAuth);

        if (lastWatchTime > 5) {
            if (video.getDuration() - (lastWatchTime * 1000) > 30 * 1000) {
                video.seekTo(lastWatchTime * 1000);
            }
        }
        Log.i("ret", "---WatchTime-网络---" + lastWatchTime + "-----" + (video.getDuration() - (lastWatchTime * 1000) > 30 * 1000));
    }

    /**
     * Ensures video.startTimer is called only once for the life of the screen, even though
     * initCoursewareInfo runs again on each section switch.
     */
    private boolean flag = false;

    /**
     * 初始化视频
     */
    private void initCoursewareInfo() {
        // The success path copies intro blocks, collection state and watch time into this screen.
        // Then it starts playback, resets the learned-report gate, refreshes the UI and loads the
        // first subtitle file.
        model.getCourseCoursewareDetail(section.getCoursewareId(), courseDetail.getCurriculumId(), new CourseModel.CoursewareDetailsInfoListener() {
            @Override
            public void onSuccess(CoursewareDetailsInfo infos) {
                section.setIntroArr(infos.getIntroArr());
                section.setCollectionType(infos.getCollectionType());
                // Read by the init*VideoPlay calls just below, so it has to be assigned before
                // them.
                lastWatchTime = infos.getWatchTime();

                if (filePath == null || filePath.equals("")) {
                    initNetVideoPlay();
                } else {
                    initLocalVideoPlay();
                }
                // The section's own video is set now, so it may be reported learned in its turn.
                finish = false;

                setCoursewareInfo();

                subtitleFileList = infos.getSubtitleFileArr();
                // Index 0 is the first subtitle file. requestSubTitle returns early when the list
                // is null or empty.
                requestSubTitle(0);

                if (video != null) {
                    if (!flag) {
                        video.startTimer();
                        flag = true;
                    }
                }
            }

            @Override
            public void onError(String message) {
                // When the detail request fails, playback still starts. lastWatchTime then keeps
                // whatever value it held before, which is 0 on the first load.
                if (filePath != null && !filePath.equals("")) {
                    initLocalVideoPlay();
                } else {
                    initNetVideoPlay();
                }
                finish = false;
                setCoursewareInfo();
            }
        });

        // 学习记录
        if (GlobalConsts.loginInfo != null && courseDetail != null) {
            // Both callbacks are empty. The record is sent without waiting for or checking the
            // answer.
            model.addCourseRecord(courseDetail.getCurriculumId(), chapterId, section.getSectionId(), section.getCoursewareId(), new ResponseInfoListener() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onError(String message) {

                }
            });
        }
        // 记录点击动作数据分析接口
        new BaseModel(this).reportDate(courseDetail.getCurriculumId(), section.getCoursewareId(), "3", new ResponseInfoListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * A collectionType of 1 marks the heart as selected. Any other value clears it.
     */
    private void setCoursewareInfo() {

        if (section.getCollectionType() == 1) {
            ivCollection.setSelected(true);
        } else {
            ivCollection.setSelected(false);
        }

        tvCourseName.setText("" + courseDetail.getName());
        // A chapter count of 1 shows only the section total, for example "共12节". Otherwise both
        // counts show, for example "共3章 12节".
        if (courseDetail.getChaptersNum0() == 1) {
            tvCourseNum.setText("共" + courseDetail.getChaptersNum1() + "节");
        } else {
            tvCourseNum.setText("共" + courseDetail.getChaptersNum0() + "章 " + courseDetail.getChaptersNum1() + "节");
        }
        tvTitle.setText(section.getSectionName());
        // A null or empty intro hides the intro text view instead of showing blank space.
        if (section.getIntro() != null && !section.getIntro().equals("")) {
            tvSectionInfo.setText("" + section.getIntro());
            tvSectionInfo.setVisibility(View.VISIBLE);
        } else {
            tvSectionInfo.setVisibility(View.GONE);
        }

        // A new adapter and layout manager are set on each call, replacing the previous section's
        // intro blocks.
        if (section.getIntroArr() == null || section.getIntroArr().size() <= 0) {
            rvIntroduce.setVisibility(View.GONE);
        } else {
            rvIntroduce.setAdapter(new CourseTuWenIntroduceAdapter(this, section.getIntroArr()));
            rvIntroduce.setLayoutManager(new LinearLayoutManager(this));
            rvIntroduce.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下载字幕文件
     */
    private void requestSubTitle(int position) {
        // position has to be a valid index into subtitleFileList. Null entries and empty URLs
        // return quietly without downloading anything.
        if (subtitleFileList == null || subtitleFileList.size() <= 0) {
            return;
        }
        if (subtitleFileList.get(position) == null) {
            return;
        }
        if (subtitleFileList.get(position).getSubtitleFileUrl() == null || subtitleFileList.get(position).getSubtitleFileUrl().equals("")) {
            return;
        }
        Log.i("ret---字幕文件", "url=" + subtitleFileList.get(position).getSubtitleFileUrl());
        // The download runs on its own thread. It reads the whole file as UTF-8, joins the lines
        // with "\n", parses the text into the three field lists and hands them to the player.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(subtitleFileList.get(position).getSubtitleFileUrl());
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    String line = "";
                    String subtitleText = "";
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                        while ((line = br.readLine()) != null) {
                            subtitleText += line + "\n";
                        }
                    }
                    SubTitleUtils.parseSubTitle(subtitleText, beginTimeArray, endTimeArray, subtitlesArray);

                    // Subtitles are set only when begin times, end times and texts line up one to
                    // one and the player still exists.
                    if (beginTimeArray != null
                            && endTimeArray != null
                            && subtitlesArray != null
                            && beginTimeArray.size() == endTimeArray.size()
                            && endTimeArray.size() == subtitlesArray.size()
                            && video != null) {
                        video.setSubTitle(beginTimeArray, endTimeArray, subtitlesArray);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private boolean hasSet;

    /**
     * Called every 5 s while the screen is not paused. It reports the position, sends the learned
     * report once near the end and toggles the paid-course watermark.
     */
    private void updateCourseRecord() {
        // 学习记录
        if (GlobalConsts.loginInfo != null && courseDetail != null) {
            String second;
            // Near the end the position is reported as "0". Example: duration 600000 and position
            // 580000 leave 20000 < 30000, so "0" is sent. A position of 125400 sends "125".
            if (video.getDuration() - video.getCurrentPosition() < 30 * 1000) {
                second = "0";
            } else {
                second = video.getCurrentPosition() / 1000 + "";
            }
            new CourseModel(this).updateCourseRecord(courseDetail.getCurriculumId(), section.getCoursewareId(), second, new ResponseInfoListener() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onError(String message) {
                }
            });

            // The learned report is sent at most once per section shown: finish is set back to
            // false only when initCoursewareInfo has set a section's video.
            if (video.getDuration() - video.getCurrentPosition() < 30 * 1000 && !finish) {
                finish = true;
                Log.i("ret", "-------" + video.getDuration() / 1000);
                new CourseModel(this).setCourseCoursewareLearned(courseDetail.getCurriculumId(), chapterId, section.getSectionId(), section.getCoursewareId(), new ResponseInfoListener() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onError(String message) {
                    }
                });
            }

            //付费课程加水印
            if (GlobalConsts.loginInfo != null) {
                // The watermark applies only to paid courses. Free courses and logged-out users
                // just clear a watermark left over from an earlier tick.
                if (courseDetail.getPrice() != 0) {
                    // 上面是每隔5秒调用，获取当前多少秒
                    long currTime = video.getCurrentPosition() / 1000;
                    // 每 280 秒一个周期，第一个周期之后在每个周期的前 60 秒显示水印
                    long result = currTime / (280);
                    // Example: at 300 s, result 1 and mod 20 show the watermark. At 400 s, mod is
                    // 120, so it is hidden. At 200 s, result 0 hides it. It is shown during
                    // 280–339 s, 560–619 s, and so on.
                    long mod = currTime % (280);
                    Log.i("跑了没", "currTime=" + currTime + "---result=" + result + "---mod=" + mod);
                    if (result > 0 && mod < 60) {
                        Log.i("跑了没", "时间到=" + currTime);
                        // hasSet ensures the marquee text is set or cleared only on a state
                        // change, not on every 5-second tick. The text is the user's mobile number
                        // padded with spaces.
                        if (!hasSet) {
                            video.setMarqueeTextView("                                                                                                                                                        " + GlobalConsts.loginInfo.getMobile() + "                                                                                                                                   ");
                            hasSet = true;
                        }
                    } else {
                        if (hasSet) {
                            video.setMarqueeTextView("");
                            hasSet = false;
                        }
                    }
                } else {
                    if (hasSet) {
                        video.setMarqueeTextView("");
                        hasSet = false;
                    }
                }
            } else {
                if (hasSet) {
                    video.setMarqueeTextView("");
                    hasSet = false;
                }
            }
        }
    }

    /**
     * Set in onPause and onDestroy and cleared in onResume. It gates only updateCourseRecord;
     * updateSecond keeps running while paused.
     */
    private boolean pause;
    /**
     * Index into sectionsBeanList of the playing section. Both the strip callback and the
     * completion listener move it.
     */
    private int selPosition = 0;
    /**
     * Gate for the learned report. updateCourseRecord sets it and initCoursewareInfo clears it.
     */
    private boolean finish;

    /**
     * Created on the main thread, so messages from the timer and share threads run here on the
     * main looper. what 1 comes from task and what 100 from the share thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!pause) {
                    updateCourseRecord();
                }
            } else if (msg.what == 100) {
                // The share thread can finish after the user leaves, so the dialog is not shown on
                // a finishing activity.
                if (!isFinishing()) {
                    new ShareDialog(VideoActivity.this, new ShareDialog.OnItemClickListener() {

                        @Override
                        public void onItemClick(int position) {
                            // Dialog positions map to WeChat scenes: 1 is a chat, 2 is moments and
                            // 3 is favorites. Any other position sends nothing.
                            switch (position) {
                                case 1:
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    MyApplication.getApi().sendReq(req);
                                    break;
                                case 2:
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    MyApplication.getApi().sendReq(req);
                                    break;
                                case 3:
                                    req.scene = SendMessageToWX.Req.WXSceneFavorite;
                                    MyApplication.getApi().sendReq(req);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).show();
                }
            }

            super.handleMessage(msg);
        }
    };
    /**
     * Runs on the Timer's thread and only posts a message, so all view and player access stays on
     * the main thread.
     */
    private TimerTask task = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    private TimerTask task1 = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler1.sendMessage(message);
        }
    };

    /**
     * Sends only the curriculum and courseware ids, with no duration value, every 30 s while the
     * screen exists.
     */
    private void updateSecond() {
        // 记录学习总时长
        if (GlobalConsts.loginInfo != null && courseDetail != null) {
            new CourseModel(this).updateSecond(courseDetail.getCurriculumId(), section.getCoursewareId(), new ResponseInfoListener() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onError(String message) {
                }
            });
        }
    }

    /**
     * Receives only what=1 messages from task1.
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                updateSecond();
            }

            super.handleMessage(msg);
        }
    };

    /**
     * 更多设置：倍速、亮度、音量、字幕、播放模式
     */
    private AlivcShowMoreDialog showMoreDialog;

    /**
     * Builds a fresh dialog on each call, seeded from the player's current speed, volume and
     * brightness, the subtitle list, the last chosen subtitle index and the saved playMode.
     */
    private void showMore(VideoActivity activity) {
        showMoreDialog = new AlivcShowMoreDialog(activity);
        final AliyunShowMoreValue moreValue = new AliyunShowMoreValue();
        moreValue.setSpeed(video.getCurrentSpeed());
        moreValue.setVolume(video.getCurrentVolume());
        moreValue.setScreenBrightness(video.getCurrentScreenBrigtness());
        moreValue.setSubtitleFileArr(subtitleFileList);
        moreValue.setPosition(selectedPosition);
        moreValue.setPlayMode(SPUtils.getInt("playMode"));
        ShowMoreView showMoreView = new ShowMoreView(activity, moreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        // Each radio id maps to one speed constant. An unmatched id leaves the speed unchanged.
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                //根据选择的速度变更
                if (checkedId == R.id.rb_speed_normal) {
                    video.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    video.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    video.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    video.changeSpeed(SpeedValue.Twice);
                } else if (checkedId == R.id.rb_speed_half) {
                    video.changeSpeed(SpeedValue.Half);
                } else if (checkedId == R.id.rb_speed_halfquartern) {
                    video.changeSpeed(SpeedValue.HalfQuartern);
                }
            }
        });
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                //视频亮度
                video.setCurrentScreenBrigtness(progress);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                //音量
                video.setCurrentVolume(progress);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        showMoreView.setOnItemClickListener(new ShowMoreView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The chosen index is always remembered for the next dialog. Downloading, however,
                // is throttled.
                selectedPosition = position;

                long time = System.currentTimeMillis();
                // Loads are throttled to one per 1000 ms. Example: taps at t and t+400 ms download
                // only once. lastClickTime is static, so the limit also carries across instances
                // of this screen.
                if ((time - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = time;

                    requestSubTitle(position);
                }
            }
        });

        showMoreView.setOnModeButtonClickListener(new ShowMoreView.OnModeButtonClickListener() {
            @Override
            public void onModeClick() {
                Log.i("切换了", "--------playMode--1-----" + SPUtils.getInt("playMode"));
                // Toggles playMode between 0 (list loop) and 1 (repeat one). The completion
                // listener reads the saved value each time a video ends, so the change takes
                // effect at the next completion.
                if (SPUtils.getInt("playMode") == 0) {
                    SPUtils.put("playMode", 1);
                    CommonUtils.showToast(VideoActivity.this, "当前视频已切换为单个视频重复播放");
                } else {
                    SPUtils.put("playMode", 0);
                    CommonUtils.showToast(VideoActivity.this, "当前视频已切换为视频列表循环播放");
                }
                // Keeps the open dialog's value in step with the saved mode.
                moreValue.setPlayMode(SPUtils.getInt("playMode"));
            }
        });

    }

    private int selectedPosition = 0;
    private final static int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    @Override
    protected void onResume() {
        super.onResume();
        if (video != null) {
            video.onResume();
        }
        // Resumes the background position reporting that onPause stopped.
        pause = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        pause = true;
        super.onPause();
    }

    /**
     * pause is set first, so a what=1 message still queued skips updateCourseRecord once video is
     * null. Then both timers and both tasks are cancelled so that no further ticks run.
     */
    @Override
    protected void onDestroy() {
        pause = true;
        if (video != null) {
            video.onDestroy();
            video = null;
        }
        //摧毁定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //摧毁定时任务
        if (task != null) {
            task.cancel();
            task = null;
        }
        //摧毁定时器
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        //摧毁定时任务
        if (task1 != null) {
            task1.cancel();
            task1 = null;
        }
        super.onDestroy();
    }

    /**
     * 屏幕方向变化时调整播放器尺寸：横屏铺满，否则按 16:9 显示
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape fills the screen. Any other orientation restores the height computed from the
        // width in onCreate.
        ViewGroup.LayoutParams lp;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp = video.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            video.setLayoutParams(lp);
        } else {
            lp = video.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = videoHeight;
            video.setLayoutParams(lp);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * A section with a non-empty filePath is treated as already downloaded. Otherwise FileManager
     * downloads it with the course and chapter data it needs. Only the start and fail callbacks
     * give feedback.
     */
    @OnClick(R.id.llCourseInfo)
    public void onViewClicked() {
        if (filePath != null && !filePath.equals("")) {
            Toast.makeText(this, "视频已下载", Toast.LENGTH_SHORT).show();
            return;
        }
        FileManager.getInstance(this).downloadVideo(type, playAuthInfo, section, courseDetail.getCurriculumId(), chapterId, courseDetail.getChaptersNum0(), courseDetail.getChaptersNum1(), new DownloadInterceptor.DownloadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onStartDownload() {
                Toast.makeText(VideoActivity.this, "视频开始下载", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(VideoActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinishDownload(String path) {

            }
        });
    }

    /**
     * Makes a unique transaction id, for example "webpage" followed by the current milliseconds. A
     * null type gives only the milliseconds.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login, only the collection state and intro blocks are fetched again.
        // Playback, lastWatchTime and the timers are left untouched.
        if (requestCode == TO_LOGIN && resultCode == RESULT_OK) {
            model.getCourseCoursewareDetail(section.getCoursewareId(), courseDetail.getCurriculumId(), new CourseModel.CoursewareDetailsInfoListener() {
                @Override
                public void onSuccess(CoursewareDetailsInfo infos) {
                    section.setIntroArr(infos.getIntroArr());
                    section.setCollectionType(infos.getCollectionType());
                    setCoursewareInfo();
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(VideoActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
