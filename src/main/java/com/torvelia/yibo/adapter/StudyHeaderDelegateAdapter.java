/*
 * Shows a single header row in a vlayout list: three study-statistics texts, a seven-point line
 * chart of daily watch durations, and a course-count row that opens MyStudyRecordActivity. Data
 * arrives through three independent setters. Each stores its piece in the adapter and calls
 * notifyDataSetChanged, so the header rebinds whenever any piece changes. On bind, the holder
 * reads that shared adapter state. It fills the texts only when statistics are present and draws
 * the chart only when exactly seven day entries exist, copying durations into float arrays, sizing
 * the viewport from their maximum, then building line and axis data.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.MyStudyRecordActivity;
import com.torvelia.yibo.entity.SevenStudyInfo;
import com.torvelia.yibo.entity.StudyStatistics;
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.TimeStampUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class StudyHeaderDelegateAdapter extends DelegateAdapter.Adapter<StudyHeaderDelegateAdapter.ViewHolder> {
    private Context context;
    /**
     * Both float arrays take their length from this value when they are created, so changing it
     * afterwards would not resize them.
     */
    private int numberOfPoints = 7;
    /**
     * Parsed durations used only to find the viewport's top; after initLineChart it holds the same
     * values as studyTabs.
     */
    private float[] lineData = new float[numberOfPoints];
    /**
     * Parsed durations used as the y values of the chart points.
     */
    float[] studyTabs = new float[numberOfPoints];
    private StudyStatistics studyStatistics;
    Line chartLine = new Line();
    private LineChartData lineChartData;
    /**
     * These style flags are read by generateLineChartData and never reassigned in this class. The
     * chart therefore always has axes, lines, circle points, straight segments, no fill and value
     * labels enabled.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = true;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    /**
     * The chart's day entries; the last one is labeled as today on the x axis. setHeaderData1
     * replaces the whole list.
     */
    private List<SevenStudyInfo> studyData = new ArrayList<>();
    /**
     * The course total shown in tvCourseAll; it stays 0 until setHeaderData3 is called.
     */
    private int count = 0;

    public StudyHeaderDelegateAdapter(Context context) {
        this.context = context;

    }

    /**
     * Copies the entries instead of keeping the caller's list, so later edits to that list have no
     * effect until the next call. A list whose size is not numberOfPoints leaves the chart
     * undrawn.
     */
    public void setHeaderData1(List<SevenStudyInfo> list) {
        studyData.clear();
        studyData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A null argument makes setView skip the three duration texts, which then keep whatever they
     * showed before.
     */
    public void setHeaderData2(StudyStatistics studyStatistics) {
        this.studyStatistics = studyStatistics;
        notifyDataSetChanged();
    }

    public void setHeaderData3(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_header, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setView();
    }

    @Override
    public int getItemCount() {
        // The adapter always contributes exactly one header row, whatever data it holds.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linechart)
        LineChartView linechart;
        @BindView(R.id.tvDuration1)
        TextView tvDuration1;
        @BindView(R.id.tvDuration2)
        TextView tvDuration2;
        @BindView(R.id.tvDuration3)
        TextView tvDuration3;
        @BindView(R.id.rlCount)
        LinearLayout rlCount;
        @BindView(R.id.tvCourseAll)
        TextView tvCourseAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Pushes all current adapter state into the views and runs on every bind, so it also
         * replaces rlCount's click listener each time. Example: with count 5 the course text reads
         * 全部5个.
         */
        public void setView() {
            if (studyStatistics != null) {
                tvDuration1.setText(studyStatistics.getTodayLearn());
                tvDuration2.setText(studyStatistics.getContinuityDays());
                tvDuration3.setText(studyStatistics.getTotalLearn());
            }
            // Any other size, including the empty list before setHeaderData1, leaves the chart as
            // it was. initLineChart reads indices 0 to 6, so it needs exactly this many entries.
            if (studyData.size() == numberOfPoints) {
                initLineChart();
            }
            tvCourseAll.setText("全部" + count + "个");

            rlCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyStudyRecordActivity.class);
                    context.startActivity(intent);
                }
            });
        }

        private void initLineChart() {
            for (int i = 0; i < numberOfPoints; i++) {
                // Each duration must be a numeric string; otherwise Float.parseFloat throws
                // NumberFormatException and the bind stops.
                lineData[i] = Float.parseFloat(studyData.get(i).getWatchDuration());
                studyTabs[i] = Float.parseFloat(studyData.get(i).getWatchDuration());
            }

            // Automatic viewport calculation is off so the chart keeps the bounds set by
            // resetViewport instead of fitting to the data. Zoom is off so those bounds stay
            // fixed.
            linechart.setViewportCalculationEnabled(false);
            linechart.setZoomEnabled(false);
            linechart.setOnValueTouchListener(new lineValueTouchListener());
            // This must come after the loop above, because resetViewport reads lineData for its
            // top edge.
            resetViewport();
            generateLineChartData(studyData);
        }

        private class lineValueTouchListener implements LineChartOnValueSelectListener {
            @Override
            public void onValueSelected(int i, int i1, PointValue pointValue) {
                // Tapping a point shows its y value, rounded by ConvertUtils.doubleRoundTrans, as
                // a study duration in minutes.
                Toast.makeText(context, "学习时长" + ConvertUtils.doubleRoundTrans(pointValue.getY()) + "分钟", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onValueDeselected() {

            }
        }

        /**
         * 初始化尺寸
         */
        private void resetViewport() {
            // Starts from a copy of the chart's maximum viewport and overrides all four edges.
            // Example: durations peaking at 45 give a y range of 0 to 46 and an x range of 0 to
            // 6.2, so the highest point sits one unit below the top.
            final Viewport v = new Viewport(linechart.getMaximumViewport());
            v.bottom = 0;
            v.top = getMax(lineData) + 1;
            v.left = 0;
            v.right = numberOfPoints - 0.8f;
            linechart.setMaximumViewport(v);
            linechart.setCurrentViewport(v);
        }

        /**
         * Returns the largest element by linear scan. It reads arr[0] first, so the array must be
         * non-empty; lineData always has seven elements here.
         */
        public float getMax(float[] arr) {
            float max = arr[0];
            for (int i = 1; i < arr.length; i++) {
                if (arr[i] > max) {
                    max = arr[i];
                }
            }
            return max;
        }

        private void generateLineChartData(List<SevenStudyInfo> list) {
            List<Line> lines = new ArrayList<>();
            List<PointValue> values = new ArrayList<PointValue>();

            // x is the day index 0 to 6 and y the parsed duration. Only the last point gets an
            // explicit label: the raw duration string plus 分钟, so "30" becomes 30分钟.
            for (int i = 0; i < numberOfPoints; i++) {
                PointValue pointValue = new PointValue(i, studyTabs[i]);
                if (i == numberOfPoints - 1) {
                    pointValue.setLabel(list.get(i).getWatchDuration() + "分钟");
                }
                values.add(pointValue);
            }

            Line line = new Line(values);
            line.setColor(Color.parseColor("#F54A4B"));
            line.setShape(shape);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setStrokeWidth(1);
            line.setHasLabels(hasLabels);
            line.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line.setHasLines(hasLines);
            line.setHasPoints(hasPoints);
            line.setPointRadius(3);
            line.setShape(ValueShape.CIRCLE);
            lines.add(line);
            lineChartData = new LineChartData(lines);
            if (hasAxes) {
                Axis axisX = new Axis();
                Axis axisY = new Axis().setHasLines(true);
                if (hasAxesNames) {
                    axisX.setName("");
                    axisY.setName("");
                }
                List<AxisValue> axisValues = new ArrayList<>();
                // Adds one x-axis tick per entry at positions 0 to size-1, matching the points' x
                // values. The last tick reads 今天; each other tick shows the date that
                // TimeStampUtil.stampToDate formats from that entry's time.
                for (int i = 0; i < list.size(); i++) {
                    if (i == list.size() - 1) {
                        axisValues.add(new AxisValue(i * 1).setValue(i).setLabel("今天"));
                    } else {
                        axisValues.add(new AxisValue(i * 1).setValue(i).setLabel(TimeStampUtil.stampToDate(list.get(i).getTime(), 6)));
                    }
                }

                axisX.setValues(axisValues);
                axisX.setHasTiltedLabels(false);
                lineChartData.setAxisXBottom(axisX);
                lineChartData.setAxisYLeft(axisY);
            } else {
                lineChartData.setAxisXBottom(null);
                lineChartData.setAxisYLeft(null);
            }

            lineChartData.setValueLabelBackgroundAuto(true);
            lineChartData.setValueLabelsTextColor(Color.parseColor("#ffffff"));
            lineChartData.setValueLabelTextSize(12);
            lineChartData.setValueLabelTypeface(Typeface.MONOSPACE);
            lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);
            // This replaces any previous chart data, so every qualifying bind redraws the chart
            // from scratch.
            linechart.setLineChartData(lineChartData);
        }

    }
}
