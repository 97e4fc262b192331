/*
 * Plays the audio sections of one course: either a single downloaded file passed in for offline
 * use, or a playlist of sections fetched one at a time from the server. It also shows each
 * section's title, cover, intro text and picture-text list. Playback goes through the shared
 * MediaManager singleton. Its listener callbacks drive the play icons and the seek bar, and on
 * completion they move to another section according to the stored loop mode. Changing section runs
 * getAudioInfo, which checks the finished-download list and may run a server lock check. It then
 * fetches details and a playable address before initAudioData and playAudio start the sound. Two
 * timers post to main-thread handlers for a 5-second progress report and a 30-second tick, and
 * onDestroy cancels both and gives up audio focus.
 */
package com.torvelia.yibo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.torvelia.yibo.MyApplication;
import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.CourseTuWenIntroduceAdapter;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.CoursewareDetailsInfo;
import com.torvelia.yibo.entity.FileInfo;
import com.torvelia.yibo.entity.LockBean;
import com.torvelia.yibo.entity.VideoUrlInfo;
import com.torvelia.yibo.model.BaseModel;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.network.DownloadInterceptor;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.FileManager;
import com.torvelia.yibo.utils.GlideUtil;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.MediaManager;
import com.torvelia.yibo.utils.SPUtils;
import com.torvelia.yibo.utils.TimeStampUtil;
import com.torvelia.yibo.utils.Util;
import com.torvelia.yibo.wiget.MyScrollView;
import com.torvelia.yibo.wiget.ShareDialog;
import com.torvelia.yibo.wiget.SpeedDialog;
import com.torvelia.yibo.wiget.ToastView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频课程播放页
 */

