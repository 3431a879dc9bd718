package com.alnolor.utils;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串、数值、屏幕、键盘、布局和系统相关的工具方法。
 */
public class StringUtils {

    /**
     * 两个固定的系统账号（聊天页也不对它们显示加好友）
     */
    private static final String[] SYSTEM_UIDS = {"1114450", "29645860"};

    private static final Pattern IMAGE_SIZE = Pattern.compile("(\\d+)[xX](\\d+)");

    // ---------- 字符串与数值 ----------

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static int toInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseInt(String str) {
        return toInt(str);
    }

    public static long toLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String str) {
        return toLong(str);
    }

    public static long parseUid(String uid) {
        return toLong(uid);
    }

    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float toFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 手机号：11位，1开头，第二位3-9
     */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 电话号码：手机号，或0开头的10-12位固定电话（含区号）
     */
    public static boolean isPhoneNumber(String number) {
        return isMobileNumber(number) || (number != null && number.matches("0\\d{9,11}"));
    }

    public static boolean isNotNumeric(String str) {
        return str == null || !str.matches("\\d+");
    }

    public static boolean isSystemUid(String uid) {
        for (String systemUid : SYSTEM_UIDS) {
            if (systemUid.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 性别字符串转为数值：0女，1男
     */
    public static int convertSex(String sex) {
        return toInt(sex);
    }

    /**
     * 去掉服务器返回的转义：外层引号、\"、\\、\/、\n 以及 \\uXXXX
     */
    public static String unescape(String str) {
        String s = str.trim();
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            s = s.substring(1, s.length() - 1);
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) {
                sb.append(c);
                continue;
            }
            char next = s.charAt(++i);
            if (next == 'u' && i + 4 < s.length()) {
                sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                i += 4;
            } else if (next == 'n') {
                sb.append('\n');
            } else if (next == 't') {
                sb.append('\t');
            } else if (next == 'r') {
                sb.append('\r');
            } else {
                sb.append(next);
            }
        }
        return sb.toString();
    }

    /**
     * 动态内容：统一换行，连续空行只留一个，去掉首尾空白
     */
    public static String formatContent(String content) {
        if (content == null) {
            return "";
        }
        return content.replace("\r\n", "\n").replaceAll("\n{3,}", "\n\n").trim();
    }

    /**
     * 秒级时间戳转为"yyyy-MM-dd HH:mm"
     */
    public static String formatTime(String seconds) {
        long time = toLong(seconds);
        if (time <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000));
    }

    /**
     * 与当前位置的距离，单位公里，保留两位小数；还没有定位时为0
     */
    public static double getDistance(double lng, double lat) {
        Location location = J_Application.location;
        if (location == null) {
            return 0;
        }
        float[] result = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), lat, lng, result);
        return Math.round(result[0] / 10.0) / 100.0;
    }

    // ---------- 屏幕与图片 ----------

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 表情尺寸：小表情(1)32dp，大表情64dp
     */
    public static int getFaceSize(Context context, int faceType) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.density * (faceType == 1 ? 32 : 64));
    }

    /**
     * 按目标宽高缩小采样读取图片
     */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 从图片地址中的"宽x高"读出尺寸，没有时为{0, 0}
     */
    public static int[] getImageSize(String url) {
        int[] size = new int[2];
        if (url == null) {
            return size;
        }
        Matcher m = IMAGE_SIZE.matcher(url);
        while (m.find()) {
            size[0] = toInt(m.group(1));
            size[1] = toInt(m.group(2));
        }
        return size;
    }

    public static int[] parseImageSize(String url) {
        return getImageSize(url);
    }

    /**
     * 用最多四个成员头像拼成群头像，保存到缓存目录，返回文件路径；一个头像都没取到时返回""
     */
    public static String createGroupAvatar(List<String> avatars, Context context) {
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (String url : avatars) {
            Bitmap b = isEmpty(url) ? null : ImageLoaderManager.getInstance().loadBitmap(context, url);
            if (b != null && bitmaps.size() < 4) {
                bitmaps.add(b);
            }
        }
        if (bitmaps.isEmpty()) {
            return "";
        }
        // 一个头像铺满；两个左右并排居中；三四个排成2x2
        int size = 200;
        int cell = bitmaps.size() == 1 ? size : size / 2;
        Bitmap group = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(group);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < bitmaps.size(); i++) {
            int left = (i % 2) * cell;
            int top = bitmaps.size() == 2 ? size / 4 : (i / 2) * cell;
            canvas.drawBitmap(bitmaps.get(i), null, new Rect(left, top, left + cell, top + cell), null);
        }
        File file = new File(context.getCacheDir(), "group_avatar_" + System.currentTimeMillis() + ".png");
        try {
            OutputStream out = new FileOutputStream(file);
            group.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * 下载照片并保存到本地，结果通过handler通知
     */
    public static void saveToLocal(Context context, PhotoInfoBean photoInfo, Handler handler) {
        new PhotoLoadCallback(context, photoInfo, handler).onReady();
    }

    public static void saveToFile(InputStream is, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
            is.close();
        }
    }

    // ---------- 软键盘 ----------

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Context context, View view) {
        showKeyboard(context, view);
    }

    // ---------- 布局 ----------

    /**
     * 把views按行排进竖直的layout，一行放不下就换行；可用宽度为屏幕宽减去padding，alignLeft为false时每行居中
     */
    public static void addViewsToLayout(LinearLayout layout, View[] views, Context context, int padding, boolean alignLeft) {
        layout.removeAllViews();
        int maxWidth = getScreenWidth(context) - padding;
        LinearLayout row = null;
        int rowWidth = 0;
        for (View view : views) {
            if (view == null) {
                continue;
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = view.getMeasuredWidth();
            if (row == null || (rowWidth + width > maxWidth && rowWidth > 0)) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(alignLeft ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL);
                layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rowWidth = 0;
            }
            row.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rowWidth += width;
        }
    }

    public static void layoutFlow(LinearLayout layout, View[] views, Context context, int padding, boolean alignLeft) {
        addViewsToLayout(layout, views, context, padding, alignLeft);
    }

    public static void layoutTagViews(LinearLayout layout, View[] views, Context context, int padding, boolean alignLeft) {
        addViewsToLayout(layout, views, context, padding, alignLeft);
    }

    /**
     * 显示标签：名字和被标记次数，按行排列
     */
    public static void showTags(Context context, LinearLayout tagsBox, List<TagsInfoBean> tags) {
        if (tags == null || tags.isEmpty()) {
            tagsBox.removeAllViews();
            tagsBox.setVisibility(View.GONE);
            return;
        }
        View[] views = new View[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            View v = View.inflate(context, R.layout.item_tag_layer, null);
            ((TextView) v.findViewById(R.id.item_tag_name)).setText(tags.get(i).name);
            TextView num = (TextView) v.findViewById(R.id.item_tag_click_num);
            if (tags.get(i).clickNum > 0) {
                num.setText(String.valueOf(tags.get(i).clickNum));
            } else {
                num.setVisibility(View.GONE);
            }
            views[i] = v;
        }
        tagsBox.setVisibility(View.VISIBLE);
        addViewsToLayout(tagsBox, views, context, (int) (60 * context.getResources().getDisplayMetrics().density), true);
    }

    /**
     * 展开或收起view；收起时立即回调(GONE, id)，展开动画结束时回调(VISIBLE, id)
     */
    public static void toggleVisibility(View view, OnCollapseListener listener) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            if (listener != null) {
                listener.onCollapse(View.GONE, view.getId());
            }
        } else {
            showView(view, listener);
        }
    }

    /**
     * 以高度动画展开view
     */
    public static void showView(View view, OnCollapseListener listener) {
        View parent = (View) view.getParent();
        int parentWidth = parent == null ? 0 : parent.getWidth();
        int widthSpec = parentWidth > 0 ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST) : View.MeasureSpec.UNSPECIFIED;
        view.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
        int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new HeightAnimation(view, targetHeight, listener);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    public static void showCollapsePopup(View view, OnCollapseListener listener) {
        toggleVisibility(view, listener);
    }

    // ---------- 系统 ----------

    public static void sendBroadcast(Intent intent) {
        J_Application.appContext.sendBroadcast(intent);
    }

    /**
     * 只发给本应用的广播
     */
    public static void sendLocalBroadcast(Intent intent) {
        intent.setPackage(J_Application.appContext.getPackageName());
        J_Application.appContext.sendBroadcast(intent);
    }

    /**
     * 打开短信，给mobiles（多个用;分隔）发送邀请
     */
    public static void sendInvitation(String mobiles, Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobiles));
        intent.putExtra("sms_body", "我正在用这个交友应用，一起来认识更多朋友吧！");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "没有可以发送短信的应用");
        }
    }

    public static void sendInvite(String mobile, Context context) {
        sendInvitation(mobile, context);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast(context, "已复制");
    }

    /**
     * 主界面（MainBoxActivity）是否在任务栈里
     */
    public static boolean isMainActivityRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String main = context.getPackageName() + ".ui.activity.MainBoxActivity";
        for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(10)) {
            if ((task.baseActivity != null && main.equals(task.baseActivity.getClassName()))
                    || (task.topActivity != null && main.equals(task.topActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通知打开界面时，主界面不在运行就要新开任务
     */
    public static boolean isNewTaskNeeded() {
        return !isMainActivityRunning(J_Application.appContext);
    }

    /**
     * 是否提醒新消息（设置里的消息提醒开关）
     */
    public static boolean isNoticeEnabled() {
        return MsgWarmSettings.isMsgWarmOn();
    }

    public static String getVersionName() {
        try {
            return J_Application.appContext.getPackageManager().getPackageInfo(J_Application.appContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 生成内容为 url 的二维码放入 imageView，头像（有时）画在中间；在后台线程生成
     */
    public static void createQRCode(final String avatarUrl, final String url, final android.widget.ImageView imageView) {
        final Context context = imageView.getContext();
        final int size = Math.max(getScreenWidth(context) * 2 / 3, 200);
        new Thread(new Runnable() {
            @Override
            public void run() {
                java.util.Map<com.google.zxing.EncodeHintType, Object> hints = new java.util.HashMap<com.google.zxing.EncodeHintType, Object>();
                hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
                // 高容错，中间盖上头像也能识别
                hints.put(com.google.zxing.EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H);
                hints.put(com.google.zxing.EncodeHintType.MARGIN, 1);
                com.google.zxing.common.BitMatrix matrix;
                try {
                    matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(url, com.google.zxing.BarcodeFormat.QR_CODE, size, size, hints);
                } catch (com.google.zxing.WriterException e) {
                    e.printStackTrace();
                    return;
                }
                int[] pixels = new int[size * size];
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                final Bitmap qrCode = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                qrCode.setPixels(pixels, 0, size, 0, 0, size, size);
                Bitmap avatar = isEmpty(avatarUrl) ? null : ImageLoaderManager.getInstance().loadBitmap(context, avatarUrl);
                if (avatar != null) {
                    int side = size / 5;
                    int left = (size - side) / 2;
                    new Canvas(qrCode).drawBitmap(avatar, null, new Rect(left, left, left + side, left + side), null);
                }
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(qrCode);
                    }
                });
            }
        }).start();
    }

    /**
     * 退出登录时清除当前用户的本地数据
     */
    public static void clearUserData() {
        UserSession.clear();
        PreferenceUtils.userData().edit().clear().apply();
    }

    /**
     * 请求前调用；目前没有需要准备的状态
     */
    public static void init() {
    }

    /**
     * 展开/收起回调：visibility为View的可见性，viewId为展开或收起的view的id
     */
    public interface OnCollapseListener {
        void onCollapse(int visibility, int viewId);
    }
}
