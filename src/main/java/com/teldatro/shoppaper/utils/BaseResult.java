/*
 * Builds the common response envelope: an error code, a symbolic code name, a readable result
 * text, an optional data payload and an error flag. The static helpers fill an instance through
 * newInstance and return it already serialized to a JSON string with fastjson, so callers get text
 * rather than an object. CommonCode and CommonMessage hold the strings that the helpers and other
 * callers put into code and codename.
 */
package com.teldatro.shoppaper.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

public class BaseResult<T> {

    private static final long serialVersionUID = 1L;

    public static final String RESULT_SUCCESS = "操作成功";
    public static final String RESULT_FAILED = "操作失败";
    public static final String RESULT_INVALID_TOKEN = "INVALID_TOKEN";
    public static final String RESULT_INVALID_PHONE_FORMAT = "INVALID_PHONE_FORMAT";
    public static final String RESULT_INVALID_PARAMETER = "INVALID_PARAMETER";
    public static final String RESULT_ORGANIZE_NOT_EXIST = "ORGANIZE_NOT_EXIST";
    public static final String RESULT_NOT_BELONG_TO_ANY_COMPANY = "NOT_BELONG_TO_ANY_COMPANY";
    public static final String RESULT_NOT_LOGIN ="LOGIN_OUT";
    //获取任务不存在
    public static final String RESULT_TASK_NOT_EXIST = "TASK_NOT_EXIST";


    /**
     * Codes are kept as strings so they go into the code field unchanged; the class holds only
     * constants and serves as a namespace.
     */
    public static abstract class CommonCode {
        public static final String SUCCESS = "0";
        public static final String ERROR = "1";
        public static final String RESULT_ORGANIZE_NOT_EXIST = "20000";
        public static final String INVALID_TOKEN = "200001";
        //请求参数传递错误
        public static final String PARAM_ERROR = "20002";
        //无数据
        public static final String NO_DATA = "20002";
    }

    /**
     * Text values for codename or result; of this group the helpers here use only SUCCESS.
     */
    public static abstract class CommonMessage {
        public static final String SUCCESS = "SUCCESS";
        public static final String ERROR = "请求数据失败";
        public static final String IS_EXIST = "记录已存在";
        public static final String INVALID_TOKEN = "无效的token";
        public static final String PARAM_ERROR = "请求参数传递错误";
        public static final String DELETE_FAILE = "删除失败";
        public static final String TIME_OVER_ERROR ="TIME_OVER_ERROR";
        public static final String RESULT_NO_DATA = "NO_DATA";
        public static final String RESULT_DUPLICATE = "DUPLICATE";
        public static final String POINT_EXCEED_LIMIT = "EXCEED_LIMIT";
    }

    private String result;

    private String codename;

    private String code;

    private T data;

    /**
     * Boxed, so it stays null when the no-argument constructor is used and it is never set; the
     * getter getIsError makes fastjson write it as isError.
     */
    private Boolean isError;

    public BaseResult() {
        super();
    }

    public BaseResult(String code, String codename, String result, T data, Boolean isError) {
        super();
        this.code = code;
        this.codename = codename;
        this.result = result;
        this.data = data;
        this.isError = isError;
    }

    /**
     * Returns a raw BaseResult, so data of any type is accepted without a type argument.
     */
    public static BaseResult newInstance(String code, String codename, String result, Object data, Boolean isError) {
        return new BaseResult(code, codename, result, data, isError);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Boolean getIsError() {
        return isError;
    }

    public void setIsError(Boolean isError) {
        this.isError = isError;
    }

    public static String success() {
        // Data is null here, and fastjson leaves null fields out by default, so the JSON holds
        // only code 0, codename SUCCESS, result 操作成功 and isError false.
        return JSONObject.toJSONString(newInstance(CommonCode.SUCCESS, CommonMessage.SUCCESS, RESULT_SUCCESS, null, false));
    }

    public static String success(Object data) {
        // With circular reference detection off, an object that appears twice in data is written
        // in full each time rather than as a $ref pointer, so data must not contain a real cycle.
        return JSONObject.toJSONString(newInstance(CommonCode.SUCCESS, CommonMessage.SUCCESS, RESULT_SUCCESS, data, false), SerializerFeature.DisableCircularReferenceDetect);
    }

    public static String paramError() {
        // Yields code 20002, codename INVALID_PARAMETER, result 操作失败 and isError true.
        return JSONObject.toJSONString(newInstance(CommonCode.PARAM_ERROR, RESULT_INVALID_PARAMETER, RESULT_FAILED, null, true));
    }

    public static String invalidToken() {
        // Same shape as paramError, with code 200001 and codename INVALID_TOKEN.
        return JSONObject.toJSONString(newInstance(CommonCode.INVALID_TOKEN, RESULT_INVALID_TOKEN, RESULT_FAILED, null, true));
    }

    public String getCodename() {
        return codename;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Prints a BaseResult alone, then wrapped by success(), to compare the two outputs.
     */
    public static void main(String[] args) {
        BaseResult t = new BaseResult();
        t.setIsError(false);
        t.setResult(null);
        System.out.println(JSON.toJSONString(t));
        System.out.println(success(t));
    }


}
