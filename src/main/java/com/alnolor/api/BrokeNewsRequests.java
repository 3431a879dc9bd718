package com.alnolor.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.NewsMainFFriendsBean;
import com.alnolor.data.beans.NewsMainFriendsBean;
import com.alnolor.data.beans.SincereWordsBean;
import com.alnolor.data.beans.UploadBrokeNewsPhotoBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.message.model.ChatMessageBean;
import com.alnolor.message.model.UserBean;
import com.alnolor.net.model.ChatSendResultBean;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 按请求号发出的接口请求（ServerRequests 的各个请求都经由这里）
 * sendRequest 以 GET、postRequest 以 POST 发出；参数按请求号登记的参数名依次对应，Map 参数逐项并入，
 * 参数名为 FILE 的本地文件以 multipart 上传。
 * 结果在主线程交给 Handler：what 为请求号，obj 为解析结果；失败时 arg1 为错误码
 * （-1 已删除，-11 含敏感词，其余为服务器返回码或 ImageLoaderManager 的网络错误码）。
 * 没有 Handler 的请求只发出，不解析回复。
 */
public class BrokeNewsRequests {

    /** 参数名：本地文件路径，以 multipart 上传 */
    private static final String FILE = "@file";

    private static final Map<Integer, String> PATHS = new HashMap<Integer, String>();
    private static final Map<Integer, ArrayList<String[]>> NAMES = new HashMap<Integer, ArrayList<String[]>>();
    /** 这些请求失败时 obj 为 null，并提示错误；其余请求无论成败 obj 都是 HttpResponse */
    private static final Set<Integer> NULL_ON_FAILURE = new HashSet<Integer>();
    /**
     * 这些请求的处理把收到的回复都当作成功（上传通讯录、新建分组草稿、好友数为 0 时打开没有好友页、
     * 认领不成时提示已发送申请、删除好友分组、保存和移出分组成员、分组改名、申请加群、群介绍和权限、
     * 添加和移出群成员、群改名、删除会话）：失败时只提示，不交给 Handler
     */
    private static final Set<Integer> NO_REPLY_ON_FAILURE = new HashSet<Integer>(
            Arrays.asList(122, 156, 159, 160, 161, 166, 168, 173, 182, 184, 186, 192, 212, 292));

