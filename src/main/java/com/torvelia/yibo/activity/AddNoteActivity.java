package com.torvelia.yibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.FileUtils;
import com.torvelia.yibo.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a note, with pictures from the album, on the section it is handed ("curriculumId",
 * "chapterId", "section"). RESULT_OK once saved, so the caller reloads its notes.
 */
public class AddNoteActivity extends BaseActivity {

    private static final int ALBUM_REQUEST_CODE = 1;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.llPictures)
    LinearLayout llPictures;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private String curriculumId;
    private String chapterId;
    private CourseDetail.ChaptersBean.SectionsBean section;
    private List<String> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        ButterKnife.bind(this);
        initBaseView();
        curriculumId = getIntent().getStringExtra("curriculumId");
        chapterId = getIntent().getStringExtra("chapterId");
        section = (CourseDetail.ChaptersBean.SectionsBean) getIntent().getSerializableExtra("section");
    }

    @OnClick({R.id.ivBack, R.id.tvAddPicture, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAddPicture:
                Intent intentFromAlbum = new Intent(Intent.ACTION_PICK, null);
                intentFromAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intentFromAlbum, ALBUM_REQUEST_CODE);
                break;
            case R.id.tvSubmit:
                String content = etContent.getText().toString().trim();
                if (content.equals("") && pictures.size() == 0) {
                    Toast.makeText(this, "笔记内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // the pictures take a while to go up: one tap, one note
                tvSubmit.setEnabled(false);
                new CourseModel(this).addNote(curriculumId, chapterId, section.getSectionId(), section.getCoursewareId(), content, pictures, new ResponseInfoListener() {
                    @Override
                    public void onSuccess(String response) {
                        Toast.makeText(AddNoteActivity.this, "笔记保存成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        tvSubmit.setEnabled(true);
                        Toast.makeText(AddNoteActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALBUM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String path = FileUtils.getRealFilePath(this, data.getData());
            if (path == null) {
                Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
                return;
            }
            pictures.add(path);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = (int) CommonUtils.dpToPx(this, 72), margin = (int) CommonUtils.dpToPx(this, 4);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            llPictures.addView(imageView, params);
            GlideUtil.displayImage(path, imageView);
        }
    }
}
