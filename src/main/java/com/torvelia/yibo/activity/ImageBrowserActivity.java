/*
 * Shows full-screen pages of images whose URLs come from the intent's "photoAlbum" list, opening
 * at the "current" index, with a row of dot radio buttons that follow the selected page. The pager
 * adapter inflates one page per position, keeps it in photoAlbumViews, loads the image through
 * GlideUtil, and finishes the screen when the image is tapped. Each dot's id is its page index, so
 * onPageSelected can check the matching dot straight from the position.
 */
package com.torvelia.yibo.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torvelia.yibo.R;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.GlideUtil;
import com.torvelia.yibo.wiget.DragImageView;

import java.util.List;

public class ImageBrowserActivity extends BaseActivity {

    private ViewPager vpImageBrowser;
    private RadioGroup rgPager;
    private List<String> photoAlbumList;
    private View[] photoAlbumViews;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_browser);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        initView();
    }

    private void initView() {
        vpImageBrowser = findViewById(R.id.vpImageBrowser);
        rgPager = findViewById(R.id.rgPager);
        int current = getIntent().getIntExtra("current",0);
        // The intent must carry a list under "photoAlbum", because the page array is sized from it
        // with one slot per image.
        photoAlbumList= (List<String>) getIntent().getSerializableExtra("photoAlbum");
        photoAlbumViews = new View[photoAlbumList.size()];
        vpImageBrowser.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // The slot holds the live page for this position; destroyItem removes it and nulls
                // the slot, so only the pages the pager keeps alive stay referenced.
                photoAlbumViews[position] = getLayoutInflater().inflate(R.layout.image_browser_item_image,null);
                DragImageView dragImageView = photoAlbumViews[position].findViewById(R.id.ivImage);
                dragImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                GlideUtil.displayImage(photoAlbumList.get(position), dragImageView);
                container.addView(photoAlbumViews[position]);
                // The page view is its own key, which is why isViewFromObject can compare by
                // identity.
                return photoAlbumViews[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(photoAlbumViews[position]);
                photoAlbumViews[position] = null;

            }

            @Override
            public int getCount() {
                return photoAlbumList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        vpImageBrowser.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // This works because addview gives each dot the id of its page index, so for
                // example page 2 checks the dot whose id is 2.
                rgPager.check(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The dots are built after this jump, so the starting dot gets its checked state from
        // setRaidBtnAttribute rather than from onPageSelected.
        vpImageBrowser.setCurrentItem(current);
        addview(photoAlbumList.size(),current,rgPager);
    }


    /**
     * Adds count dots with ids 0 to count-1 and checks the one equal to current, so count 3 and
     * current 1 give ids 0, 1, 2 with 1 checked. The cast to LinearLayout.LayoutParams relies on
     * setRaidBtnAttribute having set params of that type, and each dot then gets a 5dp margin on
     * every side.
     */
    public void addview(int count,int current,RadioGroup radioGroup){
        for(int i = 0; i < count; i++){
            RadioButton radioButton = new RadioButton(this);
            setRaidBtnAttribute(radioButton,i,current);
            radioGroup.addView(radioButton);
            int margin= (int) CommonUtils.dpToPx(this, 5);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
            layoutParams.setMargins(margin,margin,margin,margin);
            radioButton.setLayoutParams(layoutParams);
        }
    }



    /**
     * Styles one dot: the selector background shows its state, its id becomes the page index, and
     * it is checked when that index equals position. A null button is skipped.
     */
    private void setRaidBtnAttribute(RadioButton radioBtn,int id,int position) {
        if(radioBtn==null){
            return;
        }
        radioBtn.setBackgroundResource(R.drawable.selector_point);
        //去掉点前的圆圈
        radioBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        radioBtn.setId(id);
        if (id==position){
            radioBtn.setChecked(true);
        }

        // The same 4dp value is used as both width and height, so each dot is square.
        int radius = (int) CommonUtils.dpToPx(this, 4);
        radioBtn.setGravity(Gravity.CENTER);
        radioBtn.setLayoutParams(new LinearLayout.LayoutParams(radius,radius));
    }

}
