/*
 * Course detail screen: it reads "curriculumId" from the intent, loads the course through
 * CourseModel, sets the title, price bar and join button from the sale and purchase status, and
 * lists the first chapter's sections in reverse order. Share builds a webpage message, fetches the
 * cover thumbnail on a worker thread, then posts message 100 to handler, which shows ShareDialog
 * on the main thread for sending to chat, timeline or favorites. Join either sends a guest to
 * login, reloading on RESULT_OK, or opens PayCourseDialog to go to the wallet or buy the course,
 * after which the detail reloads and the cached point balance drops.
 */
package com.torvelia.yibo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torvelia.yibo.adapter.CourseListenerAdapter;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.model.OrdersModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;
import com.torvelia.yibo.utils.Util;
import com.torvelia.yibo.wiget.PayCourseDialog;
import com.torvelia.yibo.wiget.ShareDialog;
import com.torvelia.yibo.wiget.WXCodeDialog;

import java.util.Collections;
import java.util.List;

public class ListenerActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    @BindView(R.id.llForFree)
    LinearLayout llForFree;
    @BindView(R.id.tvJoinStudy)
    TextView tvJoinStudy;
    private CourseModel courseModel;
    private String curriculumId;
    /**
     * The last loaded detail. It is null until the first successful load, and the share and join
     * handlers return early while it is null.
     */
    private CourseDetail courseDetails;
    /**
     * msg and req are shared by the click handler, the worker thread and handler; req is fully
     * built on the worker before message 100 is posted, so handler only reads a finished request.
     */
    private WXMediaMessage msg;
    private SendMessageToWX.Req req;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvForFree)
    TextView tvForFree;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    /**
     * Request code for the login screen, matched again in onActivityResult.
     */
    private static final int TO_LOGIN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listener);
        ButterKnife.bind(this);
        courseModel = new CourseModel(this);
        curriculumId = getIntent().getStringExtra("curriculumId");

        initDate();
    }

    private void initDate() {
        // With no id nothing is loaded, so courseDetails stays null and the share and join clicks
        // do nothing.
        if (curriculumId == null) {
            return;
        }
        courseModel.getCourseDetail(curriculumId, new CourseModel.CourseDetailListener() {

            @Override
            public void onSuccess(CourseDetail courseDetail) {
                if (courseDetail == null) {
                    return;
                }
                courseDetails = courseDetail;
                tvTitle.setText(courseDetails.getName());

                //课程停售的优先级大于已加入学习
                if (courseDetail.getIsSell() == 2) {
                    llForFree.setVisibility(View.VISIBLE);
                    tvPoint.setVisibility(View.VISIBLE);
                    tvUnit.setVisibility(View.VISIBLE);

                    tvForFree.setVisibility(View.GONE);

                    // The price is divided by 100 for display, so a stored price of 1990 is shown
                    // as the rounded form of 19.9.
                    tvPoint.setText("" + ConvertUtils.doubleRoundTrans(courseDetail.getPrice() / 100.0));

                    tvJoinStudy.setText("课程已停售");
                    tvJoinStudy.setBackgroundResource(R.drawable.bg_gray_round);
                    // A stopped course keeps its price visible, but the join button is greyed and
                    // stops taking clicks.
                    tvJoinStudy.setClickable(false);

                } else {

                    //isBuy
                    if (courseDetail.getIsBuy() == 1) {

                        // An already bought course hides the price bar and leaves the join button
                        // as it is.
                        llForFree.setVisibility(View.GONE);

                    } else {

                        // An unbought course shows the price bar only when the price is non-zero;
                        // a zero price hides the bar.
                        if (courseDetail.getPrice() != 0) {
                            llForFree.setVisibility(View.VISIBLE);
                            tvPoint.setVisibility(View.VISIBLE);
                            tvUnit.setVisibility(View.VISIBLE);

                            tvForFree.setVisibility(View.GONE);

                            tvPoint.setText("" + ConvertUtils.doubleRoundTrans(courseDetail.getPrice() / 100.0));
                        }else {
                            llForFree.setVisibility(View.GONE);
                        }
                    }
                }

                // Only the first chapter is listed; a missing or empty chapter list or section
                // list hides the list and stops here.
                if (courseDetail.getChapters() == null || courseDetail.getChapters().size() <= 0 || courseDetail.getChapters().get(0).getSections() == null || courseDetail.getChapters().get(0).getSections().size()<=0){
                    rvCourse.setVisibility(View.INVISIBLE);
                    return;
                }
                rvCourse.setLayoutManager(new LinearLayoutManager(ListenerActivity.this));
                List<CourseDetail.ChaptersBean.SectionsBean> sections = courseDetail.getChapters().get(0).getSections();
                //倒序
                Collections.reverse(sections);
                // The chapter id passed is the first chapter's, matching the sections shown.
                rvCourse.setAdapter(new CourseListenerAdapter(ListenerActivity.this, sections, courseDetails, courseDetail.getChapters().get(0).getChapterId()));
                rvCourse.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(ListenerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A Handler built without a Looper binds to the creating thread's looper; this field is set
     * while the activity is constructed on the main thread, so the dialog is shown there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // The worker thread may finish after the user has left, so no dialog is shown on a
                // finishing activity.
                if (!ListenerActivity.this.isFinishing()) {
                    new ShareDialog(ListenerActivity.this, new ShareDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int pos) {
                            switch (pos) {
                                // Position 1 sends to a chat, 2 to the timeline and 3 to
                                // favorites, each by setting the scene on the shared req before
                                // sending it.
                                case 1: {
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    MyApplication.getApi().sendReq(req);
                                }
                                break;
                                case 2: {
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    MyApplication.getApi().sendReq(req);
                                }
                                break;
                                case 3: {
                                    req.scene = SendMessageToWX.Req.WXSceneFavorite;
                                    MyApplication.getApi().sendReq(req);
                                }
                                default:
                            }
                        }
                    }).show();
                }
            }
        }
    };

    @OnClick({R.id.ivBack, R.id.ivShare, R.id.tvJoinStudy})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.ivBack:
                finish();
                break;

            case R.id.ivShare:
                if (courseDetails == null) {
                    return;
                }
                //初始化一个WXWebpageObject对象
                WXWebpageObject webpage = new WXWebpageObject();
                String sandbox = "0";
                // Non-release builds mark the shared link with sandbox=1.
                if (!CommonUtils.isRelease(this)) {
                    sandbox = "1";
                }
                String memberId = "";
                // This store id and an empty member id are used for a guest; a logged-in user's
                // own ids replace them.
                String storeId = "1843540896155135";
                if (GlobalConsts.loginInfo != null) {
                    memberId = GlobalConsts.loginInfo.getMemberId();
                    storeId = GlobalConsts.loginInfo.getStoreId();
                }
                webpage.webpageUrl = "https://share.example/share.php?CurriculumId=" + courseDetails.getCurriculumId() + "&StoreId=" + storeId + "&MemberId=" + memberId + "&Origin=APP&" + "sandbox=" + sandbox;
                msg = new WXMediaMessage(webpage);
                msg.title = courseDetails.getName();

                String description = "";
                if (courseDetails.getIntro() != null) {
                    description = courseDetails.getIntro();
                }
                // Only the first 80 characters of the intro are used as the description.
                if (description.length() > 80) {
                    description = description.substring(0, 80);
                }
                msg.description = description;

                // The cover image is fetched over the network, so this runs off the main thread.
                // The thumbnail is optional: if the fetch returns null, the message goes out
                // without thumbData.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Bitmap thumb = Util.netPicToBmp(courseDetails.getCoverPlan());
                        if (thumb != null) {
                            Bitmap thumbBmp = Util.alpha8Compress(thumb);
                            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                        }
                        req = new SendMessageToWX.Req();
                        // Makes a transaction such as "webpage" followed by the current
                        // milliseconds.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;

                        Message message = new Message();
                        message.what = 100;
                        // Passes control back to handler on the main thread, which opens the share
                        // dialog.
                        handler.sendMessage(message);
                    }
                }.start();

                break;

            case R.id.tvJoinStudy:

                // Only a logged-in user can buy; a guest is sent to login instead.
                if (GlobalConsts.loginInfo != null) {
                    if (courseDetails == null) {
                        return;
                    }

                    new PayCourseDialog(ListenerActivity.this, courseDetails.getPrice() / 100.0, new PayCourseDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Position 0 opens the wallet, and any other position buys the course
                            // at once.
                            if (position == 0) {
                                Intent intent = new Intent(ListenerActivity.this, MyWalletActivity.class);
                                startActivity(intent);
                            } else {

                                OrdersModel ordersModel = new OrdersModel(ListenerActivity.this);
                                ordersModel.buyCourse(courseDetails.getCurriculumId(), courseDetails.getPrice(), new ResponseInfoListener() {
                                    @Override
                                    public void onSuccess(String infoId) {
                                        Toast.makeText(ListenerActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                                        // Reloading shows the bought state, which hides the price
                                        // bar.
                                        initDate();
                                        // The raw price, not the divided one, is taken off the
                                        // cached points, so 5000 points and a price of 1990 leave
                                        // 3010; the result is saved under "loginInfo" so it
                                        // persists.
                                        double point = GlobalConsts.loginInfo.getPoint() - courseDetails.getPrice();
                                        GlobalConsts.loginInfo.setPoint(point);
                                        SPUtils.setData("loginInfo", GlobalConsts.loginInfo);
                                        // The code dialog only appears when the course has a
                                        // non-empty WX code.
                                        if (courseDetails.getWxCode() != null && !courseDetails.getWxCode().equals("")){
                                            WXCodeDialog wxCodeDialog = new WXCodeDialog(ListenerActivity.this,courseDetails.getWxCode());
                                            wxCodeDialog.show();
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        Toast.makeText(ListenerActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }).show();

                } else {

                    Intent intent = new Intent(ListenerActivity.this, LoginActivity.class);
                    // After login, onActivityResult reloads the detail so the join state matches
                    // the user.
                    startActivityForResult(intent, TO_LOGIN);
                }
                break;
        }
    }

    private String buildTransaction(final String type) {
        // A null type gives just the milliseconds; otherwise the type is used as a prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from login triggers a reload; a cancelled login changes
        // nothing.
        if (requestCode == TO_LOGIN) {
            if (resultCode == RESULT_OK) {
                initDate();
            }
        }
    }
}
