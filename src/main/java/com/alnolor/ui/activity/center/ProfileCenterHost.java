package com.alnolor.ui.activity.center;

/**
 * 个人中心里持有 EmptyCallbackOne..Four 的页面
 */
interface ProfileCenterHost {
}
