/*
 * Extends the category model with three pairs of lists, visible, create and comment, each held as
 * Integer ids and as UserBo entries, with Lombok-generated accessors.
 */
package com.teldatro.shoppaper.bo;

import com.teldatro.shoppaper.model.ShopPaperCategory;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class ShopPaperCategoryPo extends ShopPaperCategory implements Serializable {

	private static final long serialVersionUID = 6696600588424267482L;

	/**
	 * Every list starts empty rather than null.
	 */
	private List<Integer> visibleList = new ArrayList<>();
	private List<Integer> createList = new ArrayList<>();
	private List<Integer> commentList = new ArrayList<>();
	private List<UserBo> visibleUsers = new ArrayList<>();
	private List<UserBo> createUsers = new ArrayList<>();
	private List<UserBo> commentUsers = new ArrayList<>();
}
