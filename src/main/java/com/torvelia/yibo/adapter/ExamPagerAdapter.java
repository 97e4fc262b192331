/*
 * Feeds a ViewPager one full-width page per exam rule. Each page shows the rule's title, a fixed
 * message and an exam button. The button checks the login state at tap time. It opens
 * ExamInfoActivity with the tapped page's rule when someone is logged in, and LoginActivity
 * otherwise.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.ExamInfoActivity;
import com.torvelia.yibo.activity.LoginActivity;
import com.torvelia.yibo.entity.ExamRuleInfo;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.List;

public class ExamPagerAdapter extends PagerAdapter {

    private List<ExamRuleInfo> examRuleInfoList;

    private Context context;

    private LayoutInflater layoutInflater;

    public ExamPagerAdapter(Context context, List<ExamRuleInfo> examRuleInfoList) {
        this.examRuleInfoList = examRuleInfoList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return examRuleInfoList == null ? 0 : examRuleInfoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // A width of 1f makes each page fill the whole pager width.
        return 1f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The cast assumes the container is always a ViewPager; any other ViewGroup would throw
        // ClassCastException here.
        ViewPager viewPager = (ViewPager) container;
        viewPager.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflating with a null parent means the layout's root layout params are not applied. The
        // view is attached by the addView call below.
        View view = layoutInflater.inflate(R.layout.item_exam_enter, null);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        TextView tvExam = view.findViewById(R.id.tvExam);
        tvName.setText(examRuleInfoList.get(position).getRuleTitle());
        tvInfo.setText("恭喜您学完此课的全部内容，赶快去考试吧！");

        // position is final and captured, so every page's button opens the rule it was built for.
        tvExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked at each click instead of once at creation, so logging in later
                // takes effect on pages already built.
                if (GlobalConsts.loginInfo!=null) {
                    Intent intent = new Intent(context, ExamInfoActivity.class);
                    intent.putExtra("examRuleInfo", examRuleInfoList.get(position));
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

            }
        });

        // The page must be added to the container before it is returned, or the pager would show
        // nothing for it.
        container.addView(view);

        return view;
    }

}
