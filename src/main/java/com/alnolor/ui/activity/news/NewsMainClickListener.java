package com.alnolor.ui.activity.news;

import android.os.Message;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;

/**
 * 动态首页的点击：顶部tab切换页面，标题按钮按当前页面打开菜单、筛选、发表或切换身边的样式，发送评论
 */
class NewsMainClickListener implements View.OnClickListener {

    final NewsMainActivity activity;

    NewsMainClickListener(NewsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.news_main_tab2:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.news_main_tab3:
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.news_main_tab4:
                activity.viewPager.setCurrentItem(2);
                break;
            case R.id.news_main_tab5:
                activity.viewPager.setCurrentItem(3);
                break;
            case R.id.titleLeftButton:
                // 动态页为全部/单身菜单，身边页为筛选条件
                if (activity.viewPager.getCurrentItem() == 0) {
                    activity.newsFragment.showMenu(v);
                } else if (activity.viewPager.getCurrentItem() == 2) {
                    activity.nearbyFragment.showFilterDialog();
                }
                break;
            case R.id.titleRightButton:
                // 身边页切换列表和宫格，其他为发表动态
                if (activity.viewPager.getCurrentItem() == 2) {
                    EventBean bean = new EventBean();
                    bean.setEventId(R.id.eventbus_change_nearby_style);
                    EventBus.getInstance().post(new EventMessage2(bean));
                    activity.updateTitleButtons(2);
                } else {
                    activity.newsFragment.openAddNews();
                }
                break;
            case R.id.btn_setting_msg:
                Message msg = activity.handler.obtainMessage();
                msg.what = 4098;
                msg.obj = activity.msgEditText.getText().toString();
                activity.handler.sendMessage(msg);
                break;
        }
    }
}
