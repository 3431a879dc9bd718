package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alnolor.R;

/**
 * 举报对话框：列出举报理由，点选一条即提交举报（请求 306）。
 * reportType：1 照片，3 动态，4 爆料，5 评论；被举报的对象由对应的 setter 给出。
 */
public class ReportDialog extends Dialog {

    final Context mContext;
    int reportType;
    String reportUid = "";
    String reportPid = "";
    String reportFid = "";
    String brokeId = "";
    String commentId = "";

    public ReportDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public ReportDialog setReportType(int reportType) {
        this.reportType = reportType;
        return this;
    }

    public ReportDialog setReportUid(String reportUid) {
        this.reportUid = reportUid;
        return this;
    }

    public ReportDialog setReportPid(String reportPid) {
        this.reportPid = reportPid;
        return this;
    }

    public ReportDialog setReportFid(String reportFid) {
        this.reportFid = reportFid;
        return this;
    }

    public ReportDialog setBrokeId(String brokeId) {
        this.brokeId = brokeId;
        return this;
    }

    public ReportDialog setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report_layout);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // 照片有自己的一组理由，其它内容共用一组
        String[] reasons = mContext.getResources().getStringArray(
                reportType == 1 ? R.array.report_pic : R.array.complain_reason_array);
        ListView list = (ListView) findViewById(R.id.report_dialog_list);
        list.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_report_list_info,
                R.id.item_report_content, reasons));
        list.setOnItemClickListener(new ReportItemClickListener(this));
        findViewById(R.id.report_dialog_cancel).setOnClickListener(new DismissClickListener(this));
    }
}
