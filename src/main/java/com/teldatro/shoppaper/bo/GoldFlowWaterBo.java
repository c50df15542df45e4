/*
 * Serializable record of one gold coin movement for a WeChat user; Lombok @Data generates the
 * accessors.
 */
package com.teldatro.shoppaper.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class GoldFlowWaterBo implements Serializable {


    private static final long serialVersionUID = 818782906214915900L;
    private String userName;//微信用户名
    private Integer userCode;//员工编号
    private String timeDate;//时间
    /**
     * Kept as a String, while the remaining balance is an Integer.
     */
    private String goldNum;//金币
    private String goldFrom;//金币渠道
    private Integer lastGoldNum;//剩余金币

}
