/*
 * Adds a paper title string to the ShopPaperWxMessage model, with Lombok generating its getter and
 * setter.
 */
package com.teldatro.shoppaper.bo;

import com.teldatro.shoppaper.model.ShopPaperWxMessage;
import lombok.Data;

import java.io.Serializable;

@Data
public class ShopPaperWxMessageVo extends ShopPaperWxMessage implements Serializable {

	private static final long serialVersionUID = -2729809697025023416L;

	private String shopPaperTitle;
}
