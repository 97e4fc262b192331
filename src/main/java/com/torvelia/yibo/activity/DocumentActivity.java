/*
 * Plays a list of documents for one courseware section, each with an audio track and an image. A
 * RecyclerView shows the notes and the current image, a shared MediaManager plays the audio, and a
 * SeekBar follows and seeks the playback. The index current picks the document for every call, and
 * prev, next and the end of a track move it and call play. Two timers post to the two Handlers so
 * the reports run on the main thread: the position is sent every 5 s after a 10 s delay, and a
 * second report every 30 s. Share builds a WeChat webpage request on a background thread and hands
 * it to handler to show the dialog.
 */
package com.torvelia.yibo.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.torvelia.yibo.MyApplication;
import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.NoteDocAdapter;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.DocumentInfo;
import com.torvelia.yibo.entity.NoteInfo;
import com.torvelia.yibo.model.BaseModel;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.MediaManager;
import com.torvelia.yibo.utils.Util;
import com.torvelia.yibo.wiget.ShareDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DocumentActivity extends CoursewareBaseActivity {

    @BindView(R.id.rvNotes)
    RecyclerView rvNotes;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.sbProgress)
    SeekBar sbProgress;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    /**
     * Playlist read from the launching Intent. It is not checked for null or empty, so onCreate,
     * setAdapter and the buttons assume at least one entry.
     */
    private List<DocumentInfo> documentInfoList;
    /**
     * Index into documentInfoList of the document shown and played. ivPrev and ivNext keep it
     * within 0..size-1, and onStop stops advancing at the last entry.
     */
    private int current;
    private MediaManager.OnMediaPlayerListener listener;
    private NoteDocAdapter adapter;
    /**
     * Length of the current audio as MediaManager reports it, used as the SeekBar maximum.
     * updateCourseRecord divides it by 1000, so it is treated as milliseconds.
     */
    private int duration;
    /**
     * sbTouch is true while the user drags the bar, so onProgress does not move the thumb under
     * the finger. pause stops the 5-second record upload.
     */
    private boolean sbTouch, pause;
    /**
     * Last played position in whole seconds, kept as a string. It is sent to the server and parsed
     * back with Long.parseLong.
     */
    private String currentTime = "0";
    private Timer timer;
    /**
     * msg and req are written by the share thread and read by the dialog callbacks on the main
     * thread after handler gets message 100.
     */
    private WXMediaMessage msg;
    private SendMessageToWX.Req req;
    /**
     * Set in onDestroy so a track that finishes afterwards does not start the next one.
     */
    private boolean onDestory;
    /**
     * Makes sure the learned report goes out at most once per activity instance.
     */
    private boolean finish;
    private Timer timer1;

    /**
     * Main-thread receiver. what 1 comes from task and uploads the position unless paused; what
     * 100 comes from the share thread once req is ready.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!pause) {
                    updateCourseRecord();
                }
            } else if (msg.what == 100) {
                // The share thread can finish after the user has left, so the dialog is shown only
                // while the activity is not finishing.
                if (!isFinishing())
                    new ShareDialog(DocumentActivity.this, new ShareDialog.OnItemClickListener() {

                        @Override
                        public void onItemClick(int position) {
                            // Positions 1 to 3 set a WeChat scene on the same req before sending
                            // it; any other position does nothing.
                            switch (position) {
                                case 1:
                                    req.scene = SendMessageToWX.Req.WXSceneSession;//分享到微信好友
                                    MyApplication.getApi().sendReq(req);
                                    break;
                                case 2:
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
                                    MyApplication.getApi().sendReq(req);
                                    break;
                                case 3:
                                    req.scene = SendMessageToWX.Req.WXSceneFavorite;//分享到微信收藏
                                    MyApplication.getApi().sendReq(req);
                                    break;
                            }
                        }
                    }).show();

            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs on the Timer thread, so it only posts a message and the work happens in handler on the
     * main thread.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {

            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * Same pattern as task, but it posts to handler1 for the 30-second report.
     */
    private TimerTask task1 = new TimerTask() {
        @Override
        public void run() {

            Message message = new Message();
            message.what = 1;
            handler1.sendMessage(message);
        }
    };


    Handler handler1 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                updateSecond();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        ButterKnife.bind(this);
        documentInfoList = (List<DocumentInfo>) getIntent().getSerializableExtra("documentInfoList");
        // MediaManager callbacks keep the play icon, the pause flag, the bar and currentTime in
        // step with the player.
        listener = new MediaManager.OnMediaPlayerListener() {
            @Override
            public void onStart() {
                ivPlay.setImageResource(R.mipmap.icon_stop);
                pause = false;

            }

            @Override
            public void onProgress(int progress) {
                if (!sbTouch) {
                    sbProgress.setProgress(progress);
                    // Integer division truncates, so a progress of 12345 gives currentTime "12".
                    currentTime = progress / 1000 + "";
                }
            }

            @Override
            public void onStop() {
                // At the last document playback just ends and does not wrap around to the first.
                if (current >= documentInfoList.size() - 1) {
                    return;
                }
                if (!onDestory) {
                    current++;
                    play();
                }
            }

            @Override
            public void onPause() {
                ivPlay.setImageResource(R.mipmap.icon_play);
                pause = true;
            }
        };
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                sbTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, using the bar's value, which is in the same units
                // as duration.
                sbTouch = false;
                MediaManager.getInstance().setProgress(documentInfoList.get(current).getAudioOssUrl(), seekBar.getProgress(), listener);
            }
        });
        initNodes();
        timer = new Timer();
        // The first record upload comes after 10 s and then every 5 s. The second timer first
        // fires at 30 s and repeats every 30 s. Both are cancelled in onDestroy.
        timer.schedule(task, 10000, 5000);
        timer1 = new Timer();
        timer1.schedule(task1, 30000, 30000);
    }

    /**
     * Builds the notes list with the image of current, sizes the bar to its audio and starts
     * playback. It then reports the section with type "3"; both report callbacks ignore the
     * result.
     */
    @Override
    public void setAdapter(CourseDetail courseDetailInfo, CourseDetail.ChaptersBean.SectionsBean section, List<NoteInfo> noteList) {
        adapter = new NoteDocAdapter(this, section, noteList, documentInfoList.get(current).getImgUrl());
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(adapter);
        duration = MediaManager.getInstance().getDuration(documentInfoList.get(current).getAudioOssUrl());
        sbProgress.setProgress(0);
        sbProgress.setMax(duration);
        MediaManager.getInstance().rePlay(documentInfoList.get(current).getAudioOssUrl(), listener);
        new BaseModel(this).reportDate(courseDetailInfo.getCurriculumId(), section.getCoursewareId(), "3", new ResponseInfoListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String result) {

            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ivPlay, R.id.ivPrev, R.id.ivNext, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivPlay:
                // playSound is used as a toggle here. The icon and the pause flag then follow
                // isPlaying instead of assuming the new state.
                MediaManager.getInstance().playSound(documentInfoList.get(current).getAudioOssUrl(), listener);
                if (MediaManager.getInstance().isPlaying()) {
                    ivPlay.setImageResource(R.mipmap.icon_stop);
                    pause = false;
                } else {
                    ivPlay.setImageResource(R.mipmap.icon_play);
                    pause = true;
                }
                break;
            case R.id.ivPrev:
                // At either end current stays as it is, so prev on the first document or next on
                // the last does nothing.
                if (current <= 0)
                    return;
                current--;
                play();
                break;
            case R.id.ivNext:
                if (current >= documentInfoList.size() - 1) {
                    return;
                }
                current++;
                play();
                break;
            case R.id.ivShare:
                WXWebpageObject webpage = new WXWebpageObject();

                // sandbox is "0" for a release build and "1" otherwise, and it goes into the share
                // URL.
                boolean isReleases = CommonUtils.isRelease(this);
                String sandbox = "";
                if (isReleases) {
                    sandbox = "0";
                } else {
                    sandbox = "1";
                }
                // default store when no user is logged in
                String storeId = "1843540896155135";
                String userId = "";
                // With no login the store id keeps its default and MemberId stays empty.
                if (GlobalConsts.loginInfo != null) {
                    storeId = GlobalConsts.loginInfo.getStoreId();
                    userId = GlobalConsts.loginInfo.getMemberId();
                }
                webpage.webpageUrl = "https://share.courseshare.example/app/share.php?CurriculumId=" + courseDetail.getCurriculumId() + "&StoreId=" + storeId + "&SectionId=" + section.getSectionId() + "&MemberId=" + userId + "&Origin=APP&sandbox=" + sandbox;
                msg = new WXMediaMessage(webpage);
                msg.title = section.getSectionName();
                String description = "";
                if (section.getIntro() != null) {
                    description = section.getIntro();
                }
                // A null intro becomes empty, and a longer intro is cut to its first 80
                // characters.
                if (description.length() > 80) {
                    description = description.substring(0, 80);
                }
                msg.description = description;
                // The thumbnail is fetched over the network, which cannot run on the main thread.
                // The request is built here and handed to handler with what 100.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Bitmap bmp = Util.netPicToBmp(section.getImgUrl());
                        // If the image fails to load, the message is sent without a thumbnail.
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

    private String buildTransaction(final String type) {
        // Appends the current time in millis to the type to make each transaction id distinct, for
        // example "webpage" followed by the millis digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Reports currentTime for this courseware, only for a logged-in user. On the last document it
     * also marks the courseware learned once playback reaches 90% of the duration.
     */
    private void updateCourseRecord() {
        if (GlobalConsts.loginInfo != null) {
            new CourseModel(this).updateCourseRecord(courseDetail.getCurriculumId(), section.getCoursewareId(), currentTime, new ResponseInfoListener() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onError(String result) {

                }
            });
            if (current == documentInfoList.size() - 1 && !finish){
                // Example: a duration of 200000 ms gives 200 s and a threshold of 180, so a
                // currentTime of "180" or more triggers the call. finish is set before the request
                // is sent, so a failed request is not retried.
                if (Long.parseLong(currentTime) >= (duration / 1000) * 0.9) {
                    finish = true;
                    Log.i("ret", "-------");
                    new CourseModel(this).setCourseCoursewareLearned(courseDetail.getCurriculumId(), chapterId, section.getSectionId(), section.getCoursewareId(), new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String result) {

                        }

                        @Override
                        public void onError(String result) {

                        }
                    });
                }
            }

        }


    }

    private void updateSecond() {
        // Unlike updateCourseRecord, this also skips when courseDetail is null. It does not check
        // pause, so it keeps firing while the screen is paused.
        if (GlobalConsts.loginInfo != null && courseDetail != null) {
            new CourseModel(this).updateSecond(courseDetail.getCurriculumId(), section.getCoursewareId(), new ResponseInfoListener() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onError(String result) {

                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops playback and the position upload. The timers keep running, but
        // task finds pause set.
        pause = true;
        MediaManager.getInstance().stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Set before stopping the player, so an onStop callback that arrives afterwards does not
        // call play.
        onDestory = true;
        pause = true;
        // Cancelling both timers and tasks stops further posts. Messages already queued may still
        // reach the handlers.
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
        MediaManager.getInstance().stop();

        super.onDestroy();
    }

    /**
     * Switches to the document at current: resets the bar to its duration, swaps the image and
     * restarts the audio. Before setAdapter has run there is no adapter, and setAdapter later shows
     * the image of current.
     */
    private void play() {
        duration = MediaManager.getInstance().getDuration(documentInfoList.get(current).getAudioOssUrl());
        sbProgress.setProgress(0);
        sbProgress.setMax(duration);
        if (adapter != null) {
            adapter.setImage(documentInfoList.get(current).getImgUrl());
        }
        MediaManager.getInstance().rePlay(documentInfoList.get(current).getAudioOssUrl(), listener);
    }
}
