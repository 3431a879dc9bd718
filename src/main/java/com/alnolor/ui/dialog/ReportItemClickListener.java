package com.alnolor.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.api.CommentReportRequest;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
    final ReportDialog dialog;

    ReportItemClickListener(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The reported object's ids and the chosen reason go with the uid, comment id and type
        // that reportComment sends; ids that were not set stay empty.
        CommentReportRequest request = new CommentReportRequest(new ReportResponseListener(dialog.mContext));
        request.putHeader("reason", (String) parent.getItemAtPosition(position));
        request.putHeader("pid", dialog.reportPid);
        request.putHeader("fid", dialog.reportFid);
        request.putHeader("bro_id", dialog.brokeId);
        request.reportComment(dialog.reportUid, dialog.commentId, dialog.reportType);
        dialog.dismiss();
    }
}
