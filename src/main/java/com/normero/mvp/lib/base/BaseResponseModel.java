/*
 * Holds a response's status code and message as strings; each setter stores its value and also
 * writes it to the log with the tag BaseResponseModel, so every change is traced.
 */
package com.normero.mvp.lib.base;

import com.common.log.Logger;

import java.io.Serializable;

public class BaseResponseModel implements Serializable {
    private String http_code;
    private String message;

    public String getCode() {
        return http_code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.http_code = code;

        Logger.e("BaseResponseModel","网络请求的状态码：" + code);

    }

    public void setMessage(String message) {
        this.message = message;

        Logger.e("BaseResponseModel","状态消息:" + message);
    }
}
