/*
 * Parses each BaseResult factory's JSON output with fastjson and checks its code, codename, result
 * and isError fields, plus how data is carried.
 */
package com.teldatro.shoppaper.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class BaseResultTest {

    /**
     * The code is read with getString, so the check passes whether the JSON holds it as a number
     * or as text.
     */
    private static void assertEnvelope(String json, String code, String codename, String result, boolean isError) {
        JSONObject envelope = JSON.parseObject(json);
        assertEquals(code, envelope.getString("code"));
        assertEquals(codename, envelope.getString("codename"));
        assertEquals(result, envelope.getString("result"));
        assertEquals(isError, envelope.getBoolean("isError"));
    }

    @Test
    public void envelopesCarryTheirCodesAndData() {
        assertEnvelope(BaseResult.success(), "0", "SUCCESS", "操作成功", false);
        // With no argument, the envelope has no "data" key at all, not a null one.
        assertFalse(JSON.parseObject(BaseResult.success()).containsKey("data"));

        String withData = BaseResult.success(Collections.singletonMap("id", 7));
        assertEnvelope(withData, "0", "SUCCESS", "操作成功", false);
        assertEquals(7, JSON.parseObject(withData).getJSONObject("data").getIntValue("id"));

        assertEnvelope(BaseResult.paramError(), "20002", "INVALID_PARAMETER", "操作失败", true);
        assertEnvelope(BaseResult.invalidToken(), "200001", "INVALID_TOKEN", "操作失败", true);
    }
}
