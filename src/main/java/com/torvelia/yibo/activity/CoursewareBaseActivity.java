/*
 * Shared base for screens showing one courseware section: onCreate reads the course, section,
 * chapter id and type from the launching intent and, for a logged-in user, records the visit. A
 * subclass calls initNodes once its layout is set; that loads the section's notes, hands them to
 * the subclass through setAdapter, and wires the note and exam buttons. When a screen started from
 * those buttons returns RESULT_OK, onActivityResult runs initNodes again so the notes are
 * reloaded.
 */
package com.torvelia.yibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.NoteInfo;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.ArrayList;
import java.util.List;

public abstract class CoursewareBaseActivity extends BasicActivity {

    public CourseDetail courseDetail;
    public CourseDetail.ChaptersBean.SectionsBean section;
    public String chapterId;
    public int type;
    /**
     * Request code for both the add-note and the exam screens, so an OK result from either one
     * reloads the notes.
     */
    private static final int ADD_NOTE = 0x001;
    private CourseModel model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras that were not passed leave section, courseDetail and chapterId null and type 0;
        // later steps check the first two before using them.
        section = (CourseDetail.ChaptersBean.SectionsBean) getIntent().getSerializableExtra("section");
        courseDetail = (CourseDetail) getIntent().getSerializableExtra("courseDetail");
        chapterId = getIntent().getStringExtra("chapterId");
        type = getIntent().getIntExtra("type",0);

        model = new CourseModel(this);

        // A visit is recorded only when a user is logged in and a course and section were passed.
        // Success and failure are both ignored.
        if(GlobalConsts.loginInfo != null && courseDetail != null && section != null){
            model.addCourseRecord(courseDetail.getCurriculumId(), chapterId, section.getSectionId(), section.getCoursewareId(), new ResponseInfoListener() {
                @Override
                public void onSuccess(String response) {

                }

                @Override
                public void onError(String message) {

                }
            });
        }
    }

    /**
     * Needs the current layout to contain llNote and llExam, since findViewById would otherwise
     * return null and setting the click listeners would throw.
     */
    protected void initNodes(){
        if(GlobalConsts.loginInfo != null && courseDetail != null && section != null){
            model.getNoteList(courseDetail.getCurriculumId(), chapterId, section.getSectionId(), section.getCoursewareId(), new CourseModel.NoteListListener() {
                @Override
                public void onSuccess(List<NoteInfo> noteInfos) {
                    setAdapter(courseDetail,section,noteInfos);
                }

                @Override
                public void onError(String message) {
                    // On error only a toast is shown and setAdapter is not called, so the subclass
                    // keeps what it showed before.
                    Toast.makeText(CoursewareBaseActivity.this,message,Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // When logged out or without a course or section, an empty list is passed at once, so
            // the subclass always gets a non-null list.
            setAdapter(courseDetail,section,new ArrayList<NoteInfo>());
        }

        LinearLayout llNote = findViewById(R.id.llNote);
        // Type 1 hides the note entry, though the listener below is still attached.
        if(type == 1){
            llNote.setVisibility(View.GONE);
        }
        llNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user with a course opens AddNoteActivity; otherwise, including
                // logged in but without a course, the login screen opens.
                if(GlobalConsts.loginInfo != null && courseDetail != null){
                    //添加笔记
                    Intent intent = new Intent(CoursewareBaseActivity.this,AddNoteActivity.class);
                    intent.putExtra("curriculumId",courseDetail.getCurriculumId());
                    intent.putExtra("chapterId",chapterId);
                    intent.putExtra("section",section);
                    startActivityForResult(intent,ADD_NOTE);
                }else {
                    Intent intent = new Intent(CoursewareBaseActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        LinearLayout llExam = findViewById(R.id.llExam);
        llExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exam screen needs no login, only a course; without one the tap does nothing.
                if (courseDetail != null){
                    Intent intent = new Intent(CoursewareBaseActivity.this,TestActivity.class);
                    intent.putExtra("curriculumId",courseDetail.getCurriculumId());
                    intent.putExtra("chapterId",chapterId);
                    intent.putExtra("section",section);
                    startActivityForResult(intent, ADD_NOTE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == ADD_NOTE && resultCode == Activity.RESULT_OK){
            initNodes();
        }
    }

    /**
     * Receives the course and section as read from the intent, which may be null on the logged-out
     * path, together with the notes for that section.
     */
    public abstract void setAdapter(CourseDetail courseDetail,CourseDetail.ChaptersBean.SectionsBean section, List<NoteInfo> noteInfos);

}
