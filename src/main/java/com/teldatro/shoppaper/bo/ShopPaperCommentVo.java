/*
 * Extends the stored comment with what a reader sees: the author's and reply target's names and
 * avatars, the reply target's user id, a preformatted creation time, and a nested list of the same
 * type holding second-level replies.
 */
package com.teldatro.shoppaper.bo;

import com.teldatro.shoppaper.model.ShopPaperComment;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ShopPaperCommentVo extends ShopPaperComment implements Serializable {
    private static final long serialVersionUID = 7274204093616489090L;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 回复用户名称
     */
    private String replyName;

    /**
     * 回复用户id
     */
    private Integer replyUserId;

    /**
     * 用户头像
     */
    private String userImageUrl;

    /**
     * 回复用户头像
     */
    private String replyUserImageUrl;

    /**
     * 时间格式化
     */
    private String createTimeStr;

    /**
     * 二级评论
     */
    private List<ShopPaperCommentVo> commentList;
}
