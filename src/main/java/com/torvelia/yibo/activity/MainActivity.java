/*
 * Main tabbed screen: a ViewPager holds four fragments, and the bottom bar's icons and text
 * colours follow the selected page. It restores the saved login record into GlobalConsts.loginInfo
 * when that is missing, and for a logged-in user it fetches the unread-news count for a badge. It
 * also checks for an app upgrade. Selecting the Study page without loginInfo opens LoginActivity
 * for a result, and coming back still logged out returns to page 0. String events from EventBus
 * log the user out or bump the badge; the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package com.torvelia.yibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.MyApplication;
import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.TabFragmentPagerAdapter;
import com.torvelia.yibo.entity.LoginInfo;
import com.torvelia.yibo.entity.NewNotReadNum;
import com.torvelia.yibo.entity.VersionBean;
import com.torvelia.yibo.fragment.CourseFragment;
import com.torvelia.yibo.fragment.FoundNatureFragment;
import com.torvelia.yibo.fragment.MineFragment;
import com.torvelia.yibo.fragment.StudyFragment;
import com.torvelia.yibo.model.BaseModel;
import com.torvelia.yibo.model.FoundModel;
import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;
import com.torvelia.yibo.wiget.UpgradeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {


    @BindView(R.id.ivCourse)
    ImageView ivCourse;
    @BindView(R.id.tvCourse)
    TextView tvCourse;
    @BindView(R.id.llCourse)
    LinearLayout llCourse;
    @BindView(R.id.ivFound)
    ImageView ivFound;
    @BindView(R.id.tvFound)
    TextView tvFound;
    @BindView(R.id.llFound)
    RelativeLayout llFound;
    @BindView(R.id.ivStudy)
    ImageView ivStudy;
    @BindView(R.id.tvStudy)
    TextView tvStudy;
    @BindView(R.id.llStudy)
    LinearLayout llStudy;
    @BindView(R.id.ivCertificate)
    ImageView ivCertificate;
    @BindView(R.id.tvCertificate)
    TextView tvCertificate;
    @BindView(R.id.llCertificate)
    LinearLayout llCertificate;
    @BindView(R.id.ivMine)
    ImageView ivMine;
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.llMine)
    LinearLayout llMine;
    @BindView(R.id.vpMain)
    ViewPager vpMain;
    @BindView(R.id.tvPoint)
    TextView tvPoint;

    /**
     * Kept in its own field so toBack can put it back at index 0.
     */
    private CourseFragment courseFragment;

    private TabFragmentPagerAdapter pagerAdapter;
    /**
     * List order sets the page index: 0 course, 1 found, 2 study, 3 mine. The tab highlighting,
     * the click handling and onActivityResult all rely on these indices.
     */
    List<Fragment> fragmentList;
    private static final int TO_LOGIN = 1;

    /**
     * Unread count shown in tvPoint. It is set from the server, raised by "updateNewsNum" events
     * and reset to 0 when the Found page is opened.
     */
    private int pointNum = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // This can still be null if nothing was saved, and later code checks for null before
        // relying on it.
        if (GlobalConsts.loginInfo == null) {
            GlobalConsts.loginInfo = SPUtils.getData("loginInfo", LoginInfo.class);
        }

        fragmentList = new ArrayList<>();
        courseFragment = new CourseFragment();
        fragmentList.add(courseFragment);
        fragmentList.add(new FoundNatureFragment());
        fragmentList.add(new StudyFragment());
        fragmentList.add(new MineFragment());

        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMain.setAdapter(pagerAdapter);

        // Keeps one page on each side of the current one attached to the pager.
        vpMain.setOffscreenPageLimit(1);

        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // reset every tab to its inactive look, then highlight the selected one
                ivCourse.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_active));
                tvCourse.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorBlack));
                ivFound.setImageDrawable(getResources().getDrawable(R.mipmap.icon_faxian_active));
                tvFound.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorBlack));
                ivStudy.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xuexi_active));
                tvStudy.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorBlack));
                ivCertificate.setImageDrawable(getResources().getDrawable(R.mipmap.certificate));
                tvCertificate.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorBlack));
                ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_zhanghao_active));
                tvMine.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorBlack));
                // For example, selecting page 2 first resets every item to black, then gives Study
                // its active icon and colorMain. The certificate item has no case here, so it is
                // never highlighted.
                switch (i) {
                    case 0:
                        ivCourse.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home));
                        tvCourse.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorMain));
                        break;
                    case 1:
                        ivFound.setImageDrawable(getResources().getDrawable(R.mipmap.icon_faxian));
                        tvFound.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorMain));
                        refreshFound();
                        break;
                    case 2:
                        ivStudy.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xuexi));
                        tvStudy.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorMain));
                        // Only the Study page checks for a login, and the pager stays on Study
                        // while the login screen is open.
                        if (GlobalConsts.loginInfo == null) {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivityForResult(intent, TO_LOGIN);
                        }
                        break;
                    case 3:
                        ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_zhanghao));
                        tvMine.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorMain));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The unread count is requested only for a logged-in user, so otherwise tvPoint keeps
        // whatever visibility the layout gives it.
        if (GlobalConsts.loginInfo != null) {
            FoundModel foundModel = new FoundModel(this);
            foundModel.getNewsNotReadNum(new FoundModel.NewsNotReadNumListener() {
                @Override
                public void onSuccess(NewNotReadNum newNotReadNum) {
                    // getNot_read must be a decimal integer string. For example, "3" shows the
                    // badge with 3, while "0" hides it.
                    pointNum = Integer.parseInt(newNotReadNum.getNot_read());
                    if (pointNum > 0) {
                        tvPoint.setVisibility(View.VISIBLE);
                        tvPoint.setText("" + pointNum);
                    } else tvPoint.setVisibility(View.GONE);


                }

                @Override
                public void onError(String error) {

                }
            });

        }
        BaseModel baseModel = new BaseModel(this);
        baseModel.getVersionData(getPackageName(), new BaseModel.OnVersionDataListener() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                if (CommonUtils.needUpdate(MainActivity.this, versionBean.getVersion())) {
                    // The dialog is skipped if the activity is already finishing when the version
                    // data arrives.
                    if (!isFinishing()) {
                        UpgradeDialog upgradeDialog = new UpgradeDialog(MainActivity.this, versionBean);
                        upgradeDialog.show();
                    }
                }
            }

            @Override
            public void onError(String message) {

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is ignored and the login state is read directly, so any return with
        // loginInfo set keeps the Study page.
        if (requestCode == TO_LOGIN && GlobalConsts.loginInfo == null) {
            vpMain.setCurrentItem(0);
        }
    }


    private void refreshFound() {
        // Opening Found clears the count and hides the badge on this screen only, and nothing is
        // sent to the server here.
        pointNum = 0;
        tvPoint.setVisibility(View.GONE);
    }

    @Override
    public void toBack() {
        // Whatever fragment sits at index 0 is replaced by courseFragment, and the adapter is then
        // told its data changed.
        fragmentList.remove(0);
        fragmentList.add(0, courseFragment);
        pagerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.llCourse, R.id.llFound, R.id.llStudy, R.id.llMine, R.id.llCertificate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCourse:
                vpMain.setCurrentItem(0);
                break;
            case R.id.llFound:
                vpMain.setCurrentItem(1);
                // setCurrentItem on the page that is already showing does not call onPageSelected
                // again, so the badge is cleared here as well.
                refreshFound();
                break;
            case R.id.llStudy:
                vpMain.setCurrentItem(2);
                break;
            // Certificate and Mine both select page 3, the last of the four pages.
            case R.id.llCertificate:
                vpMain.setCurrentItem(3);
                break;
            case R.id.llMine:
                vpMain.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from delivering events to, and holding on to, a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events are delivered on the main thread, so the handler can update tvPoint and start
     * activities directly. Strings other than the two cases are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

        switch (event) {
            case "logout":
                // The session is logged out first, then LoginActivity is started, and only then is
                // exitAllActivity called on the application.
                LoginModel loginModel = new LoginModel(null);
                loginModel.logout();
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                MyApplication.getApp().exitAllActivity();
                break;
            case "updateNewsNum":
                // Each event adds one and shows the badge whatever page is open. For example, two
                // events starting from 0 show "2".
                pointNum++;
                tvPoint.setVisibility(View.VISIBLE);
                tvPoint.setText("" + pointNum);
                break;
        }
    }
}
