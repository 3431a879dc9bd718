package com.alnolor.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.message.model.UserBean;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;
import com.google.gson.Gson;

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

    static {
        // 账号
        row(101, "/user/info", "name");
        row(105, "/user/load", "type_id", "token");
        row(106, "/user/login", "mobile", "password");
        row(118, "/user/register", "form");
        row(118, "/user/register", "token", null);
        row(122, "/user/contacts", FILE, null);
        NULL_ON_FAILURE.addAll(Arrays.asList(101, 105, 106, 118, 122));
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
    private static Object convert(int code, HttpResponse hr) {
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
            default:
                return hr;
        }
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
            default:
                break;
        }
        send(request.handler, code, result, 0);
    }

    /** 请求失败（主线程）：hr 为 null 时是网络错误 */
    final void onFailure(CodeRequest request, int error, String message, HttpResponse hr) {
        int code = request.type;
        if (NULL_ON_FAILURE.contains(code)) {
            DialogUtils.dismissLoading();
            if (hr == null) {
                ServerRequests.showNetworkError(request.context);
            } else if (request.context instanceof Activity) {
                ToastUtils.showToast(request.context, message);
            }
            send(request.handler, code, null, error);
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