    static {
        // 账号
        row(101, "/user/info", "name");
        row(105, "/user/load", "type_id", "token");
        row(106, "/user/login", "mobile", "password");
        row(118, "/user/register", "form");
        row(118, "/user/register", "token", null);
        row(122, "/user/contacts", FILE, null);
        NULL_ON_FAILURE.addAll(Arrays.asList(105, 106, 118, 122));
        // 聊天：文本、图片、语音、记录、已读、语音模式、真心话
        row(134, "/chat/send", "msg", "time");
        row(193, "/chat/group/send", "msg", "time");
        row(149, "/chat/image", FILE, null);
        row(150, "/chat/voice", FILE, null);
        row(194, "/chat/group/image", FILE, null);
        row(195, "/chat/group/voice", FILE, null);
        row(139, "/chat/history", "uid", "type", "time", "num");
        row(196, "/chat/group/history", "group_id", "time", "num");
        row(197, "/chat/read", "uid", "type");
        row(223, "/chat/voice_mode");
        row(224, "/chat/voice_mode/set", "flag");
        row(266, "/chat/sincere_words", "page");
        row(269, "/chat/sincere/ask", "touid", "sword_id", "time", "mode", "love");
        row(270, "/chat/sincere/answer", "touid", "iid", "ans_description", "oid", "time", "mode", "love");
        row(271, "/chat/group/sincere/ask", "group_id", "sword_id", "time");
        row(272, "/chat/group/sincere/answer", "group_id", "ans_description", "iid", "oid", "time");
        NULL_ON_FAILURE.addAll(Arrays.asList(139, 196, 266));
        // 爆料
        row(274, "/broke/photo/upload", FILE, null);
        row(275, "/broke/publish", "news");
        row(276, "/broke/detail", "bro_id");
        row(278, "/broke/tags/recommend");
        row(279, "/broke/edit", "news");
        row(280, "/broke/delete", "bro_id");
        row(282, "/broke/comment", "uid", "bro_id", "content");
        row(284, "/broke/comments", "page", "pageSize", "bro_id", "ruid");
        row(288, "/broke/chat/notify", "bro_id");
        row(292, "/broke/claim", "bro_id", "ruid");
        row(293, "/broke/likers", "bro_id");
        row(298, "/broke/comment/delete", "bro_id", "comment_id", "ruid");
        NULL_ON_FAILURE.addAll(Arrays.asList(274, 275, 276, 278, 279, 280, 282, 284, 292, 293, 298));
        // 动态：赞、删除评论、推荐用户、广告
        row(145, "/news/praise", "oid", "dy_id");
        row(155, "/news/comment/delete", "dy_id", "oid", "comment_id", null);
        row(177, "/user/recommend", "page", "num");
        row(261, "/ad/news");
        // 消息页、群组、系统消息
        row(162, "/friend/list", "uid", "start", "group_id", "sort", "num", "all");
        row(166, "/friend/count", "uid", "type", "flag");
        row(172, "/group/mine", "uid");
        row(173, "/group/join", "group_id", "uid");
        row(174, "/group/info", "group_id");
        row(179, "/group/info", "group_id");
        row(180, "/group/create", FILE, null);
        row(181, "/group/remind", "uid", "group_id", "old", "hint");
        row(182, "/group/update", "group_id", "intro", "privilege");
        row(183, "/group/exit", "group_id");
        row(184, "/group/member/add", "uids", "group_id");
        row(186, "/group/member/remove", "uid", "group_id");
        row(187, "/group/icon", FILE, null);
        row(188, "/group/recommend");
        row(189, "/chat/sessions", "page", "type");
        row(209, "/chat/refresh");
        row(192, "/chat/session/delete", "oid", "type");
        row(198, "/chat/session/delete_group", "group_id");
        row(212, "/group/rename", "group_id", "title");
        row(213, "/group/status", "group_id", "status");
        row(219, "/group/show", "group_id", "show");
        row(222, "/group/shownick", "group_id", "shownick");
        row(163, "/message/system", "type", "page", "num", "category", "read", "clear");
        NULL_ON_FAILURE.addAll(Arrays.asList(166, 173, 182, 184, 186, 189, 192, 212));
        // 好友申请
        row(185, "/friend/add", "uid", "friend_uid");
        // 发现：好友、通讯录、间接好友、好友分组、标签、好友地图
        row(167, "/friend/contacts", "uid", "start", "type", "num");
        row(216, "/friend/all", "uid", "start", "num");
        row(217, "/friend/total", "uid", "status");
        row(233, "/user/search", "keyword", "is_myfriends");
        row(234, "/friend/delete", "uid", "friend_uid");
        row(201, "/friend/indirect", "start", "num", "uid", "condition", "tags");
        row(243, "/friend/map", "start");
        row(244, "/friend/friends", "uid", "page");
        row(156, "/friend/group/create", "uid", "title");
        row(157, "/friend/groups", "uid");
        row(158, "/friend/group/members", "uid", "group_id", "start", "num");
        row(159, "/friend/group/delete", "uid", "group_id", "auto");
        row(160, "/friend/group/member/add", "uid", "group_id", "uids");
        row(161, "/friend/group/member/remove", "uid", "friend_uid", "group_id");
        row(168, "/friend/group/rename", "uid", "group_id", "title");
        row(202, "/tag/list");
        row(135, "/tag/add", "uid", "title");
        row(137, "/tag/vote", "uid", "tid");
        row(138, "/tag/user", "uid");
        row(228, "/tag/common", "type");
        // 猜你喜欢：推荐、选择、我喜欢的、匹配、删除
        row(258, "/guess/users");
        row(257, "/guess/choice", "uid", "type");
        row(259, "/guess/sent");
        row(260, "/guess/match");
        row(264, "/guess/delete", "uid");
        // 个人中心：签名、保存我的标签、备注、共同好友、标签记录、删除标签记录、拉黑
        row(102, "/user/intro", "intro");
        row(136, "/tag/save", "tids");
        row(141, "/friend/remark", "uid", "remark");
        row(170, "/friend/same", "uid");
        row(235, "/tag/records", "page", "num");
        row(237, "/tag/record/delete", "tid", "id", "type");
        row(239, "/user/black", "uid", "status");
        // 影响力、共同好友和异性好友（list 0 / 1）的筛选
        row(240, "/user/influence", "uid");
        row(176, "/friend/same/search", "uid", "list", "sex", "marriage", "type", "num");
        NULL_ON_FAILURE.addAll(Arrays.asList(156, 159, 160, 161, 168, 201, 233, 243, 244));
        // 设置：意见反馈、开放平台绑定列表、绑定、解除绑定
        row(340, "/user/feedback", "content");
        row(341, "/user/open_platforms");
        row(342, "/user/open_platform/bind", "openid", "type", "nick");
        row(343, "/user/open_platform/unbind", "type");
        // 相册：赞照片、取消赞、赞过的人；婚恋：求助状态、请好友帮忙
        row(229, "/photo/praise", "uid", "pid");
        row(230, "/photo/unpraise", "uid", "pid");
        row(231, "/photo/likers", "uid", "pid", "start", "num");
        row(242, "/marriage/help/state");
        row(241, "/marriage/help", "friends");
    }

