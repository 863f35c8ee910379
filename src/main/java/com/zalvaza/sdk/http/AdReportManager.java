/*
 * Sends ad report HTTP requests through one lazily created Volley queue and reports the outcome to
 * a ReportCallback. send first rejects an empty url. It then optionally swaps the https scheme and
 * host for the zs.server system property. For GET it folds the params into the query string, while
 * other methods send them as a form body, and headers always come from the AdRequest. Volley
 * retries according to the request's maxRetries, then calls onSuccess with the body text or fail
 * with a status code.
 */
package com.zalvaza.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class AdReportManager {
    public static AdReportManager instance;
    /**
     * Built on the first send from the application context and reused by every later send.
     */
    public RequestQueue requestQueue;

    public void send(Context context, AdRequest adRequest, final ReportCallback callback) {
        // A null or empty url fails at once with -1, and no request is queued.
        if (TextUtils.isEmpty(adRequest.url)) {
            callback.fail(-1, "url is empty");
            return;
        }
        // 设置了 zs.server 时，用它替换固定 https 地址的协议和域名
        String server = System.getProperty("zs.server");
        if (!TextUtils.isEmpty(server)) {
            adRequest.url = adRequest.url.replaceFirst("^https://[^/?]+", server);
        }
        String requestUrl = adRequest.url;
        // 如果是get访问，拼接参数到地址后面
        if (adRequest.method == Request.Method.GET) {
            StringBuilder url = new StringBuilder();
            url.append(adRequest.url);
            // 地址中没有问号时补上问号，已有参数时补上&
            int questionMark = url.indexOf("?");
            if (questionMark == -1) {
                url.append("?");
            } else if (url.charAt(url.length() - 1) != '?' && url.charAt(url.length() - 1) != '&') {
                url.append("&");
            }
            // Null and empty values are skipped. Values are UTF-8 URL encoded, so a space becomes
            // '+', but keys are appended as given. Each pair ends with '&'.
            for (Map.Entry<String, String> param : adRequest.params.entrySet()) {
                if (param.getValue() == null) {
                    continue;
                }
                String paramValue = param.getValue();
                if (TextUtils.isEmpty(paramValue)) {
                    continue;
                }
                try {
                    String encode = URLEncoder.encode(paramValue, "utf-8");
                    url.append(param.getKey());
                    url.append("=");
                    url.append(encode);
                    url.append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Drops the last character: the trailing '&' after the pairs, or the added separator
            // when no pair was appended. If the url already ended in '?' or '&' and nothing was
            // added, that original character is removed instead. Example: url "q" with {a="1 2",
            // b=""} becomes "q?a=1+2&" and then "q?a=1+2".
            url.deleteCharAt(url.length() - 1);
            requestUrl = url.toString();
        }
        StringRequest request = new StringRequest(adRequest.method,
                requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (null != callback) {
                            callback.onSuccess(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // -1 means Volley got no HTTP response, for example on a timeout or with
                        // no connection; otherwise the server's status code is passed on.
                        int errorCode = -1;
                        if (error.networkResponse != null) {
                            errorCode = error.networkResponse.statusCode;
                        }
                        // A generic fixed message replaces a missing one, so fail never receives
                        // an empty message.
                        String errorMessage = error.getMessage();
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = "网络请求错误";
                        }
                        if (null != callback) {
                            callback.fail(errorCode, errorMessage);
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return adRequest.headers;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // For GET the params already sit in the url, so the base class default is returned
                // and no body is built; other methods send params as a form-encoded body.
                if (adRequest.method == Request.Method.GET) {
                    return super.getParams();
                } else {
                    return adRequest.params;
                }
            }
        };
        // 超时时间,超时重试次数,超时时间乘数
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, adRequest.maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        requestQueue.add(request);
    }

    public static AdReportManager getInstance() {
        // Creates the instance on the first call and returns that same one afterwards.
        if (instance == null) {
            instance = new AdReportManager();
        }
        return instance;
    }


    /**
     * onSuccess gets the response body as a String; fail gets an HTTP status code or -1, plus a
     * non-empty message.
     */
    public interface ReportCallback {
        void onSuccess(Object object);

        void fail(int errorCode, String errorMessage);
    }
}
