/*
 * Binds the views of a course introduction screen to fields of CourseIntroduceActivity, attaches
 * click handlers, and releases both again in unbind. The constructor looks up each view by id
 * under a root view, casts it to the field's type and assigns it to the activity. Fifteen of those
 * views also get a DebouncingOnClickListener that forwards the clicked view to the activity's
 * single onViewClicked(View). Those fifteen views are also kept in this object's own fields, so
 * unbind can detach their listeners after the activity's fields are nulled. A binding can be
 * unbound only once.
 */
package com.torvelia.yibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;
import com.torvelia.yibo.wiget.MyListView;
import com.torvelia.yibo.wiget.MyScrollView;

/**
 * Holds the bound activity plus one View per clickable id; a null target marks a binding that has
 * already been unbound.
 */
public class CourseIntroduceActivity_ViewBinding implements Unbinder {
  private CourseIntroduceActivity target;

  /**
   * Each ...View field keeps the view whose listener this object installed, apart from the
   * activity's own field, so unbind can still reach it after those fields are nulled.
   */
  private View ivBackView;

  private View llIntroduceView;

  private View llCourseView;

  private View llLectureView;

  private View tvJoinStudyView;

  private View tvSendView;

  private View tvLoginView;

  private View ivCollectionView;

  private View ivPraiseView;

  private View llCommentView;

  private View llIntroduce1View;

  private View llCourse1View;

  private View llLecture1View;

  private View llComment1View;