    private static BrokeNewsRequests instance;
    private static final Gson gson = new Gson();

    public static synchronized BrokeNewsRequests getInstance() {
        if (instance == null) {
            instance = new BrokeNewsRequests();
        }
        return instance;
    }

    /** 登记请求号的地址和参数名（同一请求号可按参数个数登记多组） */
    private static void row(int code, String path, String... names) {
        PATHS.put(code, path);
        ArrayList<String[]> list = NAMES.get(code);
        if (list == null) {
            list = new ArrayList<String[]>();
            NAMES.put(code, list);
        }
        list.add(names);
    }

    public void sendRequest(int code, Handler h, Context context, Object... args) {
        request("GET", code, h, context, args);
    }

    public void postRequest(int code, Handler h, Context context, Object... args) {
        request("POST", code, h, context, args);
    }

    private void request(String method, int code, Handler h, Context context, Object[] args) {
        BaseRequest request = h == null ? new BrokeOwnedRequest(this) : new CodeRequest(this, h, context);
        request.type = code;
        request.method = method;
        request.tag = context;
        request.url = PATHS.containsKey(code) ? PATHS.get(code) : "/request/" + code;
        String file = fill(request, args);
        ImageLoaderManager.getInstance().addRequest(request, file);
    }

    /** 参数放入请求，返回要上传的文件路径 */
    private static String fill(BaseRequest request, Object[] args) {
        String[] names = null;
        if (NAMES.containsKey(request.type)) {
            for (String[] n : NAMES.get(request.type)) {
                if (n.length == args.length) {
                    names = n;
                }
            }
        }
        String file = null;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                    request.putHeader(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
                continue;
            }
            String name = names != null ? names[i] : "arg" + i;
            if (name == null) {
                continue;
            }
            String value;
            if (arg == null) {
                value = "";
            } else if (arg instanceof String || arg instanceof Number || arg instanceof Boolean) {
                value = String.valueOf(arg);
            } else {
                value = gson.toJson(arg);
            }
            if (FILE.equals(name)) {
                file = value;
            } else {
                request.putHeader(name, value);
            }
        }
        return file;
    }

    /** 按请求号把成功的回复转成 Handler 读取的对象（后台线程） */
    private static Object convert(int code, HttpResponse hr) throws JSONException {
        switch (code) {
            case 101:
            case 105:
            case 106:
            case 118:
                UserBean bean = gson.fromJson(hr.data, UserBean.class);
                bean.code = bean.status = bean.retcode = hr.code;
                bean.message = bean.msg = bean.retmean = hr.message;
                return bean;
            case 284:
                return new CommentHolder().parse(hr.data);
            case 274:
                return gson.fromJson(hr.data, UploadBrokeNewsPhotoBean.class);
            case 276:
                return gson.fromJson(hr.data, BrokeNewsBean.class);
            case 282:
                return gson.fromJson(hr.data, BrokeNewsBean.CommentEntity.class);
            case 293:
                return gson.fromJson(hr.data, BrokeNewsBean.FansListEntity.class);
            case 278:
            case 292:
            case 298:
                return hr.data;
            case 162:
            case 163:
            case 166:
            case 172:
            case 173:
            case 174:
            case 179:
            case 188:
            case 189:
                return hr.data;
            case 180:
                // 创建群组的处理读取整个回复
                return hr.rawResponse;
            case 134:
                return chatResult(gson.fromJson(hr.data, ChatSendResultBean.class), hr);
            case 193:
                return chatResult(gson.fromJson(hr.data, ChatMessageBean.class), hr);
            case 139:
            case 196:
            case 149:
            case 150:
            case 194:
            case 195:
            case 269:
            case 270:
            case 271:
            case 272:
                return hr.data;
            case 223:
            case 224:
                return Integer.valueOf(new JSONObject(hr.data).optInt("mode"));
            case 266:
                return gson.fromJson(hr.data, SincereWordsBean.class);
            case 156:
            case 157:
            case 158:
            case 167:
            case 201:
            case 202:
            case 216:
            case 217:
            case 233:
                return hr.data;
            case 234:
                // 删除好友的处理读取被删的uid
                return new JSONObject(hr.data).optString("friend_uid");
            case 231:
                return gson.fromJson(hr.data, com.alnolor.data.beans.ResponseObject2Bean.class);
            case 243:
                return gson.fromJson(hr.data, TypeToken.getParameterized(ArrayList.class, NewsMainFriendsBean.class).getType());
            case 244:
                return gson.fromJson(hr.data, TypeToken.getParameterized(ArrayList.class, NewsMainFFriendsBean.class).getType());
            default:
                return hr;
        }
    }

    /** 聊天发送的回复：带上回复的状态和返回码 */
    private static HttpResponse chatResult(HttpResponse bean, HttpResponse hr) {
        bean.code = bean.status = bean.retcode = hr.code;
        bean.retCode = bean.retmean = hr.retmean;
        bean.message = bean.msg = hr.message;
        return bean;
    }

    /** 回复到达（主线程） */
    final void onReply(CodeRequest request, HttpResponse hr, Object result) {
        int code = request.type;
        if (hr.code != 1) {
            onFailure(request, hr.code, hr.message, hr);
            return;
        }
        switch (code) {
            case 105:
            case 106:
                // 登录、载入用户：保存会话后通知 101（用户已就绪）
                saveLogin(hr, (UserBean) result);
                send(request.handler, 101, result, 0);
                return;
            case 118:
                saveLogin(hr, (UserBean) result);
                break;
            case 162:
                // 取全部好友时缓存好友列表（UserSession.getFriendsCache 读取）
                if ("true".equals(request.getHeaders().get("all"))) {
                    UserSession.setFriendsCache(hr.data);
                }
                break;
            case 157:
                // 好友分组缓存（PreferenceUtils.getGroupsJson 读取）
                UserSession.saveFriendsGroupsJson(hr.data);
                break;
            case 216:
                // 全部好友缓存（CacheUtils.getAllFriendsData 读取）
                UserSession.setFriendsCache(hr.data);
                break;
            case 234:
                // 删除好友：好友数更新，好友列表缓存作废
                try {
                    UserSession.saveFriendCount(new JSONObject(hr.data).optInt("count"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UserSession.setFriendsCache("");
                break;
            case 166:
                // 好友数：arg1 为请求时的 flag
                send(request.handler, code, result, StringUtils.toInt(request.headers.get("flag")));
                return;
            default:
                break;
        }
        if (code == 266) {
            // 真心话问题：可再次请求，取到的问题存起来供聊天的问题框使用
            ServerRequests.isSync = false;
            UserSession.cacheJson(gson.toJson(((SincereWordsBean) result).getSword()), "sword_list");
        }
        send(request.handler, code, result, 0);
    }

    /** 请求失败（主线程）：hr 为 null 时是网络错误 */
    final void onFailure(CodeRequest request, int error, String message, HttpResponse hr) {
        int code = request.type;
        int chatError = error == 0 ? -1 : error;
        switch (code) {
            case 134:
            case 193:
                // 聊天发送失败：obj 为消息的发送时间，图片、语音为本地编号
                send(request.handler, code, Long.valueOf(request.headers.get("time")), chatError);
                return;
            case 269:
            case 270:
            case 271:
            case 272:
                send(request.handler, code, request.headers.get("time"), chatError);
                return;
            case 149:
            case 150:
            case 194:
            case 195:
                send(request.handler, code, request.headers.get("lcMsgId"), chatError);
                return;
            case 223:
            case 224:
                // 语音模式的处理只接受模式值
                DialogUtils.dismissLoading();
                ServerRequests.showNetworkError(request.context);
                return;
            case 266:
                ServerRequests.isSync = false;
                break;
            case 157:
                // 分组的处理把 obj 当作文字
                send(request.handler, code, "", error);
                return;
            case 101:
                // 聊天页按名字取对方资料：失败时给没有 user 的 UserBean，它只关掉等待框
                UserBean none = new UserBean();
                none.code = none.status = none.retcode = error;
                none.message = none.msg = none.retmean = message;
                send(request.handler, code, none, error);
                return;
            case 231:
                // 赞过的人：失败另有消息号
                send(request.handler, com.alnolor.net.request.IMessageStatus.REQUEST_FAILED_231, null, error);
                return;
            default:
                break;
        }
        if (NULL_ON_FAILURE.contains(code)) {
            DialogUtils.dismissLoading();
            if (hr == null) {
                ServerRequests.showNetworkError(request.context);
            } else if (request.context instanceof Activity) {
                ToastUtils.showToast(request.context, message);
            }
            if (!NO_REPLY_ON_FAILURE.contains(code)) {
                send(request.handler, code, null, error);
            }
            return;
        }
        if (hr == null) {
            hr = new HttpResponse();
            hr.code = hr.status = hr.retcode = error;
            hr.message = hr.msg = hr.retmean = message;
        }
        send(request.handler, code, hr, error);
    }

    private static void send(Handler h, int what, Object obj, int arg1) {
        Message msg = h.obtainMessage(what, obj);
        msg.arg1 = arg1;
        h.sendMessage(msg);
    }

    /** 登录、注册、载入用户的回复：保存凭证和当前用户 */
    private static void saveLogin(HttpResponse hr, UserBean bean) {
        try {
            JSONObject data = new JSONObject(hr.data);
            String commonHash = data.optString("common_hash");
            if (commonHash.length() > 0) {
                ImageLoaderManager.saveHashes(commonHash, data.optString("hash"));
                UserSession.setLoginToken(commonHash);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bean.user != null) {
            UserSession.saveUserInfo(bean.user);
            UserSession.setLoginState(true);
        }
    }

    /** 有 Handler 的请求：回复解析为 HttpResponse，成功时再按请求号转换 */
    static class CodeRequest extends BaseRequest implements ImageLoaderManager.ResponseListener {
        final BrokeNewsRequests owner;
        final Handler handler;
        final Context context;
        private Object result;

        CodeRequest(BrokeNewsRequests owner, Handler handler, Context context) {
            this.owner = owner;
            this.handler = handler;
            this.context = context;
            this.listener = this;
        }

        @Override
        public Object parseResult(String body) throws JSONException {
            HttpResponse hr = parseResponse(body);
            if (hr.code == 1) {
                result = convert(type, hr);
            }
            return hr;
        }

        @Override
        public void onResponse(int type, Object response) {
            owner.onReply(this, (HttpResponse) response, result);
        }

        @Override
        public void onError(int type, HashMap<String, Object> error) {
            int code = (Integer) error.get("error");
            owner.onFailure(this, code, ImageLoaderManager.getInstance().getErrorMessage(code), null);
        }
    }

    /** 评论列表（284）的解析 */
    static class CommentHolder {
        ArrayList<BrokeNewsBean.CommentEntity> parse(String json) {
            return gson.fromJson(json, new CommentListType(this).getType());
        }
    }
}
