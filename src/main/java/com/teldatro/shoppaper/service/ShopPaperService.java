/*
 * Declares the service for shop papers. It covers looking up papers and their authors and readers,
 * and recording collects, praises, reads and shares. It also manages comments, categories and
 * per-user search history, produces analytics as chart data, trees and loosely typed maps, and
 * sends WeChat messages. Paper ids are passed as String in some methods and as Integer in others,
 * so callers must convert to the form each one takes. Paging comes in three styles: offset and
 * count arguments, the project's own Page model, or the MyBatis-Plus Page.
 */
package com.teldatro.shoppaper.service;

import com.teldatro.shoppaper.bo.EchartData;
import com.teldatro.shoppaper.bo.PaperAnalyseBo;
import com.teldatro.shoppaper.bo.PaperReadLogDetailBo;
import com.teldatro.shoppaper.bo.ShopPaperBo;
import com.teldatro.shoppaper.bo.ShopPaperCategoryPo;
import com.teldatro.shoppaper.bo.ShopPaperCommentVo;
import com.teldatro.shoppaper.bo.ShopPaperCountVo;
import com.teldatro.shoppaper.bo.ShopPaperSendVo;
import com.teldatro.shoppaper.bo.ShopPaperUserDetailItemVo;
import com.teldatro.shoppaper.bo.ShopPaperUserDetailVo;
import com.teldatro.shoppaper.bo.ShopPaperWxMessageVo;
import com.teldatro.shoppaper.model.Page;
import com.teldatro.shoppaper.model.ShopPaper;
import com.teldatro.shoppaper.model.ShopPaperCategory;
import com.teldatro.shoppaper.model.ShopPaperComment;
import com.teldatro.shoppaper.model.ShopPaperPraise;
import com.teldatro.shoppaper.model.ShopPaperSearcHistory;
import com.teldatro.shoppaper.model.ShopPaperShareLog;
import com.teldatro.shoppaper.model.ShopPaperWxMessage;
import com.teldatro.shoppaper.model.ShopPaperWxMessageSendLog;
import com.teldatro.shoppaper.model.TreeNode;
import com.teldatro.shoppaper.model.Users;
import com.teldatro.shoppaper.model.WxUsers;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ShopPaperService {

	/**
	 * The result is a boxed Integer, so it may be null. Unboxing it into an int without a check
	 * would throw a NullPointerException.
	 */
	public Integer getWdzUserid(String id);
	
	public int updatewdzUseridBypaperId(Integer userid, String paperId);

	/**
	 * The parameter is a raw Map, so its keys and value types are not checked by the compiler. The
	 * implementation alone decides which entries it reads.
	 */
	public ShopPaperPraise selectPraiseSum(Map map);

	/**
	 * The time bounds arrive as Strings, not dates. Their format must match whatever the
	 * implementation parses or compares against.
	 */
	public List<ShopPaper> selectlistbyUseridandCreatetime(Integer enterpriseId,String startTime,String endtime);

	public List<Integer> selectwdzUserIdBypaperid(String paperId);
	
	/**
	 * Works alongside selectWdzUserIdByPaperidOnShareLog, which takes the same paper id key. This
	 * one yields WeChat openids as Strings, and the other yields user ids as Integers.
	 */
	public List<String> selectOpenidBypaperidOnShareLog(String  paperId);

	public List<Integer> selectWdzUserIdByPaperidOnShareLog(String  paperId);

	List<String> selectOpenidByPaperid(String paperId);

	Users getUsersByid(Integer id);
	
	ShopPaperCategory getShopPaperCategoryByid(Integer id);
	
	public List<String> getOpenidBypaperid(String paperId);

	WxUsers getWxUsersByOpenid(String openId);

	public Integer saveOrShopPaper(Users users,String str);

	/**
	 * Takes the boolean flag ahead of the paper id. selectShopPaperById takes the same pair plus
	 * an openId and type, and returns the richer ShopPaperBo instead of the ShopPaper model.
	 */
	ShopPaper getShopPaperById(boolean includeDeleted, String shopPaperId);
	
	public ShopPaperBo selectShopPaperById(boolean includeDeleted, String shopPaperId, String openId,Integer type);

	int deleteShopPaperById(Integer enterpriseId);

	/**
	 * Takes the same paper id and user pair as cancelCollectShopPaper. Code that switches between
	 * collecting and cancelling passes identical arguments to both.
	 */
	int collectShopPaper(String shopPaperId, Users users);

	int cancelCollectShopPaper(String shopPaperId, Users users);

	Users selectAthuorByPaperId(String paperId);

	String shareShopPaperApp(String paperId,Users users, Integer state);

	Integer praiseShopPaper(String paperId, String unionId , String nickname, Integer type);

	/**
	 * @param state 状态，0为加载进入，1为完全阅读，2为部分阅读
	 */
	Integer readShopPaper(String paperId, String openId, Integer state);

	ShopPaperShareLog shareShopPaperLog(String paperId, String openId);

	Integer shareShopPaper(String paperId, Integer paperStatus);

	/**
	 * Returns its result as a String-to-String map. The keys present are set by the
	 * implementation, not by this signature.
	 */
	Map<String, String> selectOpenIdByCode(String code, String openId, String unionId, Integer paperStatus,Integer userid,String nickName);

	/**
	 * This method and the analytics methods that follow return Map<Object, Object>. Their keys and
	 * value types are fixed only by the implementation, so callers must cast each value they read.
	 */
	Map<Object, Object> getPossibleUsers(Integer userid,Integer type,Integer paperId);

	Map<Object, Object> getWxUserDetail(Integer paperId, String openId, Integer userid, Integer type);

	void updateWxUserPhone(String openId, String phone);

	Map<Object, Object> shopPaperAnylze(Integer paperId, Integer userid, Integer type);

	Map<Object, Object> messageSendHistory(Integer userid, Integer paperId, Integer type);

	List<ShopPaperShareLog> getAllShopPaperShareLogs(Integer paperId, String sourceFrom);

	ShopPaperShareLog shareToTreeData(Integer paperId, Integer type);
	
	/**
	 * The int parameters are primitives, so uID, skip and count can never be null. type and
	 * lastUpdateTime are boxed or reference types and may be.
	 */
	public List<ShopPaperBo> selectShopPaperList(int uID, Users	authentUser, int skip, int count, Integer type, String keyword, boolean destTag, LocalDateTime lastUpdateTime); 

	/**
	 * Receives both a Page and explicit skip and count values. Changing how either is filled
	 * affects which rows come back.
	 */
	public Page<ShopPaperBo> getShopPaperListByPage(Page<ShopPaperBo> page, Date startCreateTime, Date endCreateTime, int skip, Integer count);

	public ShopPaperCountVo getShopPaperCountDetail(String paperId);

	public EchartData getReadTimePeriod(Date date, List<String> openIds);

	public TreeNode toTreeList(String paperId);
	
	public ShopPaperUserDetailVo getShopPaperUserDetailByOpenId(Page<ShopPaperUserDetailItemVo> page, String openId);
	
	public Page<ShopPaperUserDetailItemVo> getShopPaperUserDetailList(Page<ShopPaperUserDetailItemVo> page, String paperId);

	/**
	 * 单次发送
	 */
	public Map<String,Object> sendOnceTimeMessage(ShopPaperSendVo shopPaperSendVo);

	/**
	 * 根据文章id获取分享记录列表
	 */
	public List<ShopPaperShareLog> getSendList(String paperId);

	public Page<ShopPaperWxMessageVo> listWxSendMessage(Page<ShopPaperWxMessageVo> page);

	public ShopPaperWxMessage getMessageDetail(Integer messageId);

	public List<ShopPaperWxMessageSendLog> getSendLogs(Integer messageId, Integer paperId);

	/**
	 * Spelled with its full package name because Page already refers to the project's model class
	 * through the imports. This method pages with the MyBatis-Plus type instead.
	 */
	public com.baomidou.mybatisplus.extension.plugins.pagination.Page<ShopPaperBo> getPaperListByGroupIdByPage(
			com.baomidou.mybatisplus.extension.plugins.pagination.Page<ShopPaperBo> page, Integer type, Integer uID, String keyword, Integer enterpriseId, String lasTime, Integer isRead);

	/**
	 * Takes the stored comment model and returns the view object. The view carries names, avatars
	 * and a formatted time for immediate display.
	 */
	public ShopPaperCommentVo addComment(ShopPaperComment shopPaperComment);

	public void deleteComment(ShopPaperComment shopPaperComment);

	/**
	 * Each ShopPaperCommentVo in the page can hold its second-level replies in commentList. Code
	 * that counts or walks comments must descend into those lists too.
	 */
	public Page<ShopPaperCommentVo> getCommentByPaperId(Page<ShopPaperCommentVo> page, Integer paperId);

	public List<ShopPaperCategory> getCategoryList(Integer enterpriseId, Integer categoryId);

	/**
	 * Saving takes the ShopPaperCategoryPo form, while deleteCategory takes the ShopPaperCategory
	 * model.
	 */
	public void saveCateory(ShopPaperCategoryPo shopPaperCategoryPo);

	public void deleteCategory(ShopPaperCategory shopPaperCategory);

	void bindCategory(List<Integer> encryptIds, Integer decrypt);

	public Page<ShopPaperBo> getShopPaperBoByState(Page<ShopPaperBo> page, Integer state,  Integer uID);

	/**
	 * Together with the two methods below, forms the search-history operations. All three are
	 * keyed by the user id alone.
	 */
	public void saveShopPaperSearcHistoryByUserId(String keyword, Integer userId);

	List<ShopPaperSearcHistory> getShopPaperSearcHistoryByUserId(Integer userId);

	void delShopPaperSearcHistoryByUserId(Integer userId);

	/**
	 * Receives a whole list of categories at once, so one call can update the sort of several
	 * categories.
	 */
	void updateCategorySort(List<ShopPaperCategory> shopPaperCategory);

	Map<Object, Object> shopPaperTimeAxis(Integer type, String sourceFrom, Integer paperId, Integer userid, Integer daataType);

	Map<Object, Object> shopPaperLineChart(Integer paperId, String sourceFrom,Integer userid, Integer daataType);

	Map<Object, Object> shopPaperSeeAndSee(String type, Integer paperId, Integer userid, Integer data, Integer daataType);

	Map<Object, Object> shopPaperAiAnylze(String type, Integer paperId, Integer userid, Integer isParent, Integer uID);

	PaperAnalyseBo shopPaperAnylzeOnePaper(String paperId, Integer enterpriseId);

	void shopPaperSaveReadLogDetail(PaperReadLogDetailBo paperReadLogDetailBo);

	List<ShopPaperCategoryPo> getAllCategoryList(Integer enterpriseId);

	List<ShopPaperCategoryPo> getCreateCategoryList(Integer enterpriseId, Integer status);

	String getEnterpriseName(Integer enterpriseId);

	void dealDescription(List<ShopPaperBo> list);

	List<Integer> shareUsers(String paperId);

	/**
	 * Takes the paper id as a String and the user as an Integer, and returns a boolean outcome
	 * instead of a row count.
	 */
	boolean updateIsSpreed(String id, Integer uID);
}
