package com.alnolor.ui.activity.message;

/**
 * 退出群组的所在界面，交给 ExitGroupTask 在后台线程读取群成员并结束界面
 */
class ExitGroupOwner {
    final GroupSettingsActivity activity;

    ExitGroupOwner(GroupSettingsActivity activity) {
        this.activity = activity;
    }
}