  /**
   * ivShare has no matching field on the activity, so this is the only reference to it, kept just
   * to remove its click listener later.
   */
  private View ivShareView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * activity's content; called before setContentView, the required lookups would throw.
   */
  @UiThread
  public CourseIntroduceActivity_ViewBinding(CourseIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id throws IllegalStateException naming the field or method from the description
   * string, and a view of the wrong class throws from the cast, so a layout change must keep every
   * id and class listed here; a failure part way leaves the earlier fields already assigned on the
   * activity.
   */
  @UiThread
  public CourseIntroduceActivity_ViewBinding(final CourseIntroduceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: first the untyped lookup, then a cast into the field, then
    // the same object stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so quick double taps reach the activity once; the same pattern repeats for
    // every clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed, so onViewClicked must tell the fifteen clickable
        // views apart by its id, since all of them call this one method.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are fetched and cast in a single call.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // line1 and the other line fields are bound as plain View, so any view class in the layout
    // satisfies them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // llIntroduce and llIntroduce1, and likewise the Course, Lecture and Comment pairs, are
    // separate ids that all forward to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.llIntroduce, "field 'llIntroduce' and method 'onViewClicked'");
    target.llIntroduce = Utils.castView(view, R.id.llIntroduce, "field 'llIntroduce'", LinearLayout.class);
    llIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.llCourse, "field 'llCourse' and method 'onViewClicked'");
    target.llCourse = Utils.castView(view, R.id.llCourse, "field 'llCourse'", LinearLayout.class);
    llCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    view = Utils.findRequiredView(source, R.id.llLecture, "field 'llLecture' and method 'onViewClicked'");
    target.llLecture = Utils.castView(view, R.id.llLecture, "field 'llLecture'", LinearLayout.class);
    llLectureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvIntroduce = Utils.findRequiredViewAsType(source, R.id.rvIntroduce, "field 'rvIntroduce'", RecyclerView.class);
    target.llNoIntroduce = Utils.findRequiredViewAsType(source, R.id.llNoIntroduce, "field 'llNoIntroduce'", LinearLayout.class);
    target.llNoChapter = Utils.findRequiredViewAsType(source, R.id.llNoChapter, "field 'llNoChapter'", LinearLayout.class);
    target.layoutIntroduce = Utils.findRequiredViewAsType(source, R.id.layoutIntroduce, "field 'layoutIntroduce'", LinearLayout.class);
    target.lvChapter = Utils.findRequiredViewAsType(source, R.id.lvChapter, "field 'lvChapter'", MyListView.class);
    target.layoutCourse = Utils.findRequiredViewAsType(source, R.id.layoutCourse, "field 'layoutCourse'", LinearLayout.class);
    target.lvLecture = Utils.findRequiredViewAsType(source, R.id.lvLecture, "field 'lvLecture'", MyListView.class);
    target.layoutLecture = Utils.findRequiredViewAsType(source, R.id.layoutLecture, "field 'layoutLecture'", LinearLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvForFree = Utils.findRequiredViewAsType(source, R.id.tvForFree, "field 'tvForFree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJoinStudy, "field 'tvJoinStudy' and method 'onViewClicked'");
    target.tvJoinStudy = Utils.castView(view, R.id.tvJoinStudy, "field 'tvJoinStudy'", TextView.class);
    tvJoinStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llForFree = Utils.findRequiredViewAsType(source, R.id.llForFree, "field 'llForFree'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llpinglun = Utils.findRequiredViewAsType(source, R.id.llpinglun, "field 'llpinglun'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCollection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPraise, "field 'ivPraise' and method 'onViewClicked'");
    target.ivPraise = Utils.castView(view, R.id.ivPraise, "field 'ivPraise'", ImageView.class);
    ivPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    view = Utils.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.llComment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lvComment, "field 'lvComment'", MyListView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'layoutComment'", LinearLayout.class);
    // Id and field names differ here, parent_layout to parentLayout and below scrollView to
    // myScrollView, so renaming one side does not imply renaming the other.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    // Cast to MyScrollView; the layout must declare that class or a subclass at this id, any other
    // view class fails the cast.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'myScrollView'", MyScrollView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    target.line11 = Utils.findRequiredView(source, R.id.line11, "field 'line11'");
    view = Utils.findRequiredView(source, R.id.llIntroduce1, "field 'llIntroduce1' and method 'onViewClicked'");
    target.llIntroduce1 = Utils.castView(view, R.id.llIntroduce1, "field 'llIntroduce1'", LinearLayout.class);
    llIntroduce1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line22 = Utils.findRequiredView(source, R.id.line22, "field 'line22'");
    view = Utils.findRequiredView(source, R.id.llCourse1, "field 'llCourse1' and method 'onViewClicked'");
    target.llCourse1 = Utils.castView(view, R.id.llCourse1, "field 'llCourse1'", LinearLayout.class);
    llCourse1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line33 = Utils.findRequiredView(source, R.id.line33, "field 'line33'");
    view = Utils.findRequiredView(source, R.id.llLecture1, "field 'llLecture1' and method 'onViewClicked'");
    target.llLecture1 = Utils.castView(view, R.id.llLecture1, "field 'llLecture1'", LinearLayout.class);
    llLecture1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line44 = Utils.findRequiredView(source, R.id.line44, "field 'line44'");
    view = Utils.findRequiredView(source, R.id.llComment1, "field 'llComment1' and method 'onViewClicked'");
    target.llComment1 = Utils.castView(view, R.id.llComment1, "field 'llComment1'", LinearLayout.class);
    llComment1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOperation1 = Utils.findRequiredViewAsType(source, R.id.llOperation1, "field 'llOperation1'", LinearLayout.class);
    // Only a click handler is wanted for ivShare, so the view is never cast and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroduceActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are cleared; ivShare has none, so it appears only in
    // the listener section below.
    target.ivBack = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvCount = null;
    target.line1 = null;
    target.llIntroduce = null;
    target.line2 = null;
    target.llCourse = null;
    target.line3 = null;
    target.llLecture = null;
    target.rvIntroduce = null;
    target.llNoIntroduce = null;
    target.llNoChapter = null;
    target.layoutIntroduce = null;
    target.lvChapter = null;
    target.layoutCourse = null;
    target.lvLecture = null;
    target.layoutLecture = null;
    target.tvPoint = null;
    target.tvUnit = null;
    target.tvForFree = null;
    target.tvJoinStudy = null;
    target.llForFree = null;
    target.etContent = null;
    target.tvSend = null;
    target.llpinglun = null;
    target.llLogin = null;
    target.tvLogin = null;
    target.ivCollection = null;
    target.ivPraise = null;
    target.line4 = null;
    target.llComment = null;
    target.lvComment = null;
    target.layoutComment = null;
    target.parentLayout = null;
    target.myScrollView = null;
    target.llOperation = null;
    target.line11 = null;
    target.llIntroduce1 = null;
    target.line22 = null;
    target.llCourse1 = null;
    target.line33 = null;
    target.llLecture1 = null;
    target.line44 = null;
    target.llComment1 = null;
    target.llOperation1 = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // above; the anonymous listeners capture the activity, so leaving them would keep it reachable
    // from any view that outlives it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llIntroduceView.setOnClickListener(null);
    llIntroduceView = null;
    llCourseView.setOnClickListener(null);
    llCourseView = null;
    llLectureView.setOnClickListener(null);
    llLectureView = null;
    tvJoinStudyView.setOnClickListener(null);
    tvJoinStudyView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    ivPraiseView.setOnClickListener(null);
    ivPraiseView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llIntroduce1View.setOnClickListener(null);
    llIntroduce1View = null;
    llCourse1View.setOnClickListener(null);
    llCourse1View = null;
    llLecture1View.setOnClickListener(null);
    llLecture1View = null;
    llComment1View.setOnClickListener(null);
    llComment1View = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
