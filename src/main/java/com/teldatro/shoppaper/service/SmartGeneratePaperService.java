/*
 * Declares video configuration work for an enterprise: saving, paged listing, deleting, scanning a
 * QR code, alert messages and a video callback.
 */
package com.teldatro.shoppaper.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.teldatro.shoppaper.model.VideoConfig;

public interface SmartGeneratePaperService {

    void saveVideoConfig(VideoConfig config);

    String scanningQrCode( Integer enterpriseId);

    IPage getVideoConfigList(Integer enterpriseId, Integer userId, Integer category, Integer status);

    void getAlterMessage(Integer enterpriseId, Integer userId, Integer messageType, String messageBody);

    void deleteVideoConfig(Integer configId);

    /**
     * Receives a config id with a video path and status, and returns a String.
     */
    String callBackVideo(Integer configId, String videoPath, Integer status);
}
