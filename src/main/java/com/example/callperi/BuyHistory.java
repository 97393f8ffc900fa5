/*
 * Shows a purchase history passed in by the caller as a table. onCreate reads a JSON string from
 * the "BoughtHistories" intent extra, parses it with fastjson into BoughtHistory objects, then
 * adds a header row and one TableRow per entry to the tableLayout from activity_buy_history. Each
 * cell is built by createTextView with a column weight, and dates go through formatDate.
 */
package com.example.callperi;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.example.callperi.uikit.BoughtHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BuyHistory extends AppCompatActivity {
    private List<BoughtHistory> dataList;
    private BoughtHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); // 设置日间模式，即亮色模式
        // Replaces the default handler for uncaught exceptions on every thread of the process, not
        // just for this activity.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler());
        setContentView(R.layout.activity_buy_history);

        ImageButton backPressButton = findViewById(R.id.backButton);

        // 添加点击事件监听器，监听返回按钮的点击事件
        backPressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在返回按钮被点击时执行的操作
                onBackPressed();
            }
        });

        // The extra must be a String holding a JSON array; any other Serializable fails the cast
        // below.
        Object objBoughtHistoryJson = getIntent().getSerializableExtra("BoughtHistories");
        dataList = JSON.parseObject((String) objBoughtHistoryJson, new TypeReference<List<BoughtHistory>>() {
        });

        TableLayout tableLayout = findViewById(R.id.tableLayout);
        tableLayout.setShowDividers(TableLayout.SHOW_DIVIDER_MIDDLE); // 设置表格显示分割线
        tableLayout.setDividerDrawable(getResources().getDrawable(R.drawable.divider)); // 设置分割线的样式

        // 创建表头
        TableRow headerRow = new TableRow(this);
        TextView beginDateTitle = createTextView("开始时间", true, 1.2f);
        TextView levelTitle = createTextView("类别", true, 0.5f);
        TextView endDateTitle = createTextView("截止时间", true, 1.0f);
        headerRow.addView(beginDateTitle);
        headerRow.addView(levelTitle);
        headerRow.addView(endDateTitle);
        tableLayout.addView(headerRow);

        // 创建数据行
        for (BoughtHistory history : dataList) {
            TableRow row = new TableRow(this);
            TextView beginDateText = createTextView(formatDate(history.BeginBoughtDate), false, 1.2f);
            // A level of 0 reads as quarterly, any other value as yearly.
            TextView levelText = createTextView(history.BoughtLevel == 0 ? "季度" : "年度", false, 0.5f);
            TextView endDateText = createTextView(formatDate(history.EndBoughtDate), false, 1.0f);
            row.addView(beginDateText);
            row.addView(levelText);
            row.addView(endDateText);
            tableLayout.addView(row);
        }
    }

    // 创建TextView并设置样式
    private TextView createTextView(String text, boolean isHeader, float weight) {
        TextView textView = new TextView(this);
        textView.setTextAppearance(this, isHeader ? android.R.style.TextAppearance_DeviceDefault_Large : android.R.style.TextAppearance_DeviceDefault_Small);
        textView.setText(text);
        // Padding is in pixels, so its visible size depends on screen density.
        textView.setPadding(8, 8, 8, 8);
        // Width 0 with a weight makes the three columns split the row width in the ratio 1.2 : 0.5
        // : 1.0, so the begin date gets 1.2 / 2.7, about 44 percent.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
        textView.setLayoutParams(params);
        return textView;
    }

    // 格式化日期
    private String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        // Unlike the list adapter, the time of day is kept, e.g. 2024-03-01 14:05, in the device
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return dateFormat.format(date);
    }
}
