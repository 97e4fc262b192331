/*
 * Shows a course's detail page: on every resume it loads the course detail and its comment list
 * through CourseModel, fills the header, price bar, introduction, chapter, lecturer and comment
 * views, and caches the response in courseDetails for the click handlers. Clicks on either of two
 * tab bars switch between four content panels, and onScroll shows the second tab bar once the
 * first has scrolled above the visible top. Collection, praise, comment, purchase and share
 * actions all wait for courseDetails to be loaded. Purchase, collection and praise also require
 * GlobalConsts.loginInfo; without it they start LoginActivity with TO_LOGIN, and a successful
 * result reloads the page. Sharing builds its message on a background thread, then posts to
 * handler so the share dialog opens on the main thread.
 */
package com.torvelia.yibo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.torvelia.yibo.adapter.ChapterAdapter;
import com.torvelia.yibo.adapter.CommendAdapter;
import com.torvelia.yibo.adapter.CourseTuWenIntroduceAdapter;
import com.torvelia.yibo.adapter.LectureAdapter;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.InteractionInfoBean;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.model.OrdersModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.GlideUtil;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;
import com.torvelia.yibo.utils.Util;
import com.torvelia.yibo.wiget.MyListView;
import com.torvelia.yibo.wiget.MyScrollView;
import com.torvelia.yibo.wiget.PayCourseDialog;
import com.torvelia.yibo.wiget.ShareDialog;
import com.torvelia.yibo.wiget.WXCodeDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseIntroduceActivity extends BaseActivity implements MyScrollView.OnScrollListener {
    /**
     * Request code for every LoginActivity launch here; onActivityResult reloads the page only for
     * this code together with RESULT_OK.
     */
    private static final int TO_LOGIN = 1;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvForFree)
    TextView tvForFree;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvJoinStudy)
    TextView tvJoinStudy;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.ivPraise)
    ImageView ivPraise;
    @BindView(R.id.layoutIntroduce)
    LinearLayout layoutIntroduce;
    @BindView(R.id.layoutCourse)
    LinearLayout layoutCourse;
    @BindView(R.id.layoutLecture)
    LinearLayout layoutLecture;
    @BindView(R.id.layoutComment)
    LinearLayout layoutComment;
    @BindView(R.id.llForFree)
    LinearLayout llForFree;
    @BindView(R.id.llIntroduce)
    LinearLayout llIntroduce;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.llCourse)
    LinearLayout llCourse;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.llLecture)
    LinearLayout llLecture;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.line4)
    View line4;
    /**
     * Second set of tab views and underlines; onViewClicked and reset always change them together
     * with llIntroduce..line4, so both tab bars show the same selection.
     */
    @BindView(R.id.llIntroduce1)
    LinearLayout llIntroduce1;
    @BindView(R.id.line11)
    View line11;
    @BindView(R.id.llCourse1)
    LinearLayout llCourse1;
    @BindView(R.id.line22)
    View line22;
    @BindView(R.id.llLecture1)
    LinearLayout llLecture1;
    @BindView(R.id.line33)
    View line33;
    @BindView(R.id.llComment1)
    LinearLayout llComment1;
    @BindView(R.id.line44)
    View line44;
    /**
     * onScroll compares llOperation's top with the scroll offset to decide whether llOperation1 is
     * visible.
     */
    @BindView(R.id.llOperation)
    LinearLayout llOperation;
    @BindView(R.id.llOperation1)
    LinearLayout llOperation1;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.rvIntroduce)
    RecyclerView rvIntroduce;
    @BindView(R.id.lvChapter)
    MyListView lvChapter;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.scrollView)
    MyScrollView myScrollView;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.llpinglun)
    LinearLayout llpinglun;
    @BindView(R.id.lvComment)
    MyListView lvComment;
    @BindView(R.id.llNoIntroduce)
    LinearLayout llNoIntroduce;
    @BindView(R.id.llNoChapter)
    LinearLayout llNoChapter;
    @BindView(R.id.lvLecture)
    MyListView lvLecture;
    private ChapterAdapter chapterAdapter;
    private String curriculumId;//课程id
    /**
     * Last successful detail response; it stays null until then, and every action handler returns
     * early while it is null.
     */
    private CourseDetail courseDetails;
    private CourseModel courseModel;
    /**
     * msg and req are written by the share thread and read later by the share dialog's callbacks
     * in handler.
     */
    private WXMediaMessage msg;
    private SendMessageToWX.Req req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_introduce);
        ButterKnife.bind(this);
        courseModel = new CourseModel(this);
        // Can be null, in which case initDate only updates the login bar and loads neither details
        // nor comments.
        curriculumId = getIntent().getStringExtra("curriculumId");
        myScrollView.setOnScrollListener(this);
        // Re-runs the sticky-bar check after each layout pass, so when loaded content moves
        // llOperation, llOperation1's visibility is corrected without waiting for a scroll event.
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onScroll(myScrollView.getScrollY());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login, the wallet or any other screen
        // refetches buy, collection and praise state.
        initDate();

        // Focus is moved toward the cover image so that etContent is less likely to start focused,
        // because its listener below opens login for logged-out users.
        ivPic.requestFocus();
        ivPic.setFocusable(true);
        ivPic.setFocusableInTouchMode(true);


        // Whenever the comment field gains focus while loginInfo is null, LoginActivity opens with
        // TO_LOGIN; a successful login reloads via onActivityResult.
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus && GlobalConsts.loginInfo == null){
                    Intent intent = new Intent(CourseIntroduceActivity.this, LoginActivity.class);
                    startActivityForResult(intent, TO_LOGIN);
                }
            }
        });
    }

    //    获取课程详情信息
    private void initDate() {
        // The login prompt bar is shown only while no loginInfo is cached.
        if (GlobalConsts.loginInfo != null){
            llLogin.setVisibility(View.GONE);
        }else {
            llLogin.setVisibility(View.VISIBLE);
        }
        if (curriculumId != null) {
            courseModel.getCourseDetail(curriculumId, new CourseModel.CourseDetailListener() {
                @Override
                public void onSuccess(CourseDetail response) {
                    // Callbacks can arrive after the user has left; isFinishing stops updates to a
                    // closing screen.
                    if (isFinishing()) {
                        return;
                    }
                    if (response != null) {
                        courseDetails = response;
                        // When getIsSell() is 2 and the course is not bought (getIsBuy() not 1),
                        // the price bar stays visible with the price, and tvJoinStudy gets the
                        // stopped-sale text, a gray background and is made unclickable.
                        if (response.getIsSell() == 2) {
                            if (response.getIsBuy() == 1) {
                                llForFree.setVisibility(View.GONE);
                            } else {
                                llForFree.setVisibility(View.VISIBLE);
                                tvPoint.setVisibility(View.VISIBLE);
                                tvUnit.setVisibility(View.VISIBLE);
                                tvForFree.setVisibility(View.GONE);
                                // The price is divided by 100 before formatting, so a stored value
                                // of 2500 passes 25 to ConvertUtils.doubleRoundTrans.
                                tvPoint.setText(ConvertUtils.doubleRoundTrans(response.getPrice() / 100) + "");
                                tvJoinStudy.setText("课程已停售");
                                tvJoinStudy.setBackgroundResource(R.drawable.bg_gray_round);
                                tvJoinStudy.setClickable(false);
                            }
                        } else {
                            if (response.getIsBuy() == 1) {
                                llForFree.setVisibility(View.GONE);
                            } else {
                                // For the other sale state an unbought course with price 0 hides
                                // the price bar just like a bought one; that hidden bar is what
                                // later lets the comment input appear on the comment tab.
                                if (0 != response.getPrice()) {
                                    llForFree.setVisibility(View.VISIBLE);
                                    tvPoint.setVisibility(View.VISIBLE);
                                    tvUnit.setVisibility(View.VISIBLE);
                                    tvForFree.setVisibility(View.GONE);
                                    tvPoint.setText(ConvertUtils.doubleRoundTrans(response.getPrice() / 100) + "");
                                } else {
                                    llForFree.setVisibility(View.GONE);
                                }
                            }
                        }
                        if (ivPic != null) {
                            // Only this view uses the "!800x450" suffix; the share thread
                            // downloads the plain cover URL.
                            GlideUtil.displayImage(response.getCoverPlan() + "!800x450", ivPic);
                        }
                        tvTitle.setText(response.getName() + "");
                        // A null or empty intro is shown as empty text instead of the string
                        // "null".
                        String intro = "";
                        if (response.getIntro() != null && !response.getIntro().equals("")) {
                            intro = response.getIntro();
                        }

                        tvSubTitle.setText(intro);

                        // With one chapter the chapter count is omitted: 1 chapter, 12 sections,
                        // 40 learners gives "共12节    已有40人学习"; 3 chapters would give "共3章 12节
                        // 已有40人学习".
                        if (response.getChaptersNum0() == 1) {
                            tvCount.setText("共" + response.getChaptersNum1() + "节    已有" + response.getLearnedNum() + "人学习");
                        } else {
                            tvCount.setText("共" + response.getChaptersNum0() + "章 " + response.getChaptersNum1() + "节    已有" + response.getLearnedNum() + "人学习");
                        }

                        // These selected states are what the collection and praise handlers read
                        // to choose the state they send.
                        if (response.getCollectionType() == 1) {
                            //已收藏
                            ivCollection.setSelected(true);
                        } else {
                            //取消收藏
                            ivCollection.setSelected(false);
                        }

                        if (response.getPraiseType() == 1) {
                            //已关注
                            ivPraise.setSelected(true);
                        } else {
                            //取消关注
                            ivPraise.setSelected(false);
                        }

                        // A null or empty introduction list shows the llNoIntroduce placeholder
                        // instead of the RecyclerView.
                        if (response.getIntroArr() != null && response.getIntroArr().size() > 0) {
                            CourseTuWenIntroduceAdapter courseIntroduceAdapter = new CourseTuWenIntroduceAdapter(CourseIntroduceActivity.this, response.getIntroArr());
                            rvIntroduce.setAdapter(courseIntroduceAdapter);
                            rvIntroduce.setLayoutManager(new LinearLayoutManager(CourseIntroduceActivity.this));
                            rvIntroduce.setVisibility(View.VISIBLE);
                            llNoIntroduce.setVisibility(View.GONE);
                        } else {
                            llNoIntroduce.setVisibility(View.VISIBLE);
                            rvIntroduce.setVisibility(View.GONE);
                        }

                        // Only the first chapter's sections are checked: if it has none, neither
                        // the chapter list nor the lecturer list is built, even when later
                        // chapters do have sections.
                        if (response.getChapters() != null && response.getChapters().size() > 0
                                && response.getChapters().get(0).getSections() != null
                                && response.getChapters().get(0).getSections().size() > 0) {
                            chapterAdapter = new ChapterAdapter(CourseIntroduceActivity.this, response.getChapters(), response);
                            lvChapter.setAdapter(chapterAdapter);
                            lvChapter.setVisibility(View.VISIBLE);
                            llNoChapter.setVisibility(View.GONE);

                            // Gathers lecturers from every section of every chapter, skipping null
                            // chapters, sections and lecturers, and keeping the first occurrence
                            // of each lecturer id in encounter order: sections listing A, B, then
                            // A again give [A, B].
                            List<CourseDetail.ChaptersBean.SectionsBean.LecturersBean> lecturersBeans = new ArrayList<>();
                            for (CourseDetail.ChaptersBean chapter : response.getChapters()) {
                                if (chapter != null && chapter.getSections() != null) {
                                    for (CourseDetail.ChaptersBean.SectionsBean section : chapter.getSections()) {
                                        if (section != null && section.getLecturers() != null) {
                                            for (CourseDetail.ChaptersBean.SectionsBean.LecturersBean lecturer : section.getLecturers()) {
                                                if (lecturer != null) {
                                                    if (lecturersBeans.size() <= 0) {
                                                        lecturersBeans.add(lecturer);
                                                    } else {
                                                        boolean isContain = false;
                                                        for (int i = 0; i < lecturersBeans.size(); i++) {
                                                            // Entries with a null id are never treated as
                                                            // matches, and a lecturer whose own id is null never
                                                            // equals a stored id, so null-id lecturers are added
                                                            // every time they appear.
                                                            if (lecturersBeans.get(i).getLecturerId() != null) {
                                                                if (lecturersBeans.get(i).getLecturerId().equals(lecturer.getLecturerId())) {
                                                                    isContain = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (!isContain) {
                                                            lecturersBeans.add(lecturer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            LectureAdapter lectureAdapter = new LectureAdapter(CourseIntroduceActivity.this, lecturersBeans);
                            lvLecture.setAdapter(lectureAdapter);
                        } else {
                            // lvLecture is not touched here, so any adapter from an earlier load
                            // stays in place.
                            lvChapter.setVisibility(View.GONE);
                            llNoChapter.setVisibility(View.VISIBLE);
                        }


                    } else {
                        // A null response shows both empty-state placeholders.
                        lvChapter.setVisibility(View.GONE);
                        llNoChapter.setVisibility(View.VISIBLE);
                        llNoIntroduce.setVisibility(View.VISIBLE);
                        rvIntroduce.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(String error) {
                    if (isFinishing()) {
                        return;
                    }
                    // Load errors are shown as a toast; courseDetails keeps its previous value.
                    Toast.makeText(CourseIntroduceActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            });

            //获取评论列表
            getInteractionList();
        }
    }

    /**
     * Requests comments for curriculumId with "3" as the type argument; a non-empty result
     * replaces lvComment's adapter, while null or empty leaves whatever adapter was there before.
     */
    private void getInteractionList() {
        courseModel.interactionList(curriculumId, "3", new CourseModel.InteractionInfoListener() {
            @Override
            public void onSuccess(List<InteractionInfoBean> interactionList) {
                if (isFinishing()) {
                    return;
                }
                if (interactionList != null) {
                    if (interactionList.size() > 0) {
                        CommendAdapter commendAdapter = new CommendAdapter(CourseIntroduceActivity.this, interactionList);
                        lvComment.setAdapter(commendAdapter);
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (isFinishing()) {
                    return;
                }
                Toast.makeText(CourseIntroduceActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One handler serves both copies of each tab, so llCourse and llCourse1 take the same case and
     * keep the two tab bars in step.
     */
    @OnClick({R.id.ivBack, R.id.ivShare, R.id.tvJoinStudy, R.id.ivCollection, R.id.ivPraise,
            R.id.llCourse, R.id.llCourse1, R.id.llIntroduce, R.id.llIntroduce1, R.id.llLecture,
            R.id.llLecture1, R.id.llComment, R.id.llComment1, R.id.tvSend, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvLogin: {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, TO_LOGIN);
                break;
            }
            case R.id.ivShare:
                // Sharing does nothing until the course details have loaded.
                if (courseDetails != null) {
                    final WXWebpageObject webpage = new WXWebpageObject();
                    // The share link carries sandbox=0 for release builds and sandbox=1 otherwise.
                    String sandbox = CommonUtils.isRelease(this) ? "0" :"1";
                    String storeId = "1843540896155135";
                    String memberId = "";
                    // When logged out, the link keeps the default storeId and an empty memberId.
                    if (GlobalConsts.loginInfo != null){
                        storeId = GlobalConsts.loginInfo.getStoreId();
                        memberId = GlobalConsts.loginInfo.getMemberId();
                    }
                    webpage.webpageUrl = "https://share.example/course/share.php?CurriculumId="
                            + courseDetails.getCurriculumId() + "&StoreId=" + storeId + "&MemberId=" + memberId
                            + "&Origin=APP&sandbox=" + sandbox;
                    msg = new WXMediaMessage(webpage);
                    msg.title = courseDetails.getName();
                    String intro = "";
                    if (courseDetails.getIntro() != null) {
                        intro = courseDetails.getIntro();
                    }
                    // Descriptions are capped at 80 characters: a 120-character intro keeps only
                    // its first 80.
                    intro = intro.length() > 80 ? intro.substring(0, 80) : intro;
                    msg.description = intro;
                    // 在子线程中下载封面作为缩略图
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            // The cover is downloaded off the main thread because Android forbids
                            // network access there; if the download fails, thumbData stays unset
                            // and the share still goes ahead.
                            Bitmap bmp = Util.netPicToBmp(courseDetails.getCoverPlan());
                            if (bmp != null) {
                                msg.thumbData = Util.bmpToByteArray(Util.alpha8Compress(bmp), true);
                            }

                            req = new SendMessageToWX.Req();
                            // Gives each request a unique transaction, for example "webpage"
                            // followed by the current milliseconds, such as "webpage12345".
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;

                            Message message = new Message();
                            message.what = 100;
                            // Message 100 moves the work to handler, because the share dialog must
                            // be created on the main thread.
                            handler.sendMessage(message);
                        }
                    }.start();
                }
                break;
            case R.id.tvJoinStudy:
                if(GlobalConsts.loginInfo != null){
                    if (courseDetails == null) {
                        return;
                    }
                    // The dialog is given the price divided by 100; its position 0 opens the
                    // wallet, and any other position buys the course.
                    PayCourseDialog payCourseDialog = new PayCourseDialog(this, courseDetails.getPrice() / 100, new PayCourseDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (position == 0) {
                                Intent intent = new Intent(CourseIntroduceActivity.this, MyWalletActivity.class);
                                startActivity(intent);
                            } else {
                                OrdersModel ordersModel = new OrdersModel(this);
                                ordersModel.buyCourse(courseDetails.getCurriculumId(), courseDetails.getPrice(), new ResponseInfoListener() {
                                    @Override
                                    public void onSuccess(String response) {
                                        Toast.makeText(CourseIntroduceActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                                        initDate();
                                        // On success the full getPrice() value is subtracted from
                                        // the cached point balance, and the updated loginInfo is
                                        // saved under "loginInfo" so later launches see the new
                                        // balance.
                                        double point = GlobalConsts.loginInfo.getPoint()-courseDetails.getPrice();
                                        GlobalConsts.loginInfo.setPoint(point);
                                        SPUtils.setData("loginInfo",GlobalConsts.loginInfo);
                                        //提示二维码
                                        if (courseDetails.getWxCode() != null&&!courseDetails.getWxCode().equals("")) {
                                            // The code dialog appears only when the course has a
                                            // non-empty wxCode.
                                            new WXCodeDialog(CourseIntroduceActivity.this,courseDetails.getWxCode()).show();
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        Toast.makeText(CourseIntroduceActivity.this, error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
                    payCourseDialog.show();
                }else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, TO_LOGIN);
                }

                break;
            case R.id.ivCollection:
                if(GlobalConsts.loginInfo != null){
                    if (courseDetails == null) {
                        return;
                    }
                    //收藏
                    String collectionState = ivCollection.isSelected() ? "2" : "1";
                    // Sends "2" when the icon is currently selected and "1" otherwise, so each tap
                    // asks for the opposite state; the fourth argument "1" is what separates this
                    // call from the praise call.
                    courseModel.interaction(curriculumId, courseDetails.getName(), courseDetails.getCoverPlan(), "1", "", collectionState, "1", "", new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String response) {
                            if (isFinishing()) {
                                return;
                            }
                            // The icon flips only after the server accepts the request, so a
                            // failed request leaves it unchanged.
                            if (ivCollection.isSelected()) {
                                ivCollection.setSelected(false);
                            } else {
                                ivCollection.setSelected(true);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (isFinishing()) {
                                return;
                            }
                            CommonUtils.showToast(CourseIntroduceActivity.this, error);
                        }
                    });
                }else {


                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, TO_LOGIN);
                }
                break;
            case R.id.ivPraise:
                //关注
                if(GlobalConsts.loginInfo != null){
                    if (courseDetails == null) {
                        return;
                    }
                    // Same toggle rule as collection, using "2" as the fourth argument instead of
                    // "1".
                    String praiseState = ivPraise.isSelected() ? "2" : "1";
                    courseModel.interaction(curriculumId, courseDetails.getName(), courseDetails.getCoverPlan(), "2", "", praiseState, "1", "", new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String response) {
                            if (isFinishing()) {
                                return;
                            }
                            if (ivPraise.isSelected()) {
                                ivPraise.setSelected(false);
                            } else {
                                ivPraise.setSelected(true);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (isFinishing()) {
                                return;
                            }
                            CommonUtils.showToast(CourseIntroduceActivity.this, error);
                        }
                    });
                }else {


                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, TO_LOGIN);
                }

                break;
            case R.id.llIntroduce:
            case R.id.llIntroduce1:
                // reset clears every tab and underline in both bars before the chosen tab is
                // selected in both.
                reset();
                llIntroduce.setSelected(true);
                line1.setVisibility(View.VISIBLE);
                llIntroduce1.setSelected(true);
                line11.setVisibility(View.VISIBLE);

                layoutIntroduce.setVisibility(View.VISIBLE);
                layoutCourse.setVisibility(View.GONE);
                layoutLecture.setVisibility(View.GONE);
                layoutComment.setVisibility(View.GONE);
                // The comment input row is visible only on the comment tab.
                llpinglun.setVisibility(View.GONE);
                break;
            case R.id.llCourse:
            case R.id.llCourse1:
                reset();
                llCourse.setSelected(true);
                line2.setVisibility(View.VISIBLE);
                llCourse1.setSelected(true);
                line22.setVisibility(View.VISIBLE);

                layoutIntroduce.setVisibility(View.GONE);
                layoutCourse.setVisibility(View.VISIBLE);
                layoutLecture.setVisibility(View.GONE);
                layoutComment.setVisibility(View.GONE);
                llpinglun.setVisibility(View.GONE);
                break;
            case R.id.llLecture:
            case R.id.llLecture1:
                reset();
                llLecture.setSelected(true);
                line3.setVisibility(View.VISIBLE);
                llLecture1.setSelected(true);
                line33.setVisibility(View.VISIBLE);

                layoutIntroduce.setVisibility(View.GONE);
                layoutCourse.setVisibility(View.GONE);
                layoutLecture.setVisibility(View.VISIBLE);
                layoutComment.setVisibility(View.GONE);
                llpinglun.setVisibility(View.GONE);
                break;
            case R.id.llComment:
            case R.id.llComment1:
                reset();
                llComment.setSelected(true);
                line4.setVisibility(View.VISIBLE);
                llComment1.setSelected(true);
                line44.setVisibility(View.VISIBLE);

                layoutIntroduce.setVisibility(View.GONE);
                layoutCourse.setVisibility(View.GONE);
                layoutLecture.setVisibility(View.GONE);
                layoutComment.setVisibility(View.VISIBLE);
                // The input row appears only when the price bar is hidden, which the detail
                // callback does for bought courses and for free ones outside the getIsSell() == 2
                // state; before the first load the layout's default visibility decides.
                if (llForFree.getVisibility() == View.VISIBLE) {
                    llpinglun.setVisibility(View.GONE);
                } else {
                    llpinglun.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvSend:
                // Comments can't be sent until details have loaded, because the request includes
                // the course name and cover.
                if (courseDetails == null) {
                    return;
                }
                String content = etContent.getText().toString().trim();
                // Input that is empty after trimming, including whitespace only, is rejected with
                // a toast and no request.
                if ("".equals(content)) {
                    CommonUtils.showToast(CourseIntroduceActivity.this, "请输入内容");
                    return;
                }
                // Uses "3" as the fourth argument and passes the trimmed text as content.
                courseModel.interaction(curriculumId, courseDetails.getName(), courseDetails.getCoverPlan(), "3", content, "1", "1", "", new ResponseInfoListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (isFinishing()) {
                            return;
                        }
                        // After a successful post the comment list is refetched and the input is
                        // cleared, so failed posts keep the typed text.
                        CommonUtils.showToast(CourseIntroduceActivity.this, "评论成功，等待后台审核，请耐心等待");
                        getInteractionList();
                        etContent.setText("");
                    }

                    @Override
                    public void onError(String error) {
                        if (isFinishing()) {
                            return;
                        }
                        CommonUtils.showToast(CourseIntroduceActivity.this, error);
                    }
                });
                break;
        }
    }

    /**
     * Deselects all eight tab views and hides all eight underlines with INVISIBLE; callers then
     * select one tab in both bars.
     */
    private void reset() {
        llIntroduce.setSelected(false);
        llCourse.setSelected(false);
        llLecture.setSelected(false);
        llComment.setSelected(false);

        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.INVISIBLE);
        line3.setVisibility(View.INVISIBLE);
        line4.setVisibility(View.INVISIBLE);

        llIntroduce1.setSelected(false);
        llCourse1.setSelected(false);
        llLecture1.setSelected(false);
        llComment1.setSelected(false);

        line11.setVisibility(View.INVISIBLE);
        line22.setVisibility(View.INVISIBLE);
        line33.setVisibility(View.INVISIBLE);
        line44.setVisibility(View.INVISIBLE);
    }

    /**
     * A null type gives just the millisecond timestamp, and any other type is used as a prefix to
     * it.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed on the main
     * thread, so handleMessage runs there and can build dialogs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // When the activity is finishing, the message is dropped and no dialog is
                    // shown.
                    if (!isFinishing()) {
                        ShareDialog shareDialog = new ShareDialog(CourseIntroduceActivity.this, new ShareDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Position 1 shares to a chat session, 2 to the timeline and 3 to
                                // favorites; any other position sends nothing.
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
                                }
                            }
                        });
                        shareDialog.show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login reloads, which hides the login bar and refreshes the per-user
        // buy, collection and praise state.
        if (requestCode == TO_LOGIN && resultCode == RESULT_OK){
            initDate();
        }
    }

    @Override
    public void onScroll(int scrollY) {
        Log.i("距离","顶部高度--1--" + llOperation.getTop());
        Log.i("距离","顶部高度--2--" + scrollY);
        // When llOperation's top is 600, a scrollY of 650 shows llOperation1, while a scrollY of
        // 600 or less sets it INVISIBLE; the visibility checks skip redundant updates during
        // continuous scrolling.
        if (llOperation.getTop() < scrollY) {
            //滚动到吸顶位置
            if (llOperation1.getVisibility() != View.VISIBLE) {
                llOperation1.setVisibility(View.VISIBLE);
            }
        } else {
            if (llOperation1.getVisibility() == View.VISIBLE) {
                llOperation1.setVisibility(View.INVISIBLE);
            }
        }
    }
}
