/*
 * Holds one line-chart point: a string x label and an Integer y value.
 */
package com.teldatro.shoppaper.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ShopPaperLineChartBo implements Serializable {

	private static final long serialVersionUID = -1087887084234193852L;

	private String xTab;
	private Integer yTab;
}