public class AudioNewActivity extends BasicActivity implements MyScrollView.OnScrollListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.tvDownload)
    TextView tvDownload;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llOperation)
    LinearLayout llOperation;
    @BindView(R.id.llDetails)
    LinearLayout llDetails;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvCourseName)
    TextView tvCourseName;
    @BindView(R.id.tvCourseNum)
    TextView tvCourseNum;
    @BindView(R.id.tvSectionTitle)
    TextView tvSectionTitle;
    @BindView(R.id.tvSectionInfo)
    TextView tvSectionInfo;
    @BindView(R.id.rvIntroduce)
    RecyclerView rvIntroduce;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.ivPrev)
    ImageView ivPrev;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.llFlag)
    LinearLayout llFlag;
    @BindView(R.id.ivPlay1)
    ImageView ivPlay1;
    @BindView(R.id.ivPrev1)
    ImageView ivPrev1;
    @BindView(R.id.ivNext1)
    ImageView ivNext1;
    @BindView(R.id.llOperation1)
    LinearLayout llOperation1;
    @BindView(R.id.llNote)
    LinearLayout llNote;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.scrollView)
    MyScrollView myScrollView;
    @BindView(R.id.rlCourseInfo)
    RelativeLayout rlCourseInfo;
    @BindView(R.id.ivMinus10)
    ImageView ivMinus10;
    @BindView(R.id.ivAdd10)
    ImageView ivAdd10;
    @BindView(R.id.ivMinus10_1)
    ImageView ivMinus10_1;
    @BindView(R.id.ivAdd10_1)
    ImageView ivAdd10_1;
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;
    @BindView(R.id.ivLoop)
    ImageView ivLoop;
    @BindView(R.id.rlLoop)
    RelativeLayout rlLoop;
    @BindView(R.id.tvSpeed1)
    TextView tvSpeed1;
    @BindView(R.id.ivLoop1)
    ImageView ivLoop1;
    @BindView(R.id.rlLoop1)
    RelativeLayout rlLoop1;
    @BindView(R.id.sbProgress)
    SeekBar sbProgress;
    @BindView(R.id.clTop)
    ConstraintLayout clTop;

    /**
     * Course received through the intent. Its curriculum id keys every server call, the download
     * match and the share link.
     */
    private CourseDetail courseDetail;
    private CourseDetail.ChaptersBean.SectionsBean section;
    /**
     * Playlist read back from SPUtils in onCreate. current indexes into it, and the wrap, random
     * and rollback steps all move within its bounds.
     */
    private ArrayList<CourseDetail.ChaptersBean.SectionsBean> sectionsBeanList = new ArrayList<>();
    /**
     * Rewritten together with section whenever current changes, because weatherDownload and the
     * record calls match on it.
     */
    private String chapterId;
    /**
     * Either the local path or the remote mp3 address. It comes from the intent and is overwritten
     * by weatherDownload on a cached match or by the play-info response. Every MediaManager call
     * uses it.
     */
    private String filePath;
    /**
     * A value of 1 hides the note entry; it has no other use here.
     */
    private int type;
    private MediaManager.OnMediaPlayerListener listener;
    private CourseModel model;
    /**
     * A value of 1 plays only the intent's file, with no playlist, navigation, loop control,
     * server loading or 5-second report.
     */
    private int offLine;
    private Timer timer;
    private TimerTask task;
    /**
     * Track length in milliseconds, read from MediaManager. It serves as the seek bar max and in
     * every 30-seconds-remaining test.
     */
    private int duration;
    /**
     * Saved position in seconds, taken from the courseware details. playAudio resumes there when
     * the position is far enough from both ends.
     */
    private int lastWatchTime;
    /**
     * Whole seconds played, set by onProgress or by the ±10 s buttons. updateCourseRecord reports
     * it.
     */
    private int progressSeconds;
    private boolean finish;
    /**
     * When true, the 5-second timer message sends no record. It is set by the listener, the play
     * button, focus loss and onDestroy.
     */
    private boolean pause;
    /**
     * Index of the playing section in sectionsBeanList. preCurrent below keeps the index from
     * before a move, so a locked or unpaid section can roll back to it.
     */
    private int current = 0;
    private int preCurrent = 0;
    /**
     * Set first in onDestroy, so a stop callback raised during teardown does not load another
     * section.
     */
    private boolean onDestory;
    private Timer timer1;
    private TimerTask task1;
    /**
     * True while the user drags the thumb, so playback progress does not move it under the finger.
     */
    private boolean sbTouch;
    /**
     * Result of the last weatherDownload. It is true when a finished download matches the current
     * section, in which case filePath already points at that file.
     */
    private boolean has = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_new);
        ButterKnife.bind(this);
        // The playlist comes from SPUtils storage, not the intent. The extras describe the course,
        // the section to open, its chapter, the file and whether it is offline.
        sectionsBeanList = (ArrayList<CourseDetail.ChaptersBean.SectionsBean>) SPUtils.get("sectionsBeanList");
        courseDetail = (CourseDetail) getIntent().getSerializableExtra("courseDetail");
        type = getIntent().getIntExtra("type", 0);
        filePath = getIntent().getStringExtra("filePath");
        section = (CourseDetail.ChaptersBean.SectionsBean) getIntent().getSerializableExtra("section");
        chapterId = getIntent().getStringExtra("chapterId");
        offLine = getIntent().getIntExtra("offLine", 0);
        model = new CourseModel(AudioNewActivity.this);

        Log.i("filePath", "=" + filePath);

        if (type == 1) {
            llNote.setVisibility(View.GONE);
        }

        // Finds the starting index by coursewareId. If no entry matches, current stays 0, and the
        // first entry becomes the base for next and previous.
        for (int i = 0; i < sectionsBeanList.size(); i++) {
            if (sectionsBeanList.get(i).getCoursewareId().equals(section.getCoursewareId())) {
                current = i;
                break;
            }
        }
        // This listener is passed to every MediaManager play and seek call. Each state change is
        // applied to ivPlay and ivPlay1 together, because two control bars show the same controls.
        listener = new MediaManager.OnMediaPlayerListener() {
            @Override
            public void onStart() {
                ivPlay.setImageResource(R.mipmap.icon_stop);
                ivPlay1.setImageResource(R.mipmap.icon_stop);
                pause = false;
            }

            @Override
            public void onProgress(int progress) {
                // Progress arrives in milliseconds, the same unit as the seek bar max.
                // progressSeconds truncates it, so 12345 ms gives 12.
                if (!sbTouch) {
                    sbProgress.setProgress(progress);
                    tvCurrent.setText(TimeStampUtil.stampToTime(progress));
                    progressSeconds = progress / 1000;
                }
            }

            @Override
            public void onStop() {
                if (onDestory) {
                    return;
                }
                // In offline mode there is no playlist, so completion only resets the controls.
                // Otherwise mode 0 advances and wraps from the last index to 0, and mode 1 picks a
                // random index. Mode 2 leaves current unchanged, so getAudioInfo reloads the same
                // section.
                if (offLine != 1) {
                    preCurrent = current;
                    if (SPUtils.getInt("loopMode") == 0) {
                        if (current >= sectionsBeanList.size() - 1) {
                            current = 0;
                        } else {
                            current++;
                        }
                    } else if (SPUtils.getInt("loopMode") == 1) {
                        getRandom();
                    }
                    // getAudioInfo answers asynchronously, so the resets below run before the next
                    // section's data arrives. playAudio later zeroes the bar again for the new
                    // file.
                    getAudioInfo();
                }
                ivPlay.setImageResource(R.mipmap.icon_play);
                ivPlay1.setImageResource(R.mipmap.icon_play);
                // Fills the bar completely, because its max is the duration.
                sbProgress.setProgress(duration);
                pause = true;
            }

            @Override
            public void onPause() {
                ivPlay.setImageResource(R.mipmap.icon_play);
                ivPlay1.setImageResource(R.mipmap.icon_play);
                pause = true;
            }
        };

        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                sbTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sbTouch = false;
                // The thumb position is already in milliseconds because the max is duration, so it
                // is passed on directly as the seek target.
                MediaManager.getInstance().setProgress(filePath, seekBar.getProgress(), listener);
            }
        });

        // Offline, filePath from the intent plays at once with no server calls, and the 5-second
        // timer is never created. The 30-second timer below runs in both modes.
        if (offLine == 1) {
            llFlag.setVisibility(View.GONE);
            ivPrev.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
            rlLoop.setVisibility(View.INVISIBLE);
            ivPrev1.setVisibility(View.GONE);
            ivNext1.setVisibility(View.GONE);
            rlLoop1.setVisibility(View.INVISIBLE);
            initAudioData();
        } else {
            llFlag.setVisibility(View.VISIBLE);
            ivPrev.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            rlLoop.setVisibility(View.VISIBLE);
            ivPrev1.setVisibility(View.VISIBLE);
            ivNext1.setVisibility(View.VISIBLE);
            rlLoop1.setVisibility(View.VISIBLE);
            getAudioInfo();

            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            // The first run comes after 10 s, then one every 5 s. The TimerTask runs on the
            // timer's own thread, so it only posts message 1, and handler does the view and state
            // work on the main thread.
            timer.schedule(task, 10000, 5000);
        }

        timer1 = new Timer();
        task1 = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler1.sendMessage(message);
            }
        };
        // After a 30 s delay and then every 30 s, handler1 calls updateSecond on the main thread.
        timer1.schedule(task1, 30000, 30000);

        // The icons show the stored loop mode. Any value other than 0 or 1 shows the mode-2 icon.
        if (SPUtils.getInt("loopMode") == 0) {
            ivLoop.setBackgroundResource(R.mipmap.icon_loop);
            ivLoop1.setBackgroundResource(R.mipmap.icon_loop);
        } else if (SPUtils.getInt("loopMode") == 1) {
            ivLoop.setBackgroundResource(R.mipmap.icon_nocycle);
            ivLoop1.setBackgroundResource(R.mipmap.icon_nocycle);
        } else {
            ivLoop.setBackgroundResource(R.mipmap.icon_loop1);
            ivLoop1.setBackgroundResource(R.mipmap.icon_loop1);
        }

        // 实例化AudioManager
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Focus is requested with afChangeListener, so a permanent or transient loss reaches the
        // listener and pauses playback.
        mAudioManager.requestAudioFocus(afChangeListener,//监听
                // 设置音频流的类型
                AudioManager.STREAM_MUSIC,
                // 指明你需要长时间获取音频焦点
                AudioManager.AUDIOFOCUS_GAIN);

        myScrollView.setOnScrollListener(this);
        // Calls onScroll after every layout pass as well as on scroll. This keeps the second bar's
        // visibility right when content such as the intro list changes height without any
        // scrolling.
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onScroll(myScrollView.getScrollY());
            }
        });
    }

    /**
     * Any index can come out, including the current one. Random.nextInt needs a positive bound, so
     * the list must not be empty.
     */
    private void getRandom() {
        Random random = new Random();
        current = random.nextInt(sectionsBeanList.size());
    }

    /**
     * Loads the section at current and starts it. section and chapterId are set first because
     * weatherDownload matches on them. A cached section skips the lock check and fetches only its
     * details before playing the local file. An uncached one runs the lock check when logged in
     * and then initCoursewareInfo.
     */
    private void getAudioInfo() {
        section = sectionsBeanList.get(current);
        chapterId = sectionsBeanList.get(current).getChapterId();
        weatherDownload();
        if (has) {
            tvDownload.setText("已缓存");
            model.getCourseCoursewareDetail(sectionsBeanList.get(current).getCoursewareId(), courseDetail.getCurriculumId(), new CourseModel.CoursewareDetailsInfoListener() {
                @Override
                public void onSuccess(CoursewareDetailsInfo info) {
                    section.setIntroArr(info.getIntroArr());
                    section.setCollectionType(info.getCollectionType());
                    lastWatchTime = info.getWatchTime();
                    initAudioData();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(AudioNewActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            tvDownload.setText(" 缓存");
            // Without login the lock check is skipped and the section loads directly.
            if (GlobalConsts.loginInfo != null) {
                new CourseModel(AudioNewActivity.this).courseCoursewareInspect(courseDetail.getCurriculumId(),
                        sectionsBeanList.get(current).getSectionId(), new CourseModel.LockBeanListener() {
                            @Override
                            public void onSuccess(LockBean bean) {
                                // Lock type 2 refuses the section. current rolls back to
                                // preCurrent, and section, chapterId and the cache label are
                                // recomputed for it, but nothing new is played. For example,
                                // pressing next on index 3 tries 4; a type-2 answer puts current
                                // back at 3. weatherDownload also restores filePath if that
                                // section is cached.
                                if (bean != null && bean.getLockType() == 2) {
                                    CommonUtils.showToast(AudioNewActivity.this, bean.getErrMsg());
                                    current = preCurrent;
                                    section = sectionsBeanList.get(current);
                                    chapterId = sectionsBeanList.get(current).getChapterId();
                                    weatherDownload();
                                    if (has) {
                                        tvDownload.setText("已缓存");
                                    } else {
                                        tvDownload.setText(" 缓存");
                                    }
                                } else {
                                    initCoursewareInfo();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                CommonUtils.showToast(AudioNewActivity.this, error);
                            }
                        });
            } else {
                initCoursewareInfo();
            }
        }
    }

    /**
     * Scans finished downloads for an entry with the same store id, curriculum id, section id and
     * chapter id. The first match sets filePath to its stored path and has to true. Without login
     * it uses the same fixed store id that the download case stores, so downloads made while
     * logged out are found again.
     */
    private void weatherDownload() {
        String storeId = GlobalConsts.loginInfo != null ? GlobalConsts.loginInfo.getStoreId() : "1843540896155135";
        has = false;
        //是否缓存过
        List<FileInfo> downloadFileList = FileManager.getInstance(this).getDownloadFinishList();
        for (int i = 0; i < downloadFileList.size(); i++) {
            if (storeId.equals(downloadFileList.get(i).getStoreId())
                    && courseDetail.getCurriculumId().equals(downloadFileList.get(i).getCurriculumId())
                    && section.getSectionId().equals(downloadFileList.get(i).getSection().getSectionId())
                    && chapterId.equals(downloadFileList.get(i).getChapterId())) {
                Log.i("音频下载", "----0--AudioNewActivity--filePath--:" + downloadFileList.get(i).getUrl());
                filePath = downloadFileList.get(i).getUrl();
                has = true;
                break;
            }
        }

    }

    /**
     * Runs two chained requests. The details fill the intro list, the collection state and the
     * watch time; then the play info supplies the mp3 address, and only then does initAudioData
     * play. The record and report calls below go out right away and do not wait for either
     * response.
     */
    private void initCoursewareInfo() {
        model.getCourseCoursewareDetail(sectionsBeanList.get(current).getCoursewareId(), courseDetail.getCurriculumId(), new CourseModel.CoursewareDetailsInfoListener() {
            @Override
            public void onSuccess(CoursewareDetailsInfo info) {
                section.setIntroArr(info.getIntroArr());
                section.setCollectionType(info.getCollectionType());
                lastWatchTime = info.getWatchTime();
                model.getVideoPlayInfo(sectionsBeanList.get(current).getVideoId(), new CourseModel.VideoUrlInfoListener() {
                    @Override
                    public void onSuccess(VideoUrlInfo info) {
                        filePath = info.getUrlMp3();
                        initAudioData();
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(AudioNewActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(String error) {
                Toast.makeText(AudioNewActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });

        // The course record is sent only for a logged-in user with a course. The report call after
        // it runs whether or not anyone is logged in.
        if (GlobalConsts.loginInfo != null && courseDetail != null) {
            model.addCourseRecord(courseDetail.getCurriculumId(), chapterId, section.getSectionId(), section.getCoursewareId(), new ResponseInfoListener() {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onError(String error) {
                }
            });
        }

        new BaseModel(this).reportDate(courseDetail.getCurriculumId(), section.getCoursewareId(), "3", new ResponseInfoListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Fills the views from section and courseDetail, then plays. Every caller sets filePath before
     * calling, which playAudio relies on.
     */
    private void initAudioData() {
        clTop.setFocusableInTouchMode(true);
        clTop.requestFocus();
        clTop.setFocusable(true);
        tvTitle.setText(section.getSectionName() + "");
        if (section.getCollectionType() == 1) {
            ivCollection.setSelected(true);
        } else {
            ivCollection.setSelected(false);
        }
        GlideUtil.displayImageCircle(section.getImgUrl() + "?x-oss-process=image/resize,m_fill,w_512,h_512,limit_0/auto-orient,1/quality,q_90", ivImage, 3, 0);
        tvCourseName.setText(courseDetail.getName() + "");
        // With one chapter only the section count is shown; otherwise both counts are shown, for
        // example 3 chapters and 24 sections.
        if (courseDetail.getChaptersNum0() == 1) {
            tvCourseNum.setText("共" + courseDetail.getChaptersNum1() + "节");
        } else {
            tvCourseNum.setText("共" + courseDetail.getChaptersNum0() + "章 " + courseDetail.getChaptersNum1() + "节");
        }
        tvSectionTitle.setText(section.getSectionName() + "");
        // The intro text row and the picture-text list each hide when they have no content. The
        // list gets a new adapter on every section change.
        if (section.getIntro() != null && !section.getIntro().equals("")) {
            tvSectionInfo.setText(section.getIntro() + "");
            tvSectionInfo.setVisibility(View.VISIBLE);
        } else
            tvSectionInfo.setVisibility(View.GONE);
        if (section.getIntroArr() != null && section.getIntroArr().size() > 0) {
            rvIntroduce.setAdapter(new CourseTuWenIntroduceAdapter(AudioNewActivity.this, section.getIntroArr()));
            rvIntroduce.setLayoutManager(new LinearLayoutManager(AudioNewActivity.this));
            rvIntroduce.setVisibility(View.VISIBLE);
        } else
            rvIntroduce.setVisibility(View.GONE);
        playAudio();
    }

    /**
     * Resets the progress state for the new file, applies the speed shown in the label, restarts
     * playback and then seeks to the saved position if that position qualifies.
     */
    private void playAudio() {
        // A new section starts unfinished, from position 0.
        finish = false;
        progressSeconds = 0;
        duration = MediaManager.getInstance().getDuration(filePath);
        tvDuration.setText(TimeStampUtil.stampToTime(duration));
        tvCurrent.setText(TimeStampUtil.stampToTime(0));
        sbProgress.setProgress(0);
        sbProgress.setMax(duration);
        String speed = tvSpeed.getText().toString().trim();
        // Drops the first character of the label, which is the X prefix the speed dialog writes,
        // so "X1.5" gives 1.5.
        MediaManager.getInstance().changeplayerSpeed(Float.parseFloat(speed.substring(1, speed.length())));
        MediaManager.getInstance().rePlay(filePath, listener);
        Log.i("ret", "---lastWatchTime----" + lastWatchTime + "-----" + (duration - lastWatchTime * 1000 > 30 * 1000));
        // Playback resumes only past 5 s and with more than 30 s left. With duration 600000 and
        // lastWatchTime 120, 600000 − 120000 = 480000 > 30000, so it seeks to 120000 ms. With
        // lastWatchTime 590 only 10000 remains, so it starts from 0.
        if (lastWatchTime > 5 && (duration - lastWatchTime * 1000 > 30 * 1000))
            MediaManager.getInstance().setProgress(filePath, lastWatchTime * 1000, listener);
    }

    /**
     * Main-thread handler for the 5-second timer (what 1) and the share worker (what 100).
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!pause)
                    updateCourseRecord();
            } else if (msg.what == 100) {
                // Message 100 comes from the share worker thread through the queue, so the dialog
                // is built on the main thread.
                if (!isFinishing()) {
                    // Positions 1 to 3 each set a scene on the shared req built by the worker and
                    // send it. Any other position sends nothing.
                    new ShareDialog(AudioNewActivity.this, new ShareDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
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
     * Needs login. Each call sends the position, and the first call with under 30 s remaining also
     * marks the section learned.
     */
    private void updateCourseRecord() {
        if (GlobalConsts.loginInfo != null) {
            // Under 30 s remaining counts as finished and reports "0". Example: duration 300000
            // and progressSeconds 275 give 300000 − 275000 = 25000 < 30000, so "0" is sent.
            // Otherwise the whole seconds played are sent.
            String progress = duration - progressSeconds * 1000 < 30 * 1000 ? "0" : progressSeconds + "";//剩余30秒已播完
            new CourseModel(this).updateCourseRecord(courseDetail.getCurriculumId(), section.getCoursewareId(),
                    progress, new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String result) {

                        }

                        @Override
                        public void onError(String error) {

                        }
                    });
            // finish is set here and cleared in playAudio, so the learned report goes out at most
            // once per section played.
            if (duration - progressSeconds * 1000 < 30 * 1000 && !finish) {
                finish = true;
                Log.i("ret", "-------");
                new CourseModel(this).setCourseCoursewareLearned(courseDetail.getCurriculumId(), chapterId,
                        section.getSectionId(), section.getCoursewareId(), new ResponseInfoListener() {
                            @Override
                            public void onSuccess(String result) {

                            }

                            @Override
                            public void onError(String error) {

                            }
                        });
            }
        }
    }

    /**
     * Main-thread handler for the 30-second timer. Unlike handler, it ignores pause.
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
     * Sends a tick for the current courseware every 30 s while a user is logged in, whether audio
     * is playing or paused.
     */
    private void updateSecond() {
        if (GlobalConsts.loginInfo != null && courseDetail != null) {
            new CourseModel(this).updateSecond(courseDetail.getCurriculumId(), section.getCoursewareId(),
                    new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String result) {

                        }

                        @Override
                        public void onError(String error) {

                        }
                    });
        }
    }

    @OnClick({R.id.rlCourseInfo, R.id.ivNext, R.id.ivPrev, R.id.llDownload,
            R.id.ivPlay, R.id.ivBack, R.id.ivNext1, R.id.ivPrev1, R.id.ivPlay1, R.id.llCollection,
            R.id.llShare, R.id.llNote, R.id.ivMinus10, R.id.ivAdd10, R.id.ivMinus10_1, R.id.ivAdd10_1,
            R.id.rlSpeed, R.id.rlLoop, R.id.rlSpeed1, R.id.rlLoop1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the course info row and the back button close the page.
            case R.id.rlCourseInfo:
            case R.id.ivBack:
                finish();
                break;
            case R.id.llCollection:
                // The request type is "1" when the item is not yet collected and "2" when it is.
                // On success the selection flips, so an unselected icon sends "1" and becomes
                // selected. Without login the login page opens, and onActivityResult reloads the
                // section if login succeeds.
                if (GlobalConsts.loginInfo != null) {
                    String type = "1";
                    if (ivCollection.isSelected())
                        type = "2";
                    model.interaction(section.getCoursewareId(), section.getName(), section.getImgUrl(),
                            "1", "", type, "2", courseDetail.getCurriculumId(), new ResponseInfoListener() {
                                @Override
                                public void onSuccess(String result) {
                                    // Responses that arrive after the page starts closing leave
                                    // the views untouched.
                                    if (isFinishing())
                                        return;
                                    if (ivCollection.isSelected()) {
                                        ivCollection.setSelected(false);
                                    } else {
                                        ivCollection.setSelected(true);
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    if (isFinishing())
                                        return;
                                    CommonUtils.showToast(AudioNewActivity.this, error);
                                }
                            });
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), TO_LOGIN);
                }
                break;
            case R.id.llNote:
                if (GlobalConsts.loginInfo != null && courseDetail != null) {
                    Intent intent = new Intent(AudioNewActivity.this, AddNoteActivity.class);
                    intent.putExtra("curriculumId", courseDetail.getCurriculumId());
                    intent.putExtra("chapterId", chapterId);
                    intent.putExtra("section", section);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), TO_LOGIN);
                }
                break;
            case R.id.llDownload:
                // The label doubles as the cached flag, since getAudioInfo and onFinishDownload
                // set it. A cached section therefore gets only a toast.
                if ("已缓存".equals(tvDownload.getText().toString().trim())) {
                    Toast.makeText(AudioNewActivity.this, "音频已下载", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uses the same fallback store id as weatherDownload, so the finished file matches
                // there later.
                String storeId = GlobalConsts.loginInfo != null ? GlobalConsts.loginInfo.getStoreId() : "1843540896155135";
                // filePath is passed for both address fields of the record, together with the
                // section, the course id, the chapter id and the chapter counts used by
                // weatherDownload and the offline display.
                FileInfo fileInfo = new FileInfo(storeId, 0, 2, filePath,
                        section.getImgUrl(), section.getSectionName(), section.getIntro(), section.getTotalTime() + "",
                        filePath, courseDetail.getCurriculumId(), chapterId, section, null, courseDetail.getChaptersNum0(),
                        courseDetail.getChaptersNum1());
                FileManager.getInstance(AudioNewActivity.this).downloadFile(AudioNewActivity.this, fileInfo, new DownloadInterceptor.DownloadListener() {
                    @Override
                    public void onStartDownload() {
                        Toast.makeText(AudioNewActivity.this, "音频开始下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFinishDownload(String path) {
                        Log.i("音频下载", "=onFinishDownload==" + path);
                        tvDownload.setText("已缓存");
                    }

                    @Override
                    public void onFail(String error) {
                        Toast.makeText(AudioNewActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.llShare:
                //初始化一个WXWebpageObject，填写url
                WXWebpageObject webpage = new WXWebpageObject();
                // The sandbox flag in the link is "1" for non-release builds and "0" otherwise.
                String sandbox = "0";
                if (!CommonUtils.isRelease(AudioNewActivity.this)) {
                    sandbox = "1";
                }
                String memberId = "";
                String storeId1 = "1843540896155135";
                if (GlobalConsts.loginInfo != null) {
                    storeId1 = GlobalConsts.loginInfo.getStoreId();
                    memberId = GlobalConsts.loginInfo.getMemberId();
                }
                webpage.webpageUrl = "https://share.example/app/share.php?CurriculumId=" + courseDetail.getCurriculumId() + "&StoreId=" + storeId1 + "&SectionId=" + section.getSectionId() + "&MemberId=" + memberId + "&Origin=APP&sandbox=" + sandbox;
                //用WXWebpageObject对象初始化一个WXMediaMessage对象
                msg = new WXMediaMessage(webpage);
                msg.title = section.getSectionName();
                String courseInfo = "";
                // The description is the intro cut to its first 80 characters; a null intro
                // becomes an empty string.
                if (section.getIntro() != null)
                    courseInfo = section.getIntro();
                if (courseInfo.length() > 80)
                    courseInfo = courseInfo.substring(0, 80);

                msg.description = courseInfo;
                // The thumbnail is built from the image address on a worker thread. The worker
                // fills msg and req, then posts 100, so the dialog opens on the main thread only
                // after req exists.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Bitmap bmp = Util.netPicToBmp(section.getImgUrl());
                        // When no bitmap comes back, the message is shared without thumbnail data.
                        if (bmp != null)
                            msg.thumbData = Util.bmpToByteArray(bmp, true);
                        req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        Message message = new Message();
                        message.what = 100;
                        handler.sendMessage(message);
                    }
                }.start();
                break;
            case R.id.ivPlay:
            case R.id.ivPlay1:
                // Focus is requested again on each play, previous and next press, so playback
                // after a focus loss is registered for notices again.
                mAudioManager.requestAudioFocus(afChangeListener,//监听
                        // 设置音频流的类型
                        AudioManager.STREAM_MUSIC,
                        // 指明你需要长时间获取音频焦点
                        AudioManager.AUDIOFOCUS_GAIN);
                // The icons and pause follow isPlaying after the call, so the same call serves
                // both to start and to pause.
                MediaManager.getInstance().playSound(filePath, listener);
                if (MediaManager.getInstance().isPlaying()) {
                    ivPlay.setImageResource(R.mipmap.icon_stop);
                    ivPlay1.setImageResource(R.mipmap.icon_stop);
                    pause = false;
                } else {
                    ivPlay.setImageResource(R.mipmap.icon_play);
                    ivPlay1.setImageResource(R.mipmap.icon_play);
                    pause = true;
                }
                break;
            case R.id.ivPrev:
            case R.id.ivPrev1:
                mAudioManager.requestAudioFocus(afChangeListener,//监听
                        // 设置音频流的类型
                        AudioManager.STREAM_MUSIC,
                        // 指明你需要长时间获取音频焦点
                        AudioManager.AUDIOFOCUS_GAIN);
                // preCurrent saves the index for a rollback. Mode 0 steps back and wraps from 0 to
                // the last index, mode 1 jumps at random, and mode 2 keeps current.
                preCurrent = current;
                if (SPUtils.getInt("loopMode") == 0) {
                    if (current <= 0) {
                        current = sectionsBeanList.size() - 1;
                    } else {
                        current--;
                    }
                } else if (SPUtils.getInt("loopMode") == 1) {
                    getRandom();
                }
                // In a paid course a non-free section needs a purchase. When isFree is 0 and isBuy
                // is 0, a toast shows and current returns to preCurrent without loading. Free
                // courses and free sections always load.
                if (courseDetail.getPrice() != 0) {
                    if (sectionsBeanList.get(current).getIsFree() == 1) {
                        getAudioInfo();
                    } else if (courseDetail.getIsBuy() == 0) {
                        new ToastView(AudioNewActivity.this, "加入学习后才能观看");
                        current = preCurrent;
                    } else {
                        getAudioInfo();
                    }
                } else {
                    getAudioInfo();
                }
                break;
            case R.id.ivNext:
            case R.id.ivNext1:
                mAudioManager.requestAudioFocus(afChangeListener,//监听
                        // 设置音频流的类型
                        AudioManager.STREAM_MUSIC,
                        // 指明你需要长时间获取音频焦点
                        AudioManager.AUDIOFOCUS_GAIN);
                // Works like previous, except that mode 0 steps forward and wraps the last index
                // to 0.
                preCurrent = current;
                if (SPUtils.getInt("loopMode") == 0) {
                    if (current >= sectionsBeanList.size() - 1) {
                        current = 0;
                    } else {
                        current++;
                    }
                } else if (SPUtils.getInt("loopMode") == 1) {
                    getRandom();
                }
                if (courseDetail.getPrice() != 0) {
                    if (sectionsBeanList.get(current).getIsFree() == 1) {
                        getAudioInfo();
                    } else if (courseDetail.getIsBuy() == 0) {
                        new ToastView(AudioNewActivity.this, "加入学习后才能观看");
                        current = preCurrent;
                    } else {
                        getAudioInfo();
                    }
                } else {
                    getAudioInfo();
                }
                break;
            case R.id.rlSpeed:
            case R.id.rlSpeed1:
                // The dialog gets the current label. The choice is written to both labels with the
                // X prefix so the parse in playAudio still works for later sections, and it is
                // applied to the player at once.
                new SpeedDialog(this, tvSpeed.getText().toString().trim(), new SpeedDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String speed) {
                        tvSpeed.setText("X" + speed);
                        tvSpeed1.setText("X" + speed);
                        MediaManager.getInstance().changeplayerSpeed(Float.parseFloat(speed));
                    }
                }).show();
                break;
            case R.id.rlLoop:
            case R.id.rlLoop1:
                // Cycles the stored mode 0 → 1 → 2 → 0 and updates both icons. SPUtils keeps the
                // value, so onStop, next, previous and later sessions all read the same mode.
                if (SPUtils.getInt("loopMode") == 0) {
                    ivLoop.setBackgroundResource(R.mipmap.icon_nocycle);
                    ivLoop1.setBackgroundResource(R.mipmap.icon_nocycle);
                    SPUtils.put("loopMode", 1);
                } else if (SPUtils.getInt("loopMode") == 1) {
                    ivLoop.setBackgroundResource(R.mipmap.icon_loop1);
                    ivLoop1.setBackgroundResource(R.mipmap.icon_loop1);
                    SPUtils.put("loopMode", 2);
                } else {
                    ivLoop.setBackgroundResource(R.mipmap.icon_loop);
                    ivLoop1.setBackgroundResource(R.mipmap.icon_loop);
                    SPUtils.put("loopMode", 0);
                }
                break;
            case R.id.ivMinus10:
            case R.id.ivMinus10_1:
                // Steps back 10 s and stops at 0: progressSeconds 7 → 0.
                if (progressSeconds - 10 <= 0) {
                    progressSeconds = 0;
                } else {
                    progressSeconds -= 10;
                }
                tvCurrent.setText(TimeStampUtil.stampToTime(progressSeconds * 1000));
                MediaManager.getInstance().setProgress(filePath, progressSeconds * 1000, listener);
                break;
            case R.id.ivAdd10:
            case R.id.ivAdd10_1:
                // Adds 10 s and stops at duration/1000: 75 of 80 → 80.
                if (progressSeconds + 10 >= duration / 1000) {
                    progressSeconds = duration / 1000;
                } else {
                    progressSeconds += 10;
                }
                tvCurrent.setText(TimeStampUtil.stampToTime(progressSeconds * 1000));
                MediaManager.getInstance().setProgress(filePath, progressSeconds * 1000, listener);
                break;
        }
    }

    /**
     * Request code for the login page; onActivityResult reacts only to this code.
     */
    private static final int TO_LOGIN = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the section is loaded again, now through the logged-in
        // branches: the lock check, the course record and fresh collection state.
        if (requestCode == TO_LOGIN && resultCode == RESULT_OK) {
            getAudioInfo();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //释放资源
    @Override
    protected void onDestroy() {
        // Set before stopping the player, so any onStop raised by stop() returns without loading
        // another section.
        onDestory = true;
        MediaManager.getInstance().stop();
        pause = true;
        // Cancelling both timers and tasks stops further messages to handler and handler1 after
        // the page is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (task1 != null) {
            task1.cancel();
            task1 = null;
        }
        if (mAudioManager != null)
            mAudioManager.abandonAudioFocus(afChangeListener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Clears pause, so the 5-second report sends again after returning to the page.
        pause = false;

        super.onResume();
    }

    /**
     * Written by the share worker thread and read by the dialog callback in handler after message
     * 100.
     */
    private WXMediaMessage msg;
    private SendMessageToWX.Req req;

    /**
     * Shows the second control bar once the scroll passes the top of the first. With a top of 600,
     * scrollY 650 shows it and scrollY 600 or less hides it. Visibility is only set when it would
     * change.
     */
    @Override
    public void onScroll(int scrollY) {
        int height = llOperation.getTop();
        Log.i("距离", "顶部高度--1--" + height);
        Log.i("距离", "顶部高度--2--" + scrollY);
        if (llOperation.getTop() < scrollY) {
            if (llOperation1.getVisibility() != View.VISIBLE)
                llOperation1.setVisibility(View.VISIBLE);
        } else {
            if (llOperation1.getVisibility() == View.VISIBLE)
                llOperation1.setVisibility(View.INVISIBLE);
        }
    }

    private AudioManager mAudioManager;
    /**
     * When audio is playing, a permanent or transient loss pauses it through the same toggling
     * playSound call and sets the icons and pause. Gain and ducking only log, so playback never
     * resumes by itself.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.i("hello-----", "AUDIOFOCUS_GAIN -----start--" + MediaManager.getInstance().isPlaying());
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.i("hello-----", "AUDIOFOCUS_LOSS------stop--" + MediaManager.getInstance().isPlaying());
                    if (MediaManager.getInstance().isPlaying()) {
                        MediaManager.getInstance().playSound(filePath, listener);
                        ivPlay.setImageResource(R.mipmap.icon_play);
                        ivPlay1.setImageResource(R.mipmap.icon_play);
                        pause = true;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.i("hello-----", "AUDIOFOCUS_LOSS_TRANSIENT----stop--" + MediaManager.getInstance().isPlaying());
                    if (MediaManager.getInstance().isPlaying()) {
                        MediaManager.getInstance().playSound(filePath, listener);
                        ivPlay.setImageResource(R.mipmap.icon_play);
                        ivPlay1.setImageResource(R.mipmap.icon_play);
                        pause = true;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.i("hello-----", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK--" + MediaManager.getInstance().isPlaying());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Tag for a share request: the type followed by the current milliseconds, or the milliseconds
     * alone when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
