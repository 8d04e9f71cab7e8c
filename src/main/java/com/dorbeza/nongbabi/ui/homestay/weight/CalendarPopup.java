/*
 * Shows a bottom popup calendar for picking a check-in and a check-out day, built as a vertical
 * list with one row per month and a 7-column grid of days inside each row. initCalendar fills
 * dateGroups with the current month, starting from this week's Sunday, plus the seven following
 * months, then attaches DateAdapter and the month headers. Taps record the two ends as (group,
 * position) pairs in startGroup/startPos and endGroup/endPos, and markRange flags the days in
 * between. The confirm button hands all groups and both pairs to the listener only once both ends
 * are set.
 */
package com.dorbeza.nongbabi.ui.homestay.weight;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.homestay.dates.HomestayGroup;
import com.dorbeza.nongbabi.ui.homestay.dates.HomestayOption;
import com.dorbeza.nongbabi.ui.homestay.adapter.StayDateAdapter;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.DateUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPopup extends BottomPopupView {
    private List<HomestayGroup> dateGroups;
    private RecyclerView recyclerView;

    /**
     * The four indices stay -1 until chosen; a group index points into dateGroups and a pos index
     * into that group's children.
     */
    private int startGroup = -1;
    private int endGroup = -1;
    private int startPos = -1;
    private int endPos = -1;
    private DateSelectListener listener;
    private int todayPos = -1;
    private Date currentDate;
    private String today;
    private DateAdapter dateAdapter;
    private List<String> selectedDates;

    public CalendarPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_calendar;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        initCalendar();
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any of the four indices still -1 means only check-in, or nothing, is chosen, so
                // a toast asks for the check-out day.
                if (startPos == -1 || startGroup == -1 || endGroup == -1 || endPos == -1) {
                    CommonUtils.showToast(getContext(), "请选择离店时间");
                    return;
                }
                if (listener != null) {
                    // With no listener set, confirming does nothing and the popup stays open.
                    listener.onDateSelected(dateGroups, startGroup, startPos, endGroup, endPos);
                }
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void initCalendar() {
        dateGroups = new ArrayList<>();
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        Calendar calendar = Calendar.getInstance();  // 今天
        // Formatting and parsing back drops the time of day, so currentDate is midnight and later
        // day counts compare whole dates.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  //日期格式化(yyyy-MM-dd)
        today = sdf.format(calendar.getTime());  //获取今天
        try {
            if (today == null) {
                new Throwable("please set one start time");
                return;
            }
            currentDate = sdf.parse(today);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(currentDate);   //将今天设置日历时间为当前时间
        int currentMonth = calendar.get(Calendar.MONTH) + 1;  //获取当前月
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH); //获取今天是几号
        int week = calendar.get(Calendar.DAY_OF_WEEK);   //获取今天是周几
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);   //获取当前月最大天数
        int firstD; //月初从哪一天开始，在日历中从这一天开始往前补充上面的日期
        //如果今天是周日，由于日历是按照周日到周六排列所以月初是从第一天开始
        if (week == Calendar.SUNDAY) {
            firstD = currentDay;
        } else {
            //查询本周周日时间
            String sunday = DateUtils.getPreviousSunday(sdf.format(currentDate));
            // The day number is the third dash-separated field; e.g. on Wednesday the 10th, Sunday
            // is the 7th, so the first row starts at 7.
            firstD = Integer.parseInt(sunday.split("-")[2]);   //获取周日的天
        }

        {
            HomestayGroup group = new HomestayGroup();
            List<HomestayOption> dayOptions = new ArrayList<>();
            group.setName(calendar.get(Calendar.YEAR) + "年" + currentMonth + "月");
            //如果月初有前一天的数据补充，则先补充上一个月的

            if (currentDay < firstD) {
                // When this week's Sunday falls in the previous month, its day number is larger
                // than today's. For example, today the 3rd with Sunday the 29th of a 31-day month
                // gives 29, 30 and 31 before the 1st.
                String tempDate = DateUtils.getLastDayOfPreviousMonth(sdf.format(currentDate));
                int maxDays = Integer.parseInt(tempDate.split("-")[2]);
                for (int i = firstD; i <= maxDays; i++) {
                    HomestayOption option = new HomestayOption();
                    option.setName(i + "");
                    option.setChecked(false);
                    // These leading previous-month cells hold only year and month and are
                    // unchecked, so taps and markRange ignore them.
                    option.setValue(tempDate.split("-")[0] + "-" + tempDate.split("-")[1]);
                    dayOptions.add(option);
                }
                // After the previous-month cells, the current month continues from its 1st.
                firstD = 1;
            }
            // The first group starts at this week's Sunday, so earlier weeks of the current month
            // are not listed.
            for (int i = firstD; i <= maxDayOfMonth; i++) {
                HomestayOption option = new HomestayOption();
                option.setName(i + "");
                // Values have no zero padding, e.g. month 3 day 5 gives "…-3-5"; markRange builds
                // its strings the same way so they compare equal.
                option.setValue(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + i);
                int yearT = Integer.parseInt(today.split("-")[0]);
                int monthT = Integer.parseInt(today.split("-")[1]);
                int dayT = Integer.parseInt(today.split("-")[2]);
                if (yearT == calendar.get(Calendar.YEAR) && monthT == calendar.get(Calendar.MONTH) + 1 && dayT == i) {
                    option.setName("今天");
                    // The index counts any previous-month cells placed before it.
                    todayPos = dayOptions.size();
                }
                // Moving dayT one ahead labels the following day of the same month as tomorrow.
                dayT += 1;
                if (yearT == calendar.get(Calendar.YEAR) && monthT == calendar.get(Calendar.MONTH) + 1 && dayT == i) {
                    option.setName("明天");
                }
                // Checked here means tappable, not selected: days before today are unchecked and
                // ignored by the click handler.
                if (i < currentDay) {
                    option.setChecked(false);
                } else {
                    option.setChecked(true);
                }
                dayOptions.add(option);
            }
            group.setChildren(dayOptions);
            dateGroups.add(group);
        }

        // calendar still holds today, so seven additions reach the seven following months; only
        // year, month and month length are read, so a shorter month clamping the day does not
        // matter.
        for (int j = 1; j < 8; j++) {
            // 将日历月份增加到下个月
            calendar.add(Calendar.MONTH, 1);

            //获取当前日历最大天数
            HomestayGroup group = new HomestayGroup();
            List<HomestayOption> dayOptions = new ArrayList<>();
            int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            group.setName(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");

            //查询第一天是周几
            int week2 = DateUtils.getWeekDay(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) +
                    "-" + "01");

            // week2 - 1 blank cells come before the 1st; e.g. week2 of 4 adds three blanks so the
            // 1st lands in the fourth grid column.
            int firstDayOfMonth = week2 - 1;
            for (int i = 0; i < firstDayOfMonth; i++) {
                HomestayOption option = new HomestayOption();
                option.setName("");
                option.setChecked(false);
                option.setValue("");
                dayOptions.add(option);
            }
            for (int i = 0; i < maxDays; i++) {
                HomestayOption option = new HomestayOption();
                option.setName(i + 1 + "");
                option.setChecked(true);
                option.setValue(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (i + 1));
                dayOptions.add(option);
            }
            group.setChildren(dayOptions);
            dateGroups.add(group);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        dateAdapter = new DateAdapter(dateGroups);
        recyclerView.setAdapter(dateAdapter);
        // The decoration is added after the adapter, and each call to initCalendar adds one more
        // decoration and rebuilds dateGroups.
        addSectionDecoration();
    }

    public void setDateOnClickListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public interface DateSelectListener {
        public void onDateSelected(List<HomestayGroup> allDates, int startGroup, int startPos, int endGroup, int endPos);
    }

    private void addSectionDecoration() {
        SectionDecoration decoration =
                SectionDecoration.Builder.create(getContext(),
                        new SectionCallback() {
                            @Override
                            public String getTitle(int pos) {
                                // Returning null past the last group makes the decoration skip
                                // that position.
                                return dateGroups.size() > pos ? dateGroups.get(pos).getName() : null;
                            }

                            @Override
                            public View getHeaderView(int pos) {
                                if (dateGroups.size() > pos) {
                                    // The cast requires the popup's context to be an Activity,
                                    // otherwise it throws ClassCastException.
                                    View dateHeader = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_select_date_group, null, false);
                                    TextView textView = (TextView) dateHeader.findViewById(R.id.tv_date);
                                    textView.setText(dateGroups.get(pos).getName());
                                    return dateHeader;
                                }
                                return null;
                            }
                        })
                        .setSectionHeight(dpToPx(getContext(), 40))
                        .build();
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Each outer row is one month group; its adapter position equals its index in dateGroups,
     * which the click handler relies on.
     */
    public class DateAdapter extends BaseQuickAdapter<HomestayGroup, BaseViewHolder> {

        public DateAdapter(@Nullable List<HomestayGroup> data) {
            super(R.layout.adapter_hotel_select_date, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomestayGroup item) {
            bindDays(helper, item);

        }

        protected void bindDays(final BaseViewHolder holder, final HomestayGroup group) {
            final RecyclerView days = (RecyclerView) holder.getView(R.id.rv_date);
            // Seven columns put each cell under its weekday, given the blank or previous-month
            // cells added before the 1st.
            days.setLayoutManager(new GridLayoutManager(mContext, 7));
            StayDateAdapter dayAdapter = new StayDateAdapter(group.getChildren());
            days.setAdapter(dayAdapter);
            dayAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                    // The tap state is 0 none, 1 check-in, 2 check-out. Taps on past, blank or
                    // already marked days do nothing.
                    if (!group.getChildren().get(position).isChecked()) {
                        return;
                    }
                    if (TextUtils.isEmpty(group.getChildren().get(position).getName())) {
                        return;
                    }
                    if (TextUtils.isEmpty(group.getChildren().get(position).getValue())) {
                        return;
                    }
                    int type = group.getChildren().get(position).getTapState();
                    // A day becomes check-in only when none is set; a day already marked has a
                    // non-zero tap state and matches no branch, so tapping check-in again cannot
                    // make it check-out.
                    if (type == 0 && startGroup == -1 && startPos == -1 && group.getChildren().get(position).isChecked()) {
                        //选择入住日期
                        group.getChildren().get(position).setTapState(1);
                        adapter.notifyItemChanged(position);
                        startGroup = holder.getAdapterPosition();
                        startPos = position;
                    } else if (type == 0 && endGroup == -1 && endPos == -1) {
                        //选择离店日期
                        //当已选择的离店日期小于已选择的入住日期时，重新选择入住日期
                        if (Integer.parseInt(DateUtils.daysBetween(group.getChildren().get(position).getValue(),
                                dateGroups.get(startGroup).getChildren().get(startPos).getValue())) < 0) {
                            dateGroups.get(startGroup).getChildren().get(startPos).setTapState(0);
                            dateAdapter.notifyItemChanged(startGroup);
                            group.getChildren().get(position).setTapState(1);
                            startGroup = holder.getAdapterPosition();
                            startPos = position;
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        group.getChildren().get(position).setTapState(2);
                        adapter.notifyItemChanged(position);
                        endGroup = holder.getAdapterPosition();
                        endPos = position;
                        //重绘中间的日期组
                        markRange(dateGroups.get(startGroup).getChildren().get(startPos).getValue(), dateGroups.get(endGroup).getChildren().get(endPos).getValue(), true);
                    } else if (type == 0 && endGroup != -1 && endPos != -1 && startPos != -1 && startGroup != -1) {
                        //重置日期选择
                        //  清空原选择的日期
                        dateGroups.get(startGroup).getChildren().get(startPos).setTapState(0);
                        dateGroups.get(endGroup).getChildren().get(endPos).setTapState(0);
                        dateAdapter.notifyItemChanged(startGroup);
                        dateAdapter.notifyItemChanged(endGroup);
                        // This must run before startGroup and startPos are overwritten, because
                        // markRange reads the start day from them.
                        markRange(dateGroups.get(startGroup).getChildren().get(startPos).getValue(), dateGroups.get(endGroup).getChildren().get(endPos).getValue(), false);
                        //重新选择开始日期
                        group.getChildren().get(position).setTapState(1);
                        adapter.notifyItemChanged(position);
                        startGroup = holder.getAdapterPosition();
                        startPos = position;
                        endGroup = -1;
                        endPos = -1;
                    }

                }
            });
        }
    }


    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 40dp at density 2.75 gives 110 + 0.5, cast to 110.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param start
     * @param end
     * @param isSelect true-select ,false cancel select
     */

    private void markRange(String start, String end, boolean isSelect) {
        // 解析字符串
        selectedDates = new ArrayList<>();
        int days = Integer.parseInt(DateUtils.daysBetween(end, start));
        if (days < 0) return;
        //日期格式化
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();  // 今天
        // The start date comes from the cell at startGroup/startPos, not from the start argument,
        // which only feeds the day count.
        HomestayOption option = dateGroups.get(startGroup).getChildren().get(startPos);
        try {
            calendar.setTime(sdFormat.parse(option.getValue()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < days; i++) {
            calendar.add(Calendar.DATE, 1);
            String dateA = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (calendar.get(Calendar.DATE));
            for (int j = 0; j < dateGroups.size(); j++) {
                // Each group's last cell is always a real day of that group's month, while its
                // first cells may be blanks or previous-month cells, so the last one identifies
                // the month.
                HomestayOption homestayOption = dateGroups.get(j).getChildren().get(dateGroups.get(j).getChildren().size() - 1);
                AppLog.logVerbose("--" + homestayOption.getValue() + "--" + homestayOption.getValue().split("-")[0] + "-" + calendar.get(Calendar.YEAR) +
                        "--" + homestayOption.getValue().split("-")[1] + "--" + (calendar.get(Calendar.MONTH) + 1));
                if (!TextUtils.isEmpty(homestayOption.getValue()) && Integer.valueOf(homestayOption.getValue().split("-")[0]) == (calendar.get(Calendar.YEAR)) &&
                        Integer.valueOf(homestayOption.getValue().split("-")[1]) == (calendar.get(Calendar.MONTH) + 1)) {
                    boolean refresh = false;
                    for (int k = 0; k < dateGroups.get(j).getChildren().size(); k++) {
                        // Blank cells have an empty value and previous-month cells hold only year
                        // and month, so only real days match dateA.
                        if (dateGroups.get(j).getChildren().get(k).getValue().equals(dateA)) {
                            dateGroups.get(j).getChildren().get(k).setSelected(isSelect);
                            refresh = true;
                            break;
                        }
                    }
                    if (refresh) {
                        // After refreshing the month row that holds the date, the search moves on
                        // to the next date.
                        dateAdapter.notifyItemChanged(j);
                        break;
                    }
                }
            }
        }

    }
}
