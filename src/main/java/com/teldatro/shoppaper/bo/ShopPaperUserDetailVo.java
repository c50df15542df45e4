/*
 * Carries per-user detail: the openId, read and share totals, a page of paper items and two string
 * lists.
 */
package com.teldatro.shoppaper.bo;

import com.teldatro.shoppaper.model.Page;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ShopPaperUserDetailVo implements Serializable {

	private static final long serialVersionUID = -6821248974022322851L;

	/**
	 * 用户Id
	 */
	private String openId;
	/**
	 * 累计阅读量
	 */
	private Integer readAmount;
	/**
	 * 累计分享量
	 */
	private Integer shareAmount;
	/**
	 * 纸条分享列表
	 */
	private Page<ShopPaperUserDetailItemVo> papers;
	/**
	 * Both lists are stored exactly as the constructor receives them.
	 */
	private List<String> effectPeople;
	private List<String> effectedPeople;

	/**
	 * Declaring this constructor leaves the class with no no-argument constructor, so each
	 * instance takes all six values, any of which may be null.
	 */
	public ShopPaperUserDetailVo(String openId, Integer readAmount, Integer shareAmount, Page<ShopPaperUserDetailItemVo> papers, List<String> effectPeople, List<String> effectedPeople) {
		this.openId = openId;
		this.readAmount = readAmount;
		this.shareAmount = shareAmount;
		this.papers = papers;
		this.effectPeople = effectPeople;
		this.effectedPeople = effectedPeople;
	}
}
